/*
 * Drives the detail screen for one parking time: the reservation is fetched from ParkingApi or the
 * local repository and kept in the parkingTime property. Most actions read that property and send
 * -1 as the id when it is still null, so loadParkingTime or refreshParkingTime should finish
 * first. refreshParkingTime chains fetch, local save, location lookup and market lookup, filling
 * parkingTime and currentLocation on the way. Other calls update floor, vehicle, promo code or
 * receipts, and build countdown streams and the checkout object.
 */
package app.parking

import app.extensions.completableIoToMainThread
import app.extensions.observeOnMainThread
import app.extensions.observeSingleOnIo
import app.extensions.singleIoToMainThread
import app.parking.api.ParkingApi
import app.parking.data.BuyAgainRepository
import app.parking.data.LocationRepository
import app.parking.data.MarketDao
import app.parking.data.ParkingTimeRepository
import app.parking.data.ProfileRepository
import app.parking.data.StringResources
import app.parking.data.VehicleDao
import app.util.countDown
import app.util.toTimeParts
import api.requests.FloorUpdateRequest
import api.requests.PromoCodeRequest
import api.requests.UpdateParkingTimeBody
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.ParkingCost
import io.brasazo.premiumparking.api.models.dto.ParkingZenriRia
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.api.room.entity.Market
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles
import org.joda.time.DateTime

