/*
 * Builds ParkingFlowPresenter with dynamic proxies for every collaborator except string resources.
 * Any call into an API, repository or DAO therefore throws UnsupportedOperationException naming
 * the method. The tests set location, blackouts, paymentMethods and parkingTimeId directly, then
 * read checkPaymentAvailability, the blackout finders and countLayoutSlots. A passing run shows
 * these rules depend only on that state and on strings.
 */
package app.parking

import app.parking.api.ParkingApi
import app.parking.data.AndroidStringResources
import app.parking.data.LocationRepository
import app.parking.data.MarketDao
import app.parking.data.ParkingCostApi
import app.parking.data.ParkingTimeRepository
import app.parking.data.PaymentMethodDao
import app.parking.data.ProfileRepository
import app.parking.data.RateGroupRepository
import app.parking.data.StateRepository
import app.parking.data.VehicleDao
import io.brasazo.premiumparking.api.models.Blackout
import io.brasazo.premiumparking.api.models.enums.PaymentEntityType
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import java.lang.reflect.Proxy
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The purchase flow's rules the location, rates and checkout screens ask before selling parking. */
@RunWith(RobolectricTestRunner::class)
class ParkingFlowPresenterTest {

    /** A collaborator these rules never reach. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as T

    /**
     * AndroidStringResources is the one real collaborator, so the blackout reason text checked
     * below can be formatted.
     */
    private val flow = ParkingFlowPresenter(unused<ParkingApi>(), unused<ParkingTimeRepository>(), unused<LocationRepository>(),
        unused<MarketDao>(), unused<VehicleDao>(), unused<ParkingCostApi>(), unused<StateRepository>(), unused<RateGroupRepository>(),
        AndroidStringResources(RuntimeEnvironment.getApplication()), unused<PaymentMethodDao>(), unused<ProfileRepository>())

    /**
     * A negative argument gives a past instant, so -1 and 1 bracket the current time.
     */
    private fun hoursFromNow(hours: Long) = Date(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(hours))

    @Test
    fun parkingIsNotSoldWithoutALocationAtAClosedOneOrInASessionBlackout() {
        // With no location set, the first value is true, meaning the purchase is blocked.
        assertTrue(flow.checkPaymentAvailability(false).first)

        flow.location = Location().apply { name = "Main St Garage" }
        // An available location with no blackouts gives (false, null): on sale, with no reason.
        assertEquals(Pair(false, null), flow.checkPaymentAvailability(false))

        flow.location = Location().apply { name = "Main St Garage"; isUnavailable = true; message = "Closed for repairs" }
        // An unavailable location blocks the purchase, and the location's own message is the
        // reason.
        assertEquals(Pair(true, "Closed for repairs"), flow.checkPaymentAvailability(false))

        flow.location = Location().apply { name = "Main St Garage" }
        // Flags false then true: as the assertion message says, this blackout applies to
        // reservations only. It spans from an hour ago to an hour ahead, so it is in force now.
        flow.blackouts = listOf(Blackout(false, true, "Marathon", hoursFromNow(-1), hoursFromNow(1)))
        assertFalse("a reservation-only blackout leaves sessions on sale", flow.checkPaymentAvailability(false).first)

        flow.blackouts = listOf(Blackout(true, false, "Parade", hoursFromNow(-1), hoursFromNow(1)))
        val (blocked, reason) = flow.checkPaymentAvailability(false)
        assertTrue(blocked)
        // Only the prefix (the blackout name) and the suffix (the location name) are checked,
        // because the times between them depend on the current clock.
        assertTrue(reason!!, reason.startsWith("Parade: parking is not available from") && reason.endsWith("at Main St Garage."))
        // Passing true means an existing session is being extended, and extending is not blocked
        // even during a session blackout.
        assertFalse("a session being extended is not stopped", flow.checkPaymentAvailability(true).first)
    }

    @Test
    fun aReservationIsBlockedOnlyByABlackoutOverlappingItsTimes() {
        // The blackout runs from 24 to 30 hours ahead. A reservation from 28 to 34 overlaps it and
        // is found; one from 2 to 4 does not overlap. findSessionBlackout is null because this
        // blackout covers reservations only.
        flow.blackouts = listOf(Blackout(false, true, "Marathon", hoursFromNow(24), hoursFromNow(30)))
        assertEquals("Marathon", flow.findReservationBlackout(hoursFromNow(28), hoursFromNow(34))?.name)
        assertNull(flow.findReservationBlackout(hoursFromNow(2), hoursFromNow(4)))
        assertNull(flow.findSessionBlackout())
    }

    @Test
    fun stepsShownAboveThePurchaseScreens() {
        // Four steps by default. A wallet payment method removes one, giving 3, and a set
        // parkingTimeId (an extension) removes another, giving 2, with the wallet still set.
        assertEquals(4, flow.countLayoutSlots())
        flow.paymentMethods = listOf(PaymentMethod(PaymentEntityType.WALLET))
        assertEquals("the wallet pays: no payment-method step", 3, flow.countLayoutSlots())
        flow.parkingTimeId = 12L
        assertEquals("extending", 2, flow.countLayoutSlots())
    }
}
