/*
 * Manages parking times: it stops endless sessions, updates and fetches parking times through the
 * API while writing the results to the local repository, and builds Rx timers for elapsed and
 * remaining time. The timers come from the countUp and countDown helpers; toTimeParts splits a
 * timer into a Triple of parts. Expiry timers add the location's grace period to the start time,
 * and use 15 minutes when there is no location id, the lookup fails or the period is null.
 */
package app.parking

import app.parking.api.ParkingApi
import app.dto.Session
import app.extensions.observableIoToMainThread
import app.extensions.singleIoToMainThread
import app.extensions.singleSubscribeOnIo
import app.parking2.VehicleProvider
import app.parking2.ParkingTimeSyncer
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Date
import timber.log.Timber
import org.joda.time.DateTime
import app.parking.data.LocationRepository
import app.parking.data.ParkingTimeRepository
import api.requests.UpdateParkingTimeBody
import app.util.countDown
import app.util.countUp
import app.util.toTimeParts

class ParkingTimeManager(
    private val api: ParkingApi,
    private val parkingTimeRepository: ParkingTimeRepository,
    private val locationVehiclesInteractor: VehicleProvider,
    private val parkingTimeInteractor: ParkingTimeSyncer,
    private val locationRepository: LocationRepository
) {

    fun getVehicles(locationId: Int): Single<List<Vehicle>> {
        return locationVehiclesInteractor.getAvailableVehicles(locationId.toLong())
    }

    /**
     * The caller owns the returned Disposable. Errors are only logged and the result is ignored.
     */
    fun subscribeExpiry(): Disposable {
        return parkingTimeInteractor.fetchActiveParkingTimes()
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = {}
            )
    }

    /**
     * The local end date changes only when the returned session has an expiry date; the session is
     * passed on either way.
     */
    fun stopEndlessSession(parkingTimeId: Int): Single<Session> {
        return api.stopEndlessSession(parkingTimeId)
            .map { it.session }
            .map { session: Session ->
                session.expires?.let { date ->
                    parkingTimeRepository.updateEndDate(parkingTimeId, date)
                }; session
            }
            .singleIoToMainThread()
    }

    /**
     * The request body names only the affected vehicle. After the server replies, the returned
     * parking time is saved to the local repository.
     */
    fun updateParkingTime(affectedVehicleId: Int, parkingTime: ParkingTime): Single<ParkingTime> {
        val vehicles = UpdateParkingTimeBody.UpdateVehiclesHolder(listOf(affectedVehicleId))
        val body = UpdateParkingTimeBody(parkingTime.type, vehicles)
        return api.updateParkingTime(parkingTime.parkingTimeId, body)
            .map { it.parkingTime }
            .map { time -> parkingTimeRepository.insert(time); return@map time }
            .singleIoToMainThread()
    }

    fun getParkingTime(parkingTimeId: Int): Single<ParkingTime> {
        return api.getParkingTime(parkingTimeId)
            .map { it.parkingTime }
            .map { time -> parkingTimeRepository.delete(time); return@map time }
            .singleIoToMainThread()
    }

    /**
     * The count starts at the time already elapsed: a start 90 seconds ago makes the timer begin
     * at 90000 ms.
     */
    fun elapsedSince(startTime: Date): Observable<Triple<Long, Long, Long>> {
        return countUp(DateTime.now().minus(DateTime(startTime).millis).millis)
            .toTimeParts()
            .observableIoToMainThread()
    }

    fun countdownFromMillis(startMillis: Long) = countDown(startMillis)
        .toTimeParts()
        .observableIoToMainThread()

    /**
     * The countdown length comes from start alone, because adding start minutes to now and then
     * subtracting now leaves start minutes. With the default of 1 it begins at 60000 ms.
     */
    fun countdownUntil(expireTime: Date, start: Int = 1): Observable<Long> {
        val timeMillis = DateTime(DateTime.now()).plusMinutes(start)
            .minus(DateTime.now().millis).millis
        return countDown(
            millis = timeMillis
        ).observableIoToMainThread()
    }

    /**
     * Reads the location's grace period on the IO scheduler; a failed lookup falls back to 15
     * minutes.
     */
    fun observeExpiry(startTime: Date, locationId: Int?): Observable<Long> {
        return locationId?.let { locationId ->
            locationRepository
                .getLocationById(locationId)
                .singleSubscribeOnIo()
                .map { it.gracePeriod }
                .onErrorReturn { 15 }
                .flatMapObservable { duration -> timeUntilExpiry(startTime, duration) }
        } ?: timeUntilExpiry(startTime, 15)
    }

    private fun timeUntilExpiry(startTime: Date, duration: Int?): Observable<Long> {
        // The end is the start plus the grace period. For example, with a start at 10:00 and 15
        // minutes, at 10:05 the countdown begins at 600000 ms.
        val endTime = DateTime(startTime).plusMinutes(duration ?: 15).millis
        return countDown(endTime - DateTime.now().millis)
            .observableIoToMainThread()
    }
}