class ParkingTimeViewModel(
    val orderNumber: Int,
    private val cacheEnabled: Boolean,
    private val api: ParkingApi,
    private val parkingTimeRepository: ParkingTimeRepository,
    private val profileRepository: ProfileRepository,
    private val locationRepository: LocationRepository,
    private val marketRepository: MarketDao,
    private val vehicleRepository: VehicleDao,
    private val buyAgainRepository: BuyAgainRepository,
    private val resourceRepository: StringResources
) {
    var parkingTime: ParkingTime? = null

    var currentLocation: Location? = null
        private set

    private var parkingCost: ParkingCost? = null

    /**
     * parkingTime is always null at this point, so currentLocation starts null and is filled only
     * by storeLocation during refreshParkingTime.
     */
    init {
        currentLocation = parkingTime?.locationId?.let { locationRepository.getLocationByIdNow(it) }
    }

    fun loadProfileEmail(): Single<String> =
        (profileRepository.refreshProfile().map { it.email }).singleIoToMainThread()

    /**
     * Kotlin's first() throws NoSuchElementException on an empty list, so the Single fails when
     * the user has no vehicles.
     */
    fun loadFirstVehicle(): Single<Vehicle> =
        (vehicleRepository.observeVehicles().map { it.first() }).singleIoToMainThread()

    /**
     * The loaded time is kept in memory only; it is not written back to the repository.
     */
    fun loadParkingTime(orderNumber: Int): Single<ParkingTime> =
        (parkingTimeRepository.getByOrderNumber(orderNumber)
                .map { parkingTime = it; it }).singleIoToMainThread()

    fun findVehicle(vehicleId: Int): Vehicle? =
        vehicleRepository.findVehicle(vehicleId)

    /**
     * The countdown length is start minus now; for a start 90 seconds ahead that is 90000 ms.
     */
    fun observeCountdown(startTime: DateTime): Observable<Long> =
        (countDown(startTime.millis - DateTime.now().millis)).observeOnMainThread()

    /**
     * Uses the loaded time's order number when present, else the constructor's.
     */
    fun refreshParkingTime(): Completable =
        ((api.getParkingTime(parkingTime?.orderNumber ?: orderNumber)).observeSingleOnIo()
                .map { it.parkingTime }
                .flatMap { persistParkingTime(it) }
                .flatMap { fetchLocationOf(it) }
                .flatMap { storeLocation(it) }
                .flatMap { fetchMarketsFor(it) }
                .ignoreElement()).completableIoToMainThread()

    fun getFloors(): List<String> =
        currentLocation?.floors ?: emptyList()

    fun updateParkingEmail(email: String): Completable =
        (api.sendReservationReceipt(
                parkingTime?.parkingTimeId ?: -1,
                profileRepository.getCachedProfile()?.profileID ?: -1,
                email
            )).completableIoToMainThread()

    /**
     * Returns null, not a failing Single, when no parking time is loaded.
     */
    fun prepareCheckout(): Single<ParkingZenriRia>? =
        parkingTime?.let { time ->
            (Singles.zip(
                    buyAgainRepository.getBuyAgainParams(time.orderNumber),
                    locationRepository.getLocationBySlug(time.locationId.toString())
                ).map { (params, location) ->
                    ParkingZenriRia(
                        time, location,
                        DateTime(params.startTime),
                        DateTime(params.endTime),
                        params.duration,
                        if (params.vehicleId == null) null else time.firstVehicle,
                        params.rateId,
                        params.rateGroupId,
                        parkingCost
                    )
                }).singleIoToMainThread()
        }

    fun getStatusLabel(parkingTime: ParkingTime): String =
        when {
            parkingTime.isActive() -> resourceRepository.getString(R.string.active_parking)
            parkingTime.isCancelled() -> resourceRepository.getString(R.string.cancelled_parking)
            parkingTime.isUpcoming() -> resourceRepository.getString(R.string.upcoming_parking)
            else -> resourceRepository.getString(R.string.expire_parking)
        }

    /**
     * Without a loaded time this fails with a bare Throwable; the discounted time is returned but
     * neither saved nor kept in parkingTime, and no schedulers are applied here.
     */
    fun applyPromoCode(promoCode: String): Single<ParkingTime> =
        parkingTime
            ?.let { time ->
                api.applyParkingTimeDiscount(
                    time.parkingTimeId,
                    PromoCodeRequest(PromoCodeRequest.PromoCodeData(promoCode), time.type)
                ).map { it.parkingTime }
            } ?: Single.error<ParkingTime>(Throwable())


    fun updateVehiclePlate(vehicle: String): Completable =
        (api.updateReservationVehicle(parkingTime?.parkingTimeId ?: -1, vehicle)).completableIoToMainThread()

    fun resendParkingEmail(email: String): Completable =
        (api.sendSessionReceipt(parkingTime?.parkingTimeId ?: -1, email)).completableIoToMainThread()


    /**
     * Each countDown tick is split by toTimeParts into three parts before delivery on the main
     * thread.
     */
    fun splitDuration(millis: Long): Observable<Triple<Long, Long, Long>> =
        countDown(millis).toTimeParts().observeOnMainThread()


    fun fetchLocationOf(parkingTime: ParkingTime): Single<Location> =
        locationRepository.getLocationById(parkingTime.locationId)

    // Uses the location's market when it is cached, otherwise loads all markets
    fun fetchMarketsFor(location: Location): Single<List<Market>> =
        marketRepository.getMarketByIdNow(location.marketID)
            ?.let { Single.just(listOf(it)) }
            ?: marketRepository.getAllMarkets()

    /**
     * Runs inside the refresh chain on io, so the insert happens off the main thread; wrapping in
     * Single.just lets it sit in a flatMap step.
     */
    private fun persistParkingTime(parkingTime: ParkingTime): Single<ParkingTime> {
        parkingTimeRepository.insert(parkingTime)
        this.parkingTime = parkingTime
        return Single.just(parkingTime)
    }

    private fun storeLocation(location: Location): Single<Location> =
        Single.just(
            location.also { currentLocation = it }
        )

    /**
     * Uses the constructor's orderNumber, not the loaded time's. The returned time is saved to the
     * local store and kept in memory.
     */
    fun updateFloor(name: String): Single<ParkingTime> =
        (api
                .updateParkingFloor(orderNumber, FloorUpdateRequest(FloorUpdateRequest.FloorUpdateData(name)))
                .map { it.parkingTime }
                .map {
                    // The updated time is written to the local store before it replaces the
                    // in-memory copy.
                    parkingTimeRepository.insert(it)
                    parkingTime = it
                    it
                }).singleIoToMainThread()

    /**
     * The returned time is saved to the local store, but parkingTime keeps its previous value.
     */
    fun updateParkingVehicle(vehicle: Vehicle): Single<ParkingTime> =
        (api
                .updateParkingTime(
                    parkingTime?.parkingTimeId ?: -1,
                    UpdateParkingTimeBody(
                        // Falls back to a session when the type is unknown
                        parkingTime?.type ?: "Session",
                        UpdateParkingTimeBody.UpdateVehiclesHolder(listOf(vehicle.vehicleId))
                    )
                )
                .map { it.parkingTime }
                .map {
                    parkingTimeRepository.insert(it)
                    it
                }).singleIoToMainThread()
}
