package app.parking

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import api.model.PaymentMethod2
import api.requests.OccupancyBody
import app.dto.OccupancyHolder
import app.extensions.completableIoToMainThread
import app.extensions.millisToSeconds
import app.extensions.singleIoToMainThread
import app.parking.api.ParkingApi
import app.parking.data.LocationRepository
import app.parking.data.MarketDao
import app.parking.data.ParkingCostApi
import app.parking.data.ParkingTimeRepository
import app.parking.data.PaymentMethodDao
import app.parking.data.ProfileRepository
import app.parking.data.RateGroupRepository
import app.parking.data.StateRepository
import app.parking.data.StringResources
import app.parking.data.VehicleDao
import app.parking.profile.hasCompleteProfile
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.Screens
import io.brasazo.premiumparking.api.models.Blackout
import io.brasazo.premiumparking.api.models.ColorTheme
import io.brasazo.premiumparking.api.models.Features
import io.brasazo.premiumparking.api.models.Occupancy
import io.brasazo.premiumparking.api.models.ParkingCost
import io.brasazo.premiumparking.api.models.Rate
import io.brasazo.premiumparking.api.models.ReoccurringRate
import io.brasazo.premiumparking.api.models.UnitNumber
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.api.room.entity.Market
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.api.room.entity.Product
import io.brasazo.premiumparking.api.room.entity.RateGroup
import io.brasazo.premiumparking.api.room.entity.State
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.Date
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The purchase flow at one location, shared by every screen of it (location details, space
 * type, duration or expiry, rates, reservation dates, unit number, confirmation, checkout): the
 * location and what was loaded for it, and what the user chose so far (rate, times, vehicle,
 * unit number, cost). DI keeps one per location id, the id of the current flow being
 * [locationId]. It also keeps the "story" of a visit that ends without a purchase, for
 * analytics.
 */
