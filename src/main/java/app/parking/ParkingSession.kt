/*
 * Serves one parking session and its vehicle. It lazily resolves the session's location, then uses
 * it for the market time zone, floors and grace period. Occupancy, receipt, floor and vehicle
 * updates go through ParkingApi. Floor and vehicle updates also write the returned ParkingTime to
 * ParkingTimeRepository and pass it on.
 */
package app.parking

import app.dto.ParkingTimeResponse
import app.dto.Session
import app.extensions.completableIoToMainThread
import app.extensions.inTimeZone
import app.extensions.observeOnMainThread
import app.extensions.singleIoToMainThread
import app.parking.api.ParkingApi
import app.parking.data.LocationRepository
import app.parking.data.MarketDao
import app.parking.data.ParkingTimeRepository
import app.parking.data.ProfileRepository
import app.parking.data.VehicleDao
import app.util.countDown
import app.util.pickFormatter
import api.requests.FloorUpdateRequest
import api.requests.OccupancyBody
import api.requests.UpdateParkingTimeBody
import io.brasazo.premiumparking.api.models.Occupancy
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.mvp.common.CustomNonFatalError
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.joda.time.DateTime

/**
 * The JvmName overrides rename the generated property accessors so they don't clash with the
 * explicit getVehicle, setVehicle and getSession methods on the JVM.
 */
class ParkingSession(
    @get:JvmName("vehicleValue") @set:JvmName("vehicleValue") var vehicle: Vehicle,
    @get:JvmName("sessionValue") val session: Session,
    private val api: ParkingApi,
    private val profileRepository: ProfileRepository,
    private val marketRepository: MarketDao,
    private val vehicleRepository: VehicleDao,
    private val locationRepository: LocationRepository,
    private val parkingTimeRepository: ParkingTimeRepository
) {

    /**
     * Looked up once, on first access. A null result is cached too, so floors and grace period
     * keep using their fallbacks.
     */
    val location: Location? by lazy {
        locationRepository.getLocationByIdNow(session.locationId)
    }

    private fun ParkingTimeResponse.extractParkingTime() = parkingTime

    private fun ParkingTime.storeParkingTime() = apply {
        parkingTimeRepository.update(this)
    }

    private fun ParkingTimeResponse.extractSessionParkingTime() = parkingTime

    private fun ParkingTime.storeSessionParkingTime() = apply {
        parkingTimeRepository.update(this)
    }

    fun getTimeRangeText(): String {
        // The market is looked up with id 0 when there is no location
        val tzInfo = marketRepository.getMarketByIdNow(location?.marketID ?: 0L)?.tzInfoName
            ?: "America/Chicago"

        val from = DateTime(session.createdAt).inTimeZone(tzInfo)
        val until = DateTime(session.expires).inTimeZone(tzInfo)

        // Both ends go to pickFormatter to choose a format, but only the end time is printed.
        return pickFormatter(from, until).print(until)
    }

    fun getFloors(): List<String> {
        return location?.floors ?: emptyList()
    }

    fun getSession(): Session {
        return session
    }

    fun getVehicle(): Vehicle = vehicle

    /**
     * A null or 0 id returns null without querying the repository.
     */
    fun findVehicle(id: Int?) = if (id != null && id != 0) vehicleRepository.findVehicle(id) else null

    fun observeGracePeriod(): Observable<Long> {
        val startTime = DateTime(session.createdAt)
        // Defaults to 15 minutes. For a session created at 10:00 and checked at 10:05, countDown
        // gets 600000 ms.
        val gracePeriod = location?.gracePeriod ?: 15
        return countDown(
            startTime.plusMinutes(gracePeriod)
                .millis - DateTime.now().millis
        )
            .observeOnMainThread()
    }

    fun reportOccupancy(floorId: Int?): Completable {
        return api.createOccupancy(
            OccupancyBody(
                Occupancy(
                    floorId,
                    null,
                    session.locationId
                )
            )
        )
            .completableIoToMainThread()
    }

    fun sendEmailConfirmation(): Completable {
        // With no cached profile or email, the call fails at once with a non-fatal error.
        val email = profileRepository.getCachedProfile()?.email ?: return Completable.error(CustomNonFatalError("Email is empty"))
        return api.sendSessionReceipt(session.getSessionKey(), email)
            .completableIoToMainThread()
    }

    fun setVehicle(vehicle: Vehicle) {
        this.vehicle = vehicle
    }

    fun updateParkingFloor(name: String): Single<ParkingTime> {
        // The returned ParkingTime is saved to the repository before it is emitted.
        return api.updateParkingFloor(session.orderNumber, FloorUpdateRequest(FloorUpdateRequest.FloorUpdateData(name)))
            .map { it.extractParkingTime() }
            .map { it.storeParkingTime() }
            .singleIoToMainThread()
    }

    fun updateParkingTime(vehicle: Vehicle): Single<ParkingTime> {
        val data = UpdateParkingTimeBody.UpdateVehiclesHolder(listOf(vehicle.vehicleId))
        return api.updateParkingTime(session.getSessionKey(), UpdateParkingTimeBody("Session", data))
            .map { it.extractSessionParkingTime() }
            .map { it.storeSessionParkingTime() }
            .singleIoToMainThread()
    }
}
