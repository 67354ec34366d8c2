/*
 * Serves the parking-history screen: it pages in history from the API and keeps one growing flat
 * list of wrappers, with date headers and a single upcoming header, across calls. fetchHistory
 * feeds each page into getGroupedList, which appends to the stored list and returns all of it, not
 * just the page. clearHistory must be called before reloading from the first page, or items and
 * headers are appended twice. replaceParkingTime edits the same list in place. The other methods
 * are thin network or DAO calls, and fetchParkingTime also caches its result in activeParkingTime.
 */
package app.parking

import app.parking.api.ParkingApi
import api.requests.UpdateParkingTimeBody
import network.ApiResponse
import app.parking2.VehicleProvider
import app.extensions.completableIoToMainThread
import app.extensions.inTimeZone
import app.extensions.observeSingleOnIo
import app.extensions.singleIoToMainThread
import app.dto.Session
import app.parking.data.ParkingHistoryApi
import app.parking.data.SubscriptionDao
import app.parking.data.TicketRepository
import app.parking.data.VehicleDao
import io.brasazo.premiumparking.api.models.HistoryWrapper
import io.brasazo.premiumparking.api.models.Ticket
import io.brasazo.premiumparking.api.room.entity.HistoryParkingTime
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.joda.time.DateTime

class ParkingHistoryInteractor(
    private val api: ParkingApi,
    private val historyParkingRepository: ParkingHistoryApi,
    private val subscriptionRepository: SubscriptionDao,
    private val vehicleRepository: VehicleDao,
    private val locationVehiclesInteractor: VehicleProvider,
    private val ticketRepository: TicketRepository
) {

    /**
     * Set as a side effect of fetchParkingTime and not cleared anywhere here.
     */
    var activeParkingTime: ParkingTime? = null

    var selectedHistory: HistoryParkingTime? = null
    /**
     * Accumulates every page seen since the last clearHistory, so callers always receive the full
     * list. The capacity is only a starting size, and the list grows past it.
     */
    private var historyItems = ArrayList<HistoryWrapper>(HISTORY_INITIAL_CAPACITY)

    /**
     * Becomes false when a fetched page is empty, which lets callers stop paging. It starts true
     * and clearHistory does not reset it.
     */
    private var loaded = true
    /**
     * Makes sure the upcoming header is added only once per history load.
     */
    private var firstUpcoming = true

    val isLoaded: Boolean
        get() = loaded

    /**
     * Resets the upcoming-header flag and starts a new list. The last date header goes away with
     * the old list, so the next page starts its dates fresh.
     */
    fun clearHistory() {
        firstUpcoming = true
        historyItems = ArrayList(HISTORY_INITIAL_CAPACITY)
    }

    fun stopEndlessSession(orderNumber: Int): Single<Session> {
        return api.stopEndlessSession(orderNumber)
            .map { it.session }
            .singleIoToMainThread()
    }

    /**
     * Turns an entry into its expired form next to the first expired item. Example: [A(5), B(7),
     * expired C] with order 7 gives indices (1, 2), and the list becomes [A, expired B, C]. The
     * insert comes before the remove because removing first would shift expiredIndex by one.
     */
    fun replaceParkingTime(parkingTime: HistoryParkingTime): List<HistoryWrapper> {
        val indices = findParkingTimeIndex(parkingTime)
        val index = indices.first
        val expiredIndex = indices.second
        val expiredWrapper = HistoryWrapper.parkingTimeExpired(parkingTime)
        historyItems.add(expiredIndex, expiredWrapper)
        historyItems.removeAt(index)
        return historyItems
    }

    fun updateParkingTime(vehicleId: Int, parkingTime: HistoryParkingTime): Completable {
        // The body names the parking time's type value and a single vehicle.
        val holder = UpdateParkingTimeBody.UpdateVehiclesHolder(mutableListOf(vehicleId))
        val body = UpdateParkingTimeBody(parkingTime.type.value, holder)
        return api.updateParkingTime(parkingTime.entityId, body)
            .ignoreElement()
            .completableIoToMainThread()
    }

    fun updateParkingTimeLicensePlate(vehicleId: Int, updateParkingTimeId: Int): Completable {
        // Loads the stored vehicle and sends only its license plate to the reservation endpoint.
        return vehicleRepository.getVehicle(vehicleId)
            .map { it.licensePlate }
            .observeSingleOnIo()
            .flatMapCompletable { api.updateReservationVehicle(updateParkingTimeId, it) }
            .completableIoToMainThread()
    }

    fun fetchParkingTime(orderNumber: Int): Single<ParkingTime> {
        return api.getParkingTime(orderNumber)
            .map { it.parkingTime }
            .map {
                activeParkingTime = it
                it
            }
            .singleIoToMainThread()
    }

    fun fetchHistory(after: Int): Single<ApiResponse<List<HistoryWrapper>>> {
        return historyParkingRepository.getParkingHistory(after)
            .map { getGroupedList(it) }
            .singleIoToMainThread()
    }

    fun fetchSubscriptionVehicles(subscriptionId: Long): Single<List<Vehicle>> {
        return subscriptionRepository.findSubscription(subscriptionId)
            .map { it.vehicles ?: emptyList() }
            .singleIoToMainThread()
    }

    fun fetchTickets(): Single<List<Ticket>> {
        // Returned as the repository gives it, with no thread-switching wrapper, unlike the other
        // fetches.
        return ticketRepository.getTickets()
    }

    fun fetchVehicles(): Single<List<Vehicle>> {
        return vehicleRepository.observeVehicles()
            .singleIoToMainThread()
    }

    // Returns the index of the given parking time and the index of the first expired entry
    // after it (or the last index when there is none)
    private fun findParkingTimeIndex(time: HistoryParkingTime): Pair<Int, Int> {
        var index = 0
        var lastVisited = 0
        // The order-number check comes first, so the matching item is never taken as the expired
        // stop point. The loop returns at the first other expired item it meets.
        for ((i, item) in historyItems.withIndex()) {
            if (item.parkingTime?.orderNumber == time.orderNumber) {
                index = i
            } else if (item.parkingTime?.isExpired == true) {
                return index to i
            }
            lastVisited = i
        }
        return index to lastVisited
    }

    private fun getGroupedList(response: ApiResponse<List<HistoryParkingTime>>): ApiResponse<List<HistoryWrapper>> {
        val parkingTime = response.data
        if (parkingTime.isNotEmpty()) {
            // Starts from the newest date header already in the list, so a page that continues the
            // same day does not repeat that header.
            var date = if (historyItems.isNotEmpty()) historyItems.asReversed()
                .firstOrNull { it.date != null }?.date else null
            for (reservation in parkingTime) {
                if (reservation.isActive) {
                    // Priority matters: an active subscription wins over endless, and endless wins
                    // over a plain parking time.
                    val wrapper = if (reservation.isSubscription) {
                        HistoryWrapper.parkingTimeSub(reservation)
                    } else if (reservation.isEndless) {
                        HistoryWrapper.parkingTimeEndless(reservation)
                    } else {
                        HistoryWrapper.parkingTime(reservation)
                    }
                    historyItems.add(wrapper)

                } else if (reservation.isUpcoming) {
                    if (firstUpcoming) {
                        historyItems.add(HistoryWrapper.upcoming())
                        firstUpcoming = false

                    }
                    historyItems.add(HistoryWrapper.parkingTimeUpcoming(reservation))

                } else {
                    // The day is taken in the location's market time zone, so the grouping follows
                    // local calendar days.
                    val startTime = DateTime(reservation.startsAt).inTimeZone(reservation.location?.marketTimeZone)
                    if (!isSameDay(startTime, date)) {
                        val historyDateWrapper = HistoryWrapper.date(startTime)
                        historyItems.add(historyDateWrapper)
                        date = startTime
                    }
                    historyItems.add(HistoryWrapper.parkingTimeExpired(reservation))
                }
            }
            // Any non-empty page keeps paging enabled, and an empty page stops it.
            loaded = true

        } else {
            loaded = false
        }
        return ApiResponse(historyItems, response.meta)
    }

    private fun isSameDay(time: DateTime, previousDate: DateTime?): Boolean {
        // A null previous date counts as a different day, so the first expired entry always gets a
        // header. Comparing year as well as dayOfYear keeps, for example, the 5th day of two
        // different years apart.
        return previousDate != null
                && (time.year == previousDate.year
                && time.dayOfYear == previousDate.dayOfYear)
    }

    fun fetchLocationVehicles(locationId: Int): Single<List<Vehicle>> {
        return locationVehiclesInteractor.getAvailableVehicles(locationId.toLong())
    }

    companion object {
        private const val HISTORY_INITIAL_CAPACITY = 60
    }
}