class ParkingFlowPresenter(
    private val api: ParkingApi,
    private val parkingTimeRepository: ParkingTimeRepository,
    private val locationRepository: LocationRepository,
    private val marketRepository: MarketDao,
    private val vehicleRepository: VehicleDao,
    private val parkingCostRepository: ParkingCostApi,
    private val stateRepository: StateRepository,
    private val rateGroupRepository: RateGroupRepository,
    private val resources: StringResources,
    private val paymentMethodRepository: PaymentMethodDao,
    private val profileRepository: ProfileRepository
) {

    companion object {
        /** The location whose purchase flow is open; the DI key of its ParkingFlowPresenter. */
        @JvmStatic
        var locationId: Int = -1

        private const val DEFAULT_TIME_ZONE = "America/Chicago"
        private const val BLACKOUT_FORMAT = "MMM dd, hh:mm aa"
    }

    // what was loaded for the location
    var location: Location? = null
    var market: Market? = null
    var rates: List<Rate> = emptyList()
    var rateGroups: ArrayList<RateGroup> = arrayListOf()
    var reoccurringRates: List<ReoccurringRate> = emptyList()
    var features: MutableList<Features> = mutableListOf()
    var blackouts: List<Blackout> = emptyList()
    var nearbyLocations: List<Location> = emptyList()
    var paymentMethods: List<PaymentMethod> = emptyList()

    // what the user chose
    var parkingTimeType: ParkingTimeType? = null
    var rate: Rate? = null
    var rateGroupId: Int? = null
    var reoccurringRate: ReoccurringRate? = null
    var startTime: DateTime = DateTime.now()
    var expiration: DateTime = DateTime.now().plusHours(1)
    var durationMillis: Long = TimeUnit.HOURS.toMillis(1)
    var vehicle: Vehicle? = null
    var vehicles: ArrayList<Vehicle> = arrayListOf()
    var unitNumber: UnitNumber? = null
    var parkingCost: ParkingCost? = null
    var product: Product? = null
    var isAutoRenew: Boolean = false
    var isSession: Boolean = false
    var isReserved: Boolean = false
    var isActive: Boolean = false
    var isAccepted: Boolean = false

    // how the flow was opened
    var parkingTimeId: Long? = null
    var orderNumber: Int? = null
    var productId: Int? = null
    var isFromPush: Boolean = false
    var isProductFromPush: Boolean = false
    var usesOrderNumber: Boolean = false
    var isFreshSession: Boolean = true

    // the story of a visit that ends without a purchase
    var summary: String = ""
        private set
    var priceSummary: String = ""
        private set
    var count: Int = 0
        private set

    val normalRates: List<Rate> get() = rates.filter { it.kind == Rate.Kind.NORMAL }
    val starRates: List<Rate> get() = rates.filter { it.kind == Rate.Kind.STAR }
    val chargeRates: List<Rate> get() = rates.filter { it.kind == Rate.Kind.CHARGE }
    val specialRates: List<Rate> get() = rates.filter { it.kind == Rate.Kind.SPECIAL }

    /** A session bought on the expiry screen starts now; the expiry picker starts there. */
    val expireTime: DateTime get() = DateTime.now()

    val isExtendable: Boolean get() = !location?.promoCodePrompt.isNullOrEmpty() && unitNumber == null

    val isPromoCodeRequired: Boolean get() = location?.isPromoCodePurchaseRequired == true

    val isProfileComplete: Boolean
        get() = profileRepository.hasCompleteProfile

    val somethingWrongMessage: String get() = resources.getString(R.string.flow_something_wrong)
    val freeTitle: String get() = resources.getString(R.string.flow_occupancy_free_title)
    val freeMessage: String get() = resources.getString(R.string.flow_occupancy_free_message)
    val congestedTitle: String get() = resources.getString(R.string.flow_occupancy_congested_title)
    val reportedTitle: String get() = resources.getString(R.string.flow_occupancy_reported_title)
    val reportedMessage: String get() = resources.getString(R.string.flow_occupancy_reported_message)

    fun hasParkingTimeId(): Boolean = parkingTimeId != null

    fun isCompetitorLocation(): Boolean = location?.isCompetitor == true

    fun hasChargeOrStarRates(): Boolean = chargeRates.isNotEmpty() || starRates.isNotEmpty()

    /** A wallet or a free session pays, so the payment-method step is left out. */
    fun hasWalletOrSession(): Boolean = paymentMethods.any { it.isWallet } || parkingCost?.total == 0.0

    fun isPaymentAvailable(): Boolean = !checkPaymentAvailability(hasParkingTimeId()).first

    /**
     * Whether parking cannot be bought here now (first) and why (second, null for no reason to
     * show): no location, a location that takes no payments, or a blackout over the session; a
     * session being extended ([extending]) is not stopped by a blackout.
     */
    fun checkPaymentAvailability(extending: Boolean): Pair<Boolean, String?> {
        val location = location ?: return Pair(true, null)
        if (location.isUnavailable || location.isDeadRate) return Pair(true, location.message)
        if (!extending) findSessionBlackout()?.let { return Pair(true, buildBlackoutText(it)) }
        return Pair(false, null)
    }

    fun findSessionBlackout(): Blackout? = findBlackout(Date(), Date(), forSession = true)

    fun findReservationBlackout(start: Date, end: Date): Blackout? = findBlackout(start, end, forSession = false)

    private fun findBlackout(start: Date, end: Date, forSession: Boolean): Blackout? = blackouts.firstOrNull {
        val applies = if (forSession) it.isForSession != false else it.isForReservation != false
        val starts = it.starts
        val ends = it.ends
        applies && starts != null && ends != null && starts.before(end) && ends.after(start) ||
            applies && starts != null && ends != null && !start.before(starts) && !start.after(ends)
    }

    fun buildBlackoutText(blackout: Blackout): String = resources.getFormattedString(
        R.string.blackout_message,
        blackout.name.orEmpty(),
        blackout.starts?.let { toLocalDateTime(it).toString(BLACKOUT_FORMAT) }.orEmpty(),
        blackout.ends?.let { toLocalDateTime(it).toString(BLACKOUT_FORMAT) }.orEmpty(),
        location?.name.orEmpty()
    ).orEmpty()

    /** Steps shown above a purchase screen: fewer when extending or when nothing is paid. */
    fun countLayoutSlots(): Int = when {
        hasParkingTimeId() -> 2
        hasWalletOrSession() -> 3
        else -> 4
    }

    fun toMarketTimeZone(dateTime: DateTime): DateTime =
        dateTime.withZone(DateTimeZone.forID(market?.tzInfoName ?: DEFAULT_TIME_ZONE))

    fun toLocalDateTime(date: Date): DateTime = toMarketTimeZone(DateTime(date))

    /** The expiry screen's default: one hour from now. */
    fun resetExpiration() {
        expiration = DateTime.now().plusHours(1)
    }

    /** Opens the flow of another location. */
    fun storeLocationId(id: Int) {
        locationId = id
    }

    fun updateOverloaded(location: Location) {
        this.location?.takeIf { it.locationID == location.locationID }?.isOverloaded = location.isOverloaded
    }

    /** What the user chose for a session, kept for a new one. */
    fun clearSession() {
        rate = null
        rateGroupId = null
        reoccurringRate = null
        parkingCost = null
        unitNumber = null
        parkingTimeId = null
        isAutoRenew = false
    }

    fun clearLocation() {
        location = null
        market = null
        rates = emptyList()
        rateGroups = arrayListOf()
        reoccurringRates = emptyList()
        features = mutableListOf()
        blackouts = emptyList()
        clearSession()
    }

    /** Starts a new story (the last one was logged or the user bought). */
    fun reset() {
        summary = ""
        priceSummary = ""
        count = 0
    }

    fun appendSummary(total: Double, start: String, end: String) {
        summary += "${resources.formatPrice(total)} $start - $end, "
        count++
    }

    fun appendRateSummary(rate: ReoccurringRate) {
        summary += "${rate.name}, "
        count++
    }

    fun appendPriceSummary(cost: ParkingCost?) {
        cost ?: return
        priceSummary += "${resources.formatPrice(cost.total)}, "
    }

    fun incrementCount() {
        count++
    }

    // texts of the purchase screens

    fun startParkingLabel(activeCount: Int): String = location?.startParkingText?.takeIf { activeCount == 0 }
        ?: resources.getFormattedQuantityString(R.plurals.flow_start_parking, activeCount, activeCount).orEmpty()

    fun formatExtendVehicleTitle(activeCount: Int): String =
        resources.getFormattedQuantityString(R.plurals.flow_extend_vehicle_title, activeCount, activeCount).orEmpty()

    fun formatExtendDescription(plate: String): String =
        resources.getFormattedString(R.string.flow_extend_description, plate).orEmpty()

    fun formatExpiresAt(range: String): String = resources.getFormattedString(R.string.flow_expires_at, range).orEmpty()

    fun formatTotalCost(cost: ParkingCost): String = resources.formatPrice(cost.total).orEmpty()

    fun formatTotal(total: String): String = resources.getFormattedString(R.string.flow_total, total).orEmpty()

    fun formatReserveTimes(start: String, end: String): String =
        resources.getFormattedString(R.string.flow_reserve_times, start, end).orEmpty()

    fun formatRatePerTime(cost: ParkingCost, rate: ReoccurringRate): String =
        resources.getFormattedString(R.string.flow_rate_per_time, resources.formatPrice(cost.total), rate.name).orEmpty()

    fun formatCongestedMessage(reportedAt: Date): String =
        resources.getFormattedString(R.string.flow_occupancy_congested_message, toLocalDateTime(reportedAt).toString("hh:mm aa")).orEmpty()

    /** The location's name, a link to its details. */
    fun buildLinkedText(router: Router): SpannableString {
        val name = location?.name.orEmpty()
        return SpannableString(name).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    router.navigateTo(Screens.LocationScreen)
                }
            }, 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    // where the flow goes next

    /** After the location: space type, then duration or the rates. */
    fun resolveNextScreen(): SupportAppScreen = when {
        isCompetitorLocation() -> Screens.LocationScreen
        hasChargeOrStarRates() && !hasParkingTimeId() -> Screens.ChooseSpaceTypeScreen
        location?.isAllowsDurations == true -> Screens.ChooseSessionDurationScreen
        else -> Screens.LocationRatesStructureScreen
    }

    /** The rates of a session being extended: by duration where the location allows it. */
    fun resolveRateScreen(): SupportAppScreen =
        if (location?.isAllowsDurations == true) Screens.ChooseSessionDurationScreen else Screens.LocationRatesStructureScreen

    // loading

    fun loadSelectedLocation(): Single<Location> = locationRepository.getLocationById(locationId)
        .doOnSuccess { location = it }
        .flatMap { loaded ->
            // The cached market, else the one among all markets loaded (a location opened by its link, say).
            marketRepository.getMarketById(loaded.marketID)
                .onErrorResumeNext { marketRepository.getAllMarkets().map { all -> all.first { it.marketID == loaded.marketID } } }
                .doOnSuccess { market = it }
                .map { loaded }
                .onErrorReturnItem(loaded)
        }
        .singleIoToMainThread()

    fun loadColorTheme(): Single<ColorTheme> = locationRepository.getColorTheme(locationId).singleIoToMainThread()

    fun loadFeatures(refresh: Boolean): Single<MutableList<Features>> = locationRepository.getFeatures(locationId, refresh)
        .map { it.toMutableList() }
        .doOnSuccess { features = it }
        .singleIoToMainThread()

    fun loadPaymentMethods(): Completable = paymentMethodRepository.getPaymentMethods()
        .doOnSuccess { paymentMethods = it }
        .ignoreElement()
        .completableIoToMainThread()

    /** Rates (those active at [startTime], in seconds), rate groups and blackouts of the location. */
    fun refreshRates(): Completable = locationRepository.getLocationRates(locationId, startTime.millis.millisToSeconds().toDouble())
        .doOnSuccess { loaded ->
            rates = loaded.newRates.ifEmpty { loaded.rates.orEmpty() }
            rateGroups = ArrayList(loaded.newRateGroups.ifEmpty { loaded.rateGroups.orEmpty() })
        }
        .ignoreElement()
        .andThen(locationRepository.getBlackouts(locationId.toString()).doOnSuccess { blackouts = it }.ignoreElement().onErrorComplete())
        .completableIoToMainThread()

    fun loadRates(): Completable = refreshRates()

    fun refreshReoccurringRates(): Completable = api.getReoccurringRatesByLocation(locationId.toLong())
        .doOnSuccess { reoccurringRates = it.reoccurringRates }
        .ignoreElement()
        .completableIoToMainThread()

    /** Location, then its rates, monthly rates, payment methods and rate groups. */
    fun refreshAll(): Completable = loadSelectedLocation().ignoreElement()
        .andThen(refreshRates())
        .andThen(refreshReoccurringRates().onErrorComplete())
        .andThen(loadPaymentMethods().onErrorComplete())
        .andThen(rateGroupRepository.getRateGroups(locationId).doOnSuccess { if (it.isNotEmpty()) rateGroups = ArrayList(it) }
            .ignoreElement().onErrorComplete())
        .completableIoToMainThread()

    /** The parking time being extended, found by id among the stored ones. */
    fun loadActiveParkingTime(id: Long): Single<ParkingTime> = parkingTimeRepository.getSessionById(id)
        .doOnSuccess { bindParkingTime(it) }
        .singleIoToMainThread()

    /** The parking time the flow was opened for: by order number when it came with one. */
    fun loadOrderOrParkingTime(): Completable {
        val order = orderNumber
        return when {
            usesOrderNumber && order != null -> parkingTimeRepository.getByOrderNumber(order)
                .doOnSuccess { bindParkingTime(it) }.ignoreElement()
            parkingTimeId != null -> loadActiveParkingTime(parkingTimeId ?: -1).ignoreElement()
            else -> Completable.complete()
        }.completableIoToMainThread()
    }

    private fun bindParkingTime(parkingTime: ParkingTime) {
        parkingTimeId = parkingTime.parkingTimeId.toLong()
        orderNumber = parkingTime.orderNumber
        rateGroupId = parkingTime.rateGroupId
        parkingTime.firstVehicle?.let { vehicle = it }
        isFreshSession = false
    }

    fun loadActiveSessions(): Single<List<ParkingTime>> = parkingTimeRepository.observeActiveAtLocation(locationId.toLong())
        .singleIoToMainThread()

    /** The plates of the parking times active here, one each. */
    fun loadActivePlates(): Single<List<String>> = loadActiveSessions()
        .map { times -> times.mapNotNull { it.firstVehicle?.licensePlate } }

    /** Extends the [index]th parking time active here. */
    fun loadParkingTimeAt(index: Int): Single<ParkingTime> = loadActiveSessions()
        .map { it[index] }
        .doOnSuccess { bindParkingTime(it) }

    fun loadNearbyLocations(): Single<List<Location>> = Single.fromCallable { location?.let { listOf(it) } ?: emptyList() }
        .flatMap { current ->
            val here = current.firstOrNull() ?: return@flatMap Single.just(emptyList<Location>())
            locationRepository.getNearbyLocations(here.latitude.toDouble(), here.longitude.toDouble(), null)
        }
        .doOnSuccess { nearbyLocations = it }
        .singleIoToMainThread()

    fun loadLastOccupancy(): Single<OccupancyHolder.Occupancy> = api.getOccupancies(locationId)
        .map { it.occupancies.first() }
        .singleIoToMainThread()

    /** Reports how full the location is: a level, or else a count of free spaces. */
    fun createOccupancyUpdate(occupancy: Int?, emptySpaces: Int?): Completable =
        api.createOccupancy(OccupancyBody(Occupancy(null, occupancy ?: emptySpaces, locationId)))
            .completableIoToMainThread()

    fun loadVehicle(id: Int): Single<Vehicle> = vehicleRepository.getVehicle(id).singleIoToMainThread()

    /** Saves a vehicle entered on the confirmation screen. */
    fun sendVehicle(vehicle: Vehicle): Single<Vehicle> = vehicleRepository.saveVehicle(vehicle).singleIoToMainThread()

    fun loadState(id: Int): Single<State> = stateRepository.getState(id).singleIoToMainThread()

    /*
     * The cost loaders take the names their callers use (PurchaseConfirmationPresenter and
     * AddNewCardPresenter ask for a session by duration as loadReservationCost and for a
     * reservation as loadSessionCost). Times go out in seconds; ParkingCostApi's parameter names
     * are mapped by what GraphqlParkingCostRepository sends: vehicleId is the rate group, plateIds
     * the vehicles. The promo code is kept in unitNumber.
     */

    /** The cost of a session from [start] to [end]. */
    fun loadReservationCost(locationId: Int, start: DateTime, end: DateTime): Single<ParkingCost> =
        parkingCostRepository.getByDuration(locationId.toLong(), start.millis.millisToSeconds(), end.millis.millisToSeconds(),
            promoCode = unitNumber?.name, vehicleId = rateGroupId, plateIds = vehicle?.idList)
            .doOnSuccess { parkingCost = it }
            .singleIoToMainThread()

    /** The cost of a reservation from [start] to [end]. */
    fun loadSessionCost(locationId: Int, start: DateTime, end: DateTime): Single<ParkingCost> =
        parkingCostRepository.getForReservation(locationId.toLong(), start.millis.millisToSeconds(), end.millis.millisToSeconds(),
            promoCode = unitNumber?.name, vehicleId = rateGroupId, plateIds = vehicle?.idList)
            .doOnSuccess { parkingCost = it }
            .singleIoToMainThread()

    /** The cost of a subscription to the reoccurring rate, starting at [startTime], paid from the wallet. */
    fun loadWalletCost(reoccurringRateId: Long): Single<ParkingCost> =
        parkingCostRepository.getForSubscription(reoccurringRateId, startTime.millis.millisToSeconds(),
            promoCode = unitNumber?.name, plateIds = vehicle?.idList, paymentMethod = PaymentMethod2.WALLET)
            .doOnSuccess { parkingCost = it }
            .singleIoToMainThread()

    /** The cost of a session at the rate. */
    fun loadCostByLocation(rateId: Long): Single<ParkingCost> =
        parkingCostRepository.getSessionByRateId(rateId, promoCode = unitNumber?.name, vehicleId = rateGroupId,
            plateIds = vehicle?.idList)
            .doOnSuccess { parkingCost = it }
            .singleIoToMainThread()
}
