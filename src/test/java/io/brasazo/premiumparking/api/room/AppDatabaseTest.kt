/*
 * Works against the app's singleton cache database and clears every table after each test, because
 * that instance outlives each test. Helpers build vehicles and parking times, all at location 7,
 * with order number 1000 plus the id. The tests cover a parking time's nested fields surviving a
 * round trip, time-bounded active queries, and a Flowable that emits again on insert. They also
 * cover history pages ordered by indexInResponse and a stored empty list reading back as empty.
 */
package io.brasazo.premiumparking.api.room

import io.brasazo.premiumparking.api.models.Payment
import io.brasazo.premiumparking.api.models.PurchaseDetails
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.api.models.enums.PaymentEntityType
import io.brasazo.premiumparking.api.models.lists.VehicleList
import io.brasazo.premiumparking.api.room.entity.HistoryParkingTime
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.api.room.entity.VehicleParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The cache database as the app opens it (AppDatabase.getInstance): what the receipt, home and
 * history screens read back through the DAOs.
 */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /**
     * Every test shares this instance, so the tests rely on clear to stay independent.
     */
    private val db = AppDatabase.getInstance()
    /**
     * now is captured once per test instance, so the stored times and the query instants agree
     * exactly.
     */
    private val now = System.currentTimeMillis()
    private val hour = TimeUnit.HOURS.toMillis(1)

    @After
    fun clear() = db.clearAllTables()

    private fun vehicle(id: Int, plate: String) = Vehicle().apply {
        vehicleId = id
        licensePlate = plate
        make = "Ford"
        color = "Blue"
        type = "Sedan"
        state = "TX"
    }

    /**
     * createdAt is one minute before the start, and the order number is 1000 plus id, so id 1 is
     * found below as 1001.
     */
    private fun parkingTime(id: Int, type: ParkingTimeType, startsAt: Long, expires: Long, cancelled: Boolean = false) =
        ParkingTime().apply {
            parkingTimeId = id
            orderNumber = 1000 + id
            this.type = type.value
            createdAt = Date(startsAt - 60_000)
            this.startsAt = Date(startsAt)
            this.expires = Date(expires)
            this.cancelled = cancelled
            locationId = 7
            orderTotal = 12.5
            marketTimeZone = "America/Chicago"
        }

    @Test
    fun parkingTimeKeepsItsVehiclesAndPaymentMethod() {
        val time = parkingTime(1, ParkingTimeType.SESSION, now - hour, now + hour).apply {
            vehicles = VehicleList().apply { add(vehicle(11, "ABC123")); add(vehicle(12, "XYZ789")) }
            paymentMethod = PaymentMethod(42, PaymentEntityType.CARD, "Visa", null, "4242", null, 12, 2030, null, null, true)
            purchaseDetails = listOf(PurchaseDetails("Total", null, 12.5, "total"))
            payment = Payment(purchaseDetails, "Card", 42)
        }
        db.parkingTimeDao().insert(time)

        val stored = db.parkingTimeDao().findByOrderNumber(1001).blockingGet()
        assertEquals(listOf("ABC123", "XYZ789"), stored.vehicles.map { it.licensePlate })
        assertEquals(time.vehicles, stored.vehicles)
        assertEquals(time.paymentMethod, stored.paymentMethod)
        // The card description combines the brand, masking dots and the last four digits.
        assertEquals("Visa ●●●● 4242", stored.cardDescription)
        assertTrue(stored.purchaseDetails.single().isTotal)
        assertEquals(true, stored.payment.isCard)
        assertEquals(time.expires, stored.expires)
        // The start is an hour ago and the expiry an hour ahead, so the time is active now.
        assertTrue(stored.isActive && stored.isSession)
    }

    @Test
    fun activeQueriesReturnOnlyRunningTimesAndWakeOnChange() {
        val dao = db.parkingTimeDao()
        // Five parking times: 1 is a running session, 2 an ended one, 3 running but cancelled, 4 a
        // reservation that starts in an hour, and 5 a reservation running now.
        dao.insertAll(listOf(
            parkingTime(1, ParkingTimeType.SESSION, now - hour, now + hour),
            parkingTime(2, ParkingTimeType.SESSION, now - 3 * hour, now - hour),
            parkingTime(3, ParkingTimeType.SESSION, now - hour, now + hour, cancelled = true),
            parkingTime(4, ParkingTimeType.RESERVATION, now + hour, now + 2 * hour),
            parkingTime(5, ParkingTimeType.RESERVATION, now - 2 * hour, now + hour)
        ))

        // The ended 2, the cancelled 3 and the not-yet-started 4 are left out, leaving 1 and 5.
        assertEquals(listOf(1, 5), dao.listCurrentlyActive(now).map { it.parkingTimeId })
        // Of location 7's sessions only 1 comes back, so this query also drops both the ended 2
        // and the cancelled 3.
        assertEquals(listOf(1), dao.listByLocation(7, now).filter { it.isSession }.map { it.parkingTimeId })
        // This query returns the cancelled 3 as well. The ids are sorted because the order is not
        // checked.
        assertEquals(listOf(3, 1), dao.findActiveByType("Session", now).map { it.parkingTimeId }.sortedDescending())

        // The first emission holds the current rows. Inserting 6, which is running, must make the
        // query emit again with 1, 5 and 6.
        val active = dao.observeCurrentlyActive(Date(now)).map { list -> list.map { it.parkingTimeId }.sorted() }.test()
        active.awaitCount(1)
        dao.insert(parkingTime(6, ParkingTimeType.SESSION, now - hour, now + 3 * hour))
        active.awaitCount(2)
        assertEquals(listOf(listOf(1, 5), listOf(1, 5, 6)), active.values())
        // Cancelling ends the subscription so it does not outlive the cleared tables.
        active.cancel()
    }

    @Test
    fun historyPagesFollowTheServerOrder() {
        // The kinds repeat as i % 3, so indexes 0, 1 and 2 are one of each.
        val kinds = listOf(ParkingTimeType.SESSION, ParkingTimeType.RESERVATION, ParkingTimeType.SUBSCRIPTION)
        val dao = db.historyParkingTimeDao()
        assertEquals(0, dao.getNextIndex())
        // Rows go in from index 24 down to 0, so any order read back comes from indexInResponse,
        // not from insertion. Row i runs from i+1 hours ago to i hours ago.
        dao.insertAll((0 until 25).reversed().map { i ->
            HistoryParkingTime(
                5000 + i, 900 + i, kinds[i % 3], Date(now - (i + 1) * hour), Date(now - i * hour), null,
                HistoryParkingTime.Location(7, "Main St Garage", "1 Main St", "America/Chicago", 15),
                HistoryParkingTime.Rate(3, "Hourly", 2, "normal"),
                VehicleList().apply { add(vehicle(i, "P$i")) }, null, 4.5f, "1 hour"
            ).apply { indexInResponse = i }
        })

        // Pages hold 20 rows: page 0 has indexes 0 to 19 and page 1 has the remaining 20 to 24.
        // getNextIndex goes from 0 on an empty table to 25 here.
        val first = dao.getPage(0)
        assertEquals((0 until 20).toList(), first.map { it.indexInResponse })
        assertEquals(kinds, first.take(3).map { it.type })
        // Row 4 was built with the single vehicle "P4".
        assertEquals("P4", first[4].vehicles!!.single().licensePlate)
        assertEquals("Main St Garage", first[0].location!!.name)
        assertEquals((20 until 25).toList(), dao.getPage(1).map { it.indexInResponse })
        assertEquals(25, dao.getNextIndex())
    }

    @Test
    fun vehicleParamsReadBackAsStoredAnEmptyListStayingEmpty() {
        // Vehicle types are stored as an empty list and must read back as an empty list, while the
        // other two lists keep their values.
        db.vehicleParamsDao().insert(VehicleParams(emptyList(), listOf("Ford", "Mercedes-Benz"), listOf("Brown/Beige")))

        val stored = db.vehicleParamsDao().getSingle().blockingGet()
        assertEquals(emptyList<String>(), stored.vehicleTypes)
        assertEquals(listOf("Ford", "Mercedes-Benz"), stored.vehicleMakes)
        assertEquals(listOf("Brown/Beige"), stored.vehicleColors)
    }
}
