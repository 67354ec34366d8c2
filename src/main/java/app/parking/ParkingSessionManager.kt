/*
 * Handles one parking session keyed by sessionId. It loads and updates the session's ParkingTime
 * through ParkingApi, stores it in ParkingTimeRepository and resolves its Location. It also
 * exposes countdown and elapsed timers. The location and parkingTime fields cache the last loaded
 * values, so call order matters. updateParkingTime, applyPromoCode and fetchParkingTime read
 * parkingTime, which is set by the load, fetch or floor-update calls. The grace countdown and
 * getFloors read location, which is set by loadLocation or loadParkingTimeLocation.
 */
package app.parking

import api.requests.FloorUpdateRequest
import api.requests.PromoCodeRequest
import api.requests.UpdateParkingTimeBody
import analytics.PriceFormatter
import app.dto.Session
import app.extensions.completableIoToMainThread
import app.extensions.observeOnMainThread
import app.extensions.observeSingleOnIo
import app.extensions.singleIoToMainThread
import app.parking.api.ParkingApi
import app.parking.data.LocationRepository
import app.parking.data.ParkingTimeRepository
import app.parking.data.VehicleDao
import app.util.countDown
import app.util.countUp
import app.util.toTimeParts
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.joda.time.DateTime
import java.util.Date
import java.util.concurrent.TimeUnit

class ParkingSessionManager(private val sessionId: Int,
                            private val api: ParkingApi,
                            private val parkingTimeRepository: ParkingTimeRepository,
                            private val locationRepository: LocationRepository,
                            private val vehicleRepository: VehicleDao) {

    var location: Location? = null
        private set

    var parkingTime: ParkingTime? = null

    fun observeGracePeriodRemaining(startTime: Date): Observable<Long> {
        val start = DateTime(startTime)
        // Falls back to 15 minutes when no location is cached or it has no grace period. With a
        // 10:00 start and now 10:05, the countdown starts from 600000 ms.
        val gracePeriod: Number? = location?.gracePeriod ?: 15
        return countDown(start.plusMinutes(gracePeriod!!.toInt())
                .millis
                .minus(DateTime.now().millis))
                .observeOnMainThread()
    }

    fun observeOneMinuteTicks(): Observable<Long> = Observable.interval(1, 1, TimeUnit.MINUTES)

    /**
     * Counts up from now minus start, so a session started 90 minutes ago begins at 5400000 ms.
     */
    fun observeElapsedTime(startTime: Date): Observable<Triple<Long, Long, Long>> {
        return countUp(DateTime.now()
                .minus(DateTime(startTime).millis)
                .millis)
                .toTimeParts()
                .observeOnMainThread()
    }

    /**
     * Fetching saves and caches the parking time, its locationId finds the location, and that
     * location is cached; the value itself is dropped.
     */
    fun loadParkingTimeLocation(): Completable = fetchParkingTime()
            .observeSingleOnIo()
            .flatMap(::fetchLocation)
            .map(::saveLocation)
            .ignoreElement()
            .completableIoToMainThread()

    fun endSession(): Single<Session> {
        return api.stopEndlessSession(sessionId)
                .map { it.session }
                .map {
                    // The end date is stored only when the server returns an expiry; the session
                    // is passed on either way.
                    if (it.expires != null) {
                        parkingTimeRepository.updateEndDate(sessionId, it.expires)
                    }
                    it
                }
                .singleIoToMainThread()
    }

    fun updateParkingFloor(name: String): Single<ParkingTime> {
        val data = FloorUpdateRequest.FloorUpdateData(name = name)
        return api.updateParkingFloor(sessionId, FloorUpdateRequest(parkingSession = data))
                .map { it.parkingTime }
                .map { parkingTime ->
                    parkingTimeRepository.insert(parkingTime)
                    // Unlike updateParkingTime, the floor update also refreshes the cached
                    // parkingTime.
                    this.parkingTime = parkingTime
                    parkingTime
                }
                .singleIoToMainThread()
    }

    fun updateParkingTime(parkingTimeId: Int): Single<ParkingTime> {
        val collection = UpdateParkingTimeBody.UpdateVehiclesHolder(listOf(parkingTimeId))
        // With nothing cached, the type defaults to "Session" and the path id to -1. The argument
        // only goes into the body list.
        val body = UpdateParkingTimeBody(parkingTime?.type ?: "Session", collection)
        return api.updateParkingTime(parkingTime?.parkingTimeId ?: -1, body)
                .map { it.parkingTime }
                .map {
                    // The result is persisted, but the cached parkingTime field keeps its old
                    // value.
                    parkingTimeRepository.insert(it)
                    it
                }
                .singleIoToMainThread()
    }

    fun applyPromoCode(promoCode: String): Single<ParkingTime> {
        val parkingTime = parkingTime
        // Without a cached parking time this fails at once with a bare Throwable. The discounted
        // result is neither saved nor cached, and no thread extension is applied.
        return parkingTime?.run {
            api.applyParkingTimeDiscount(parkingTimeId, PromoCodeRequest(PromoCodeRequest.PromoCodeData(promoCode), type))
                    .map { it.parkingTime }
        } ?: Single.error(Throwable())
    }

    fun fetchParkingTime(): Single<ParkingTime> {
        // Uses the cached order number, or sessionId if nothing is cached yet.
        return api.getParkingTime(parkingTime?.orderNumber ?: sessionId)
                .map { it.parkingTime }
                .map(::saveParkingTime)
                .singleIoToMainThread()
    }

    fun getFloors(): List<String> {
        val locationVal = location
        return locationVal?.floors ?: emptyList()
    }

    fun formatCurrency(value: Double): String = PriceFormatter.formatPrice(price = value)

    fun fetchLocation(parkingTime: ParkingTime): Single<Location> {
        // The numeric locationId is turned into a string and used as the slug.
        return locationRepository.getLocationBySlug(parkingTime.locationId.toString())
    }

    fun loadLocation(): Single<Location> =
            parkingTimeRepository.getLocation(sessionId.toLong(), true)
                    .map(::saveLocation)
                    .singleIoToMainThread()

    fun loadParkingTime(): Single<ParkingTime> =
            parkingTimeRepository.getByOrderNumber(sessionId)
                    .map {
                        // This only caches the stored record; unlike fetchParkingTime, it does not
                        // write it back.
                        parkingTime = it
                        it
                    }
                    .singleIoToMainThread()

    private fun saveLocation(location: Location): Location {
        this.location = location
        return location
    }

    private fun saveParkingTime(parkingTime: ParkingTime): ParkingTime {
        parkingTimeRepository.insert(parkingTime)
        this.parkingTime = parkingTime
        return parkingTime
    }
}
