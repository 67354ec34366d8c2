/*
 * Keeps the mutable state of one parking checkout (location, arrival and departure dates, vehicle,
 * rate, promo code, selected add-on products, cost quote and payment choices) and turns it into
 * priced quotes and purchase, rate or extension requests. Fetches return RxJava Singles, and most
 * are moved to the main thread through singleIoToMainThread. Several calls depend on state left by
 * earlier calls. fetchPaymentsAndVehicles fills vehicles before the extension-vehicle lookups can
 * match anything. setSelectedVehicleForExtension must pick a parking time before any extend call.
 * setGooglePayToken must run before the Google Pay variants, and parkingCost must be assigned
 * before the payment choice and product flags reflect a quote.
 */
package app.parking

import android.annotation.SuppressLint
import android.location.Location
import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import analytics.PriceFormatter
import analytics.TimeFormatter
import app.extensions.formatDecimal
import app.extensions.inTimeZone
import app.extensions.millisToSeconds
import app.extensions.observeSingleOnIo
import app.extensions.singleIoToMainThread
import app.extensions.singleSubscribeOnIo
import app.extensions.toSafeString
import app.parking.api.ParkingApi
import app.parking.data.ParkingCostApi
import app.parking.data.ParkingService
import app.parking.data.ParkingTimeRepository
import app.parking.data.RateGroupRepository
import app.parking.data.MarketDao
import app.parking.data.VehicleDao
import app.parking.data.StringResources
import app.parking2.BlackoutChecker
import app.parking2.LocationProvider2
import app.parking2.PaymentMethodSelector
import api.requests.PaymentToken
import io.brasazo.premiumparking.api.models.Blackout
import io.brasazo.premiumparking.api.models.CheckoutPaymentInfo
import io.brasazo.premiumparking.api.models.ContactInfo
import io.brasazo.premiumparking.api.models.DemoCheckoutPaymentInfo
import io.brasazo.premiumparking.api.models.FakeAddVehicle
import io.brasazo.premiumparking.api.models.ParkingCost
import io.brasazo.premiumparking.api.models.PartnerProduct
import io.brasazo.premiumparking.api.models.PaymentInfoState
import io.brasazo.premiumparking.api.models.PeekTravelProductInput
import io.brasazo.premiumparking.api.models.PeekTravelProductPurchaseInput
import io.brasazo.premiumparking.api.models.ProductTicketInput
import io.brasazo.premiumparking.api.room.entity.Market
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.api.room.entity.RateGroup
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.joda.time.DateTime
import app.dto.Session
import java.util.concurrent.TimeUnit

/**
 * Holds the state and business logic of a parking session checkout.
 */


@SuppressLint("CheckResult")
class SessionCheckoutModel(
    val selectedLocation: io.brasazo.premiumparking.api.room.entity.Location,
    private var blackouts: ArrayList<Blackout>?,
    selectedRateId: Long?,
    private var parkingTimeId: Long?,
    val isFromPush: Boolean,
    var arrivalDate: DateTime?,
    var departureDate: DateTime?,
    var selectedVehicle: Vehicle?,
    var selectedRateGroupId: Int?,
    var promoCode: String?,
    private val api: ParkingApi,
    private val paymentInteractor: PaymentMethodSelector,
    private val blackoutInteractor: BlackoutChecker,
    private val parkingCostRepository: ParkingCostApi,
    private val sessionManageRepository: ParkingService,
    private val locationInteractor: LocationProvider2,
    private val parkingTimeRepository: ParkingTimeRepository,
    private val marketRepository: MarketDao,
    private val vehicleRepository: VehicleDao,
    private val rateGroupRepository: RateGroupRepository,
    private val resourceRepository: StringResources
) {

    /**
     * Rate chosen for this checkout; when set, fetchParkingCost quotes by rate and the rate
     * purchase and extension calls can run, and setDurationHours clears it to switch back to
     * duration pricing.
     */
    var selectedRateId: Long? = selectedRateId
        private set

    /**
     * Filled by updateVehicles during fetchPaymentsAndVehicles; because addFakeVehicleIfEmpty
     * appends to this same list instance, it holds the FakeAddVehicle entry when no active
     * vehicles came back, so it is then not empty.
     */
    var vehicles: MutableList<Vehicle> = mutableListOf()
        private set

    /**
     * Read by updateWalletEnabled and recalculateDepartureDate to choose extension behaviour;
     * nothing in this class sets it.
     */
    var isDefinedAsExtension = false


    // Google Pay related properties
    private var googlePayToken: String? = null

    // Parking cost related properties
    var parkingCost: ParkingCost? = null
    /**
     * Length of the range, kept as a DateTime whose millis equal departure minus arrival; for
     * arrival 10:00 and departure 13:00 its millis are 10,800,000, which the purchase and
     * extension calls convert to minutes.
     */
    var duration: DateTime? = null
        private set
    /**
     * Sent as lon/lat with every purchase and extension, and both are null when no location is
     * known.
     */
    private var lastLocation: Location? = null
    /**
     * The active parking time being extended, set only by setSelectedVehicleForExtension; every
     * extend call fails with an error Single while it is null.
     */
    private var parkingTimeToExtend: ParkingTime? = null
    private var maxDepartureDate: DateTime = DateTime(
        System.currentTimeMillis() + TimeUnit.HOURS.toMillis(25)
    )
    /**
     * Attached to each applied peek travel ticket when building the peekTravelUserContact list of
     * the payment-method purchases.
     */
    var contactInfo: ContactInfo = ContactInfo()

    /**
     * Partner product tickets keyed by ticket id, the key applyChooseCounts reads back; values go
     * into cost quotes and purchases.
     */
    private val partnerProduct: MutableMap<String, ProductTicketInput> = mutableMapOf()
    /**
     * Peek travel selections keyed by product id plus duration id, each holding its own ticket map
     * keyed by ticket id.
     */
    private val peekTravelProduct: MutableMap<String, PeekTravelProductInput> = mutableMapOf()

    /**
     * Fills missing dates, moves them into the market's time zone, starts the location lookup and
     * derives duration, in that order, so duration is taken from the converted dates.
     */
    init {

        if (arrivalDate == null) {
            arrivalDate = DateTime.now()
        }

        // Default departure is 25 hours plus 60 minutes after now, so a fresh checkout with no
        // dates spans about 26 hours and duration is about 93,600,000 ms.
        if (departureDate == null) {
            departureDate = DateTime(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(25))
                .plusMinutes(60)
        }

        // If the market is not found by getMarketByIdNow the dates keep their original zone.
        convertDatesToMarketZone()

        // lastLocation is set when this Single succeeds; on error it stays null, which
        // locationLabel reports as "Permission denied".
        locationInteractor.getLastLocation()
            .subscribeBy(onSuccess = {
                lastLocation = it
            }, onError = {
                lastLocation = null
            })

        duration = arrivalDate?.millis?.let { departureDate?.minus(it) }
    }

    // Business Logic Methods - Non-UI specific operations

    fun selectPaymentMethodById(paymentMethodId: Long) {
        // Passes straight to the payment selector; the choice then shows up in
        // defaultPaymentMethod and in the fallback branch of selectPaymentMethod.
        paymentInteractor.selectPaymentMethodById(paymentMethodId)
    }

    fun setLastLocation(location: Location?) {
        this.lastLocation = location
    }

    fun setGooglePayToken(token: String?) {
        this.googlePayToken = token
    }

    /**
     * Quotes by the selected rate when selectedRateId is set, otherwise by the arrival to
     * departure range; both requests carry the wallet flag, promo code, rate group, vehicle plates
     * and the current product selections.
     */
    fun fetchParkingCost(promoCode: String?): Single<ParkingCost> {
        selectedRateId?.let {
            val single = parkingCostRepository.getSessionByRateId(
                rateId = it,
                checkAvailability = canUseWallet(),
                promoCode = promoCode,
                vehicleId = selectedRateGroupId,
                plateIds = selectedVehicle?.idList,
                peekProductTickets = partnerProduct.values.toList(),
                peekProductTravels = peekTravelProduct.values.toList()
            )
            // The early return inside let means the duration request below is built only when
            // selectedRateId is null.
            return single.singleIoToMainThread()
        }
        // checkNotNull throws IllegalStateException while building the request, before any Single
        // exists, if either date is null.
        val single = parkingCostRepository.getByDuration(
            locationId = selectedLocation.locationID.toLong(),
            startDate = checkNotNull(arrivalDate).millis.millisToSeconds(),
            endDate = checkNotNull(departureDate).millis.millisToSeconds(),
            checkAvailability = canUseWallet(),
            promoCode = promoCode,
            vehicleId = selectedRateGroupId,
            plateIds = selectedVehicle?.idList,
            peekProductTickets = partnerProduct.values.toList(),
            peekProductTravels = peekTravelProduct.values.toList()
        )
        return single.singleIoToMainThread()
    }


    // Payment related logic
    fun resolvePaymentMethod(): PaymentMethod? =
        paymentInteractor.selectPaymentMethodOrNull(parkingCost, parkingTimeToExtend)

    /**
     * Re-evaluated on each read against the current blackouts and arrivalDate.
     */
    val blackoutDisplay: Blackout.Display? get() =
        blackoutInteractor.findActiveBlackout(blackouts, arrivalDate)

    /**
     * Coordinates are formatted with formatDecimal(6); without a last location the label is the
     * fixed text "Permission denied".
     */
    val locationLabel: String get() = lastLocation?.let {
        val lat = it.latitude.formatDecimal(6)
        val lng = it.longitude.formatDecimal(6)
        "Lat: $lat, Lon: $lng"
    } ?: "Permission denied"

    /**
     * Demo locations always report 0.0; otherwise the quoted availableWalletBalance wins, then the
     * wallet payment method's balance, then 0.0 when neither exists.
     */
    fun getWalletBalance(): Double =
        if (selectedLocation.isDemo) 0.0 else parkingCost?.availableWalletBalance
            ?: paymentInteractor.findWalletPaymentMethod()?.balance ?: 0.0

    /**
     * Returns whatever the selector's needsPaymentMethod decides for the current wallet balance
     * and quote.
     */
    fun canCoverTotal(): Boolean =
        paymentInteractor.needsPaymentMethod(getWalletBalance(), parkingCost)

    /**
     * The interactor flag is the one written by setWalletEnabled and updateWalletEnabled, so
     * calling those changes what later quotes and purchases send as the wallet flag; demo
     * locations always get false.
     */
    fun canUseWallet(): Boolean = paymentInteractor.isWalletEnabled && !selectedLocation.isDemo

    /**
     * When extending, the wallet is used unless the extended session was paid with a saved card.
     */
    fun updateWalletEnabled(): Boolean {
        // For an extension, a missing parkingTimeToExtend or a payment without a card method id
        // enables the wallet; only a card payment with a non-null paymentMethodId disables it, and
        // canUseWallet is not consulted in this branch.
        val useWallet = if (isDefinedAsExtension) {
            val payment = parkingTimeToExtend?.payment
            !(payment != null && payment.isCard && payment.paymentMethodId != null)
        } else {
            canUseWallet()
        }
        // Writes the result to the interactor, so subsequent canUseWallet calls reflect it.
        setWalletEnabled(useWallet)
        return useWallet
    }

    // Vehicle related business logic
    private fun findMatchingVehicle(
        times: List<ParkingTime>,
        vehicles: List<Vehicle>
    ): Vehicle? {
        // Scans times in order and, within each, vehicles in order, returning the first vehicle
        // that is not the currently selected one and is the first vehicle of some active time;
        // with times [T1 car 5] and vehicles [5, 7] while 5 is selected, no match is found and
        // null is returned.
        for (time in times) {
            for (vehicle in vehicles) {
                val selected = selectedVehicle
                if (!(selected != null && vehicle.vehicleId == selected.vehicleId) &&
                    time.firstVehicle?.vehicleId == vehicle.vehicleId
                ) {
                    return vehicle
                }
            }
        }
        return null
    }

    // Duration management
    fun setDurationHours(hours: Int) {
        // Example: arrival 10:00 and hours 3 give departure 13:00 and duration millis 10,800,000;
        // with a null arrival both become null.
        departureDate = arrivalDate?.plusHours(hours)
        duration = arrivalDate?.millis?.let { departureDate?.minus(it) }
        // Clearing the rate makes the next fetchParkingCost quote by duration and makes the rate
        // purchase and extension calls return errors.
        selectedRateId = null
    }


    val defaultPaymentMethod: PaymentMethod? get() = paymentInteractor.selectedPaymentMethod

    // Parking time resolution
    fun hasParkingTime(): Boolean = parkingTimeId != null

    @VisibleForTesting
    fun selectPaymentMethod(): PaymentMethod? = when {
        selectedLocation.isDemo && parkingCost?.total == 0.0 -> paymentInteractor.createCardPaymentMethod()
        parkingCost?.total == 0.0 -> paymentInteractor.findWalletPaymentMethod()
        else -> paymentInteractor.selectedPaymentMethod
    }

    /**
     * Looked up from the repository on every read, and null when no parkingTimeId was given.
     */
    val parkingTime: ParkingTime? get() = parkingTimeId?.let { parkingTimeRepository.getById(it) }

    /**
     * Moves the current range to start at the departure date when extending, or at now otherwise,
     * keeping its duration.
     */
    fun recalculateDepartureDate() {
        // Example: duration 2 hours while extending with departure 15:00 gives a new range of
        // 15:00 to 17:00, passed through the market zone conversion; a null duration leaves the
        // dates untouched and duration itself is not recomputed.
        duration?.let { range ->
            val start = if (isDefinedAsExtension) departureDate else DateTime.now()
            val end = start?.plus(range.millis)
            convertDatesToMarketZone(start, end)
        }
    }

    // Wallet icon resource
    @DrawableRes
    fun getWalletIconRes(balance: Double): Int =
        if (balance == 0.0) io.brasazo.premiumparking.R.drawable.ic_payment_wallet_empty else io.brasazo.premiumparking.R.drawable.ic_payment_wallet


    // Data fetching
    fun fetchPaymentsAndVehicles(): Single<Pair<List<PaymentMethod>, List<Vehicle>>> =
        Single.zip(fetchPaymentMethods(), fetchVehicles()) { methods, vehicles -> methods to vehicles }
            .singleIoToMainThread()

    /**
     * Side effect: filterPaymentMethods stores the list in the payment selector and returns the
     * selector's list rather than the response list.
     */
    private fun fetchPaymentMethods(): Single<List<PaymentMethod>> =
        api.getPaymentMethods()
            .map(::extractPaymentMethods)
            .map(::filterPaymentMethods)

    fun fetchRateGroups(): Single<List<RateGroup>> =
        rateGroupRepository.observeRateGroups(selectedLocation.locationID).singleIoToMainThread()

    fun getVehicle(vehicleId: Int): Single<Vehicle> =
        vehicleRepository.getVehicle(vehicleId).singleIoToMainThread()

    fun findExtensionVehicle(): Vehicle? {
        // Returns null until vehicles has been loaded, otherwise delegates to findMatchingVehicle
        // against the parking times active at this location.
        val times = parkingTimeRepository.getActiveAtLocation(selectedLocation.locationID.toLong())
        return if (vehicles.isNotEmpty() && times.isNotEmpty()) findMatchingVehicle(
            times,
            vehicles
        ) else null
    }

    fun setSelectedVehicleForExtension(vehicle: Vehicle): Boolean {
        // Cleared first so a failed match leaves no parking time to extend.
        parkingTimeToExtend = null
        val active = parkingTimeRepository.getActiveAtLocation(selectedLocation.locationID.toLong())
        if (vehicles.isEmpty() || active.isEmpty()) return false
        val times = active.toTypedArray()
        for (t in times) {
            // On the first active time whose first vehicle matches, the dates are copied from that
            // time and it becomes parkingTimeToExtend; duration is left as it was.
            if (vehicle.vehicleId == t.firstVehicle?.vehicleId) {
                setDatesFromParkingTime(t)
                parkingTimeToExtend = t
                return true
            }
        }
        return false
    }

    // Formatting
    fun formatPrice(value: Double): String = resourceRepository.formatCurrency(value)
    fun formatPriceCompact(value: Double): String = resourceRepository.formatPrice(value)
    val formattedTotal: String? get() = parkingCost?.total?.let { PriceFormatter.formatDecimalPrice(it) }
    val checkoutPaymentInfo: PaymentInfoState get() =
        if (selectedLocation.isDemo) DemoCheckoutPaymentInfo else CheckoutPaymentInfo

    fun getBlackoutMessage(
        name: String,
        startsAt: String,
        endsAt: String
    ): String {
        return resourceRepository.getFormattedString(
            io.brasazo.premiumparking.R.string.blackout_message,
            name, startsAt, endsAt, selectedLocation.name
        )
    }

    /**
     * Merges the chosen products into the current selection; tickets with a quantity of zero are dropped.
     */
    fun addProducts(
        partnerProduct: Map<String, ProductTicketInput>,
        peekTravelProduct: Map<String, PeekTravelProductInput>
    ) {
        // Incoming entries overwrite existing ones, then every incoming key with quantity 0 is
        // removed, so existing {A:2} plus incoming {A:0, B:1} leaves {B:1}.
        this.partnerProduct.putAll(partnerProduct)
        for ((key, value) in partnerProduct) {
            if (value.quantity == 0) {
                this.partnerProduct.remove(key)
            }
        }
        for ((key, value) in peekTravelProduct) {
            // For a product already selected, the incoming tickets are merged into the stored
            // ticket map, then zero-quantity tickets are removed and the product is dropped once
            // its tickets are empty.
            if (this.peekTravelProduct.containsKey(key)) {
                peekTravelProduct[key]?.let { input ->
                    this.peekTravelProduct[key]?.tickets?.putAll(input.tickets)
                }
                for ((ticketKey, ticketInput) in value.tickets) {
                    if (ticketInput.quantity == 0) {
                        this.peekTravelProduct[key]?.tickets?.remove(ticketKey)
                    }
                    // This check runs once per incoming ticket, so an incoming entry with no
                    // tickets leaves the stored product unchanged.
                    if (this.peekTravelProduct[key]?.tickets.isNullOrEmpty()) {
                        this.peekTravelProduct.remove(key)
                    }
                }
                continue
            }
            // A new product stores the incoming object itself, so removing its zero-quantity
            // tickets also changes the map the caller passed in; a product whose tickets are all
            // zero is not kept.
            this.peekTravelProduct[key] = value
            value.tickets.entries.removeAll { it.value.quantity == 0 }
            if (value.tickets.isEmpty()) this.peekTravelProduct.remove(key)
        }
    }

    /**
     * Writes chooseCount on every ticket of the given product in place and returns the same
     * instance, reading quantities from the selections saved by addProducts and using 0 where
     * nothing is selected.
     */
    fun applyChooseCounts(product: PartnerProduct): PartnerProduct {
        product.availableStartTimes.forEach { startTime ->
            startTime.durations.forEach { duration ->
                duration.tickets.forEach { ticket ->
                    ticket.chooseCount = if (product.isPeekTravel) {
                        // The key must be built the same way as the keys under which the travel
                        // product was stored in peekTravelProduct, or every count reads 0.
                        val key = product.id + duration.id
                        peekTravelProduct[key]?.tickets?.get(ticket.id)?.quantity ?: 0
                    } else partnerProduct[ticket.id]?.quantity ?: 0
                }
            }
        }
        return product
    }



    /**
     * Sets applied on each product of the quote to whether any applied ticket names its id; when
     * the quote has no applied tickets the existing flags are left as they are, and without a
     * quote the list is empty.
     */
    val partnerProducts: List<PartnerProduct> get() {
        val cost = parkingCost
        cost?.let {
            if (it.appliedTickets.isNotEmpty()) {
                it.partnerProduct.forEach { product ->
                    val foundProduct =
                        it.appliedTickets.firstOrNull { ticket -> ticket.partnerProductId == product.id }
                    product.applied = foundProduct != null
                }
            }
            return it.partnerProduct ?: emptyList()
        }
        return emptyList()
    }

    /**
     * False when there is no quote or no applied ticket with isPeekTravel set to true.
     */
    fun hasPeekTravelTicket(): Boolean = parkingCost?.appliedTickets?.find {
        it.isPeekTravel == true
    } != null

    /**
     * The demo flag is passed as walletPayWithoutUpdate, and the result is whatever
     * addGooglePayIfMissing returns.
     */
    fun isCheckoutAllowed(): Boolean = paymentInteractor.addGooglePayIfMissing(walletPayWithoutUpdate = selectedLocation.isDemo)

    // Purchase operations
    @SuppressLint("SuspiciousIndentation")
    fun purchaseParkingWithPaymentMethod(): Single<Session> {
        // Minutes of the duration, truncated to Int, are sent as durationMinutes despite the local
        // name.
        val days = TimeFormatter.toEpochMinutes(duration).toInt()
        // A missing vehicle, departure or payment method yields an error Single with a bare
        // Throwable, and no request is made.
        val selectedVehicle = selectedVehicle ?: return Single.error(Throwable())
        val departureDate = departureDate ?: return Single.error(Throwable())
        val paymentMethod = selectPaymentMethod() ?: return Single.error(Throwable())
        // productTickets is null rather than an empty list when no partner tickets are selected,
        // and peekTravelUserContact is null when there is no quote.
        return sessionManageRepository.purchaseParking(
            locationId = selectedLocation.locationID,
            departureSec = departureDate.millis.millisToSeconds(),
            vehicleId = selectedVehicle.vehicleId,
            paymentKey = paymentMethod.payment,
            useWallet = canUseWallet(),
            promoCode = promoCode,
            durationMinutes = days,
            rateGroupId = selectedRateGroupId,
            lon = lastLocation?.longitude,
            lat = lastLocation?.latitude,
            productTickets = partnerProduct.values.takeIf { it.isNotEmpty() }?.toList(),
            peekTravelUserContact = parkingCost?.appliedTickets?.filter { it.isPeekTravel == true }
                ?.map { PeekTravelProductPurchaseInput(it.externalProductId.toSafeString(), contactInfo) }
                ?.toList()
        )
    }

    /**
     * Same request as the payment-method purchase but paid with the stored Google Pay token and
     * without product tickets or travel contacts.
     */
    fun purchaseParkingWithGooglePay(): Single<Session> {
        val days = TimeFormatter.toEpochMinutes(duration).toInt()
        val selectedVehicle = selectedVehicle ?: return Single.error(Throwable())
        val departureDate = departureDate ?: return Single.error(Throwable())
        val googlePayToken = googlePayToken ?: return Single.error(Throwable())
        return sessionManageRepository.purchaseParking(
            locationId = selectedLocation.locationID,
            departureSec = departureDate.millis.millisToSeconds(),
            vehicleId = selectedVehicle.vehicleId,
            paymentKey = PaymentToken.createWithGPToken(googlePayToken),
            useWallet = canUseWallet(),
            promoCode = promoCode,
            durationMinutes = days,
            rateGroupId = selectedRateGroupId,
            lon = lastLocation?.longitude,
            lat = lastLocation?.latitude
        )
    }

    // Rate purchase operations
    fun purchaseRateWithPaymentMethod(): Single<Session> {
        // Requires a rate, so it fails after setDurationHours has cleared selectedRateId; no
        // departure date or duration is sent because the rate defines the range.
        val rateId = selectedRateId ?: return Single.error(Throwable())
        val selectedVehicle = selectedVehicle ?: return Single.error(Throwable())
        val paymentMethod = selectPaymentMethod() ?: return Single.error(Throwable())
        val payment = sessionManageRepository.purchaseRate(
            locationId = selectedLocation.locationID,
            rateId = rateId,
            vehicleId = selectedVehicle.vehicleId,
            paymentKey = paymentMethod.payment,
            isWallet = canUseWallet(),
            promoCode = promoCode,
            rateGroupId = selectedRateGroupId,
            lon = lastLocation?.longitude,
            lat = lastLocation?.latitude,
            productTickets = partnerProduct.values.takeIf { it.isNotEmpty() }?.toList(),
            peekTravelUserContact = parkingCost?.appliedTickets?.filter { it.isPeekTravel == true }
                ?.map { PeekTravelProductPurchaseInput(it.externalProductId.toSafeString(), contactInfo) }
                ?.toList()
        )
        return payment
    }

    /**
     * Rate purchase paid with the Google Pay token; the token must have been set through
     * setGooglePayToken.
     */
    fun purchaseRateWithGooglePay(): Single<Session> {
        val rateId = selectedRateId ?: return Single.error(Throwable())
        val selectedVehicle = selectedVehicle ?: return Single.error(Throwable())
        val googlePayToken = googlePayToken ?: return Single.error(Throwable())
        return sessionManageRepository.purchaseRate(
            locationId = selectedLocation.locationID,
            rateId = rateId,
            vehicleId = selectedVehicle.vehicleId,
            paymentKey = PaymentToken.createWithGPToken(googlePayToken),
            isWallet = canUseWallet(),
            promoCode = promoCode,
            rateGroupId = selectedRateGroupId,
            lon = lastLocation?.longitude,
            lat = lastLocation?.latitude
        )
    }

    // Extension operations
    fun extendWithPaymentMethod(): Single<Session> {
        // Extends the session in parkingTimeToExtend up to the current departureDate, using its
        // orderNumber as the parking number.
        val days = TimeFormatter.toEpochMinutes(duration).toInt()
        val selectedVehicle = selectedVehicle ?: return Single.error(Throwable())
        val departureDate = departureDate ?: return Single.error(Throwable())
        val paymentMethod = selectPaymentMethod() ?: return Single.error(Throwable())
        // A null parkingTimeToExtend makes the let result null, so the elvis returns an error
        // Single instead.
        val payment = parkingTimeToExtend?.let {
            sessionManageRepository.extendParking(
                parkingNumber = it.orderNumber,
                departureSec = departureDate.millis.millisToSeconds(),
                isWallet = canUseWallet(),
                vehicleId = selectedVehicle.vehicleId.toLong(),
                paymentKey = paymentMethod.payment,
                promoCode = promoCode,
                durationMinutes = days,
                lon = lastLocation?.longitude,
                lat = lastLocation?.latitude
            )
        } ?: return Single.error(Throwable())

        return payment
    }

    /**
     * Google Pay extension; here the parking number passed to extendParking is parkingTimeId.
     */
    fun extendWithGooglePay(): Single<Session> {
        val days = TimeFormatter.toEpochMinutes(duration).toInt()
        val selectedVehicle = selectedVehicle ?: return Single.error(Throwable())
        val departureDate = departureDate ?: return Single.error(Throwable())
        val googlePayToken = googlePayToken ?: return Single.error(Throwable())
        val payment = parkingTimeToExtend?.let {
            sessionManageRepository.extendParking(
                parkingNumber = it.parkingTimeId,
                departureSec = departureDate.millis.millisToSeconds(),
                isWallet = canUseWallet(),
                vehicleId = selectedVehicle.vehicleId.toLong(),
                paymentKey = PaymentToken.createWithGPToken(googlePayToken),
                promoCode = promoCode,
                durationMinutes = days,
                lon = lastLocation?.longitude,
                lat = lastLocation?.latitude
            )
        } ?: return Single.error(Throwable())
        return payment
    }

    /**
     * Extends the chosen parking time by rate instead of by departure date.
     */
    fun extendRateWithPaymentMethod(): Single<Session> {
        val rateId = selectedRateId ?: return Single.error(Throwable())
        val selectedVehicle = selectedVehicle ?: return Single.error(Throwable())
        val paymentMethod = selectPaymentMethod() ?: return Single.error(Throwable())
        val payment = parkingTimeToExtend?.let {
            sessionManageRepository.extendRate(
                parkingNumber = it.orderNumber,
                rateId = rateId,
                isWallet = canUseWallet(),
                vehicleId = selectedVehicle.vehicleId.toLong(),
                paymentKey = paymentMethod.payment,
                promoCode = promoCode,
                lon = lastLocation?.longitude,
                lat = lastLocation?.latitude
            )
        } ?: return Single.error(Throwable())
        return payment
    }

    /**
     * Rate extension paid with the Google Pay token, passing parkingTimeId as the parking number.
     */
    fun extendRateWithGooglePay(): Single<Session> {
        val rateId = selectedRateId ?: return Single.error(Throwable())
        val selectedVehicle = selectedVehicle ?: return Single.error(Throwable())
        val googlePayToken = googlePayToken ?: return Single.error(Throwable())
        val payment = parkingTimeToExtend?.let {
            sessionManageRepository.extendRate(
                parkingNumber = it.parkingTimeId,
                rateId = rateId,
                isWallet = canUseWallet(),
                vehicleId = selectedVehicle.vehicleId.toLong(),
                paymentKey = PaymentToken.createWithGPToken(googlePayToken),
                promoCode = promoCode,
                lon = lastLocation?.longitude,
                lat = lastLocation?.latitude
            )
        } ?: return Single.error(Throwable())
        return payment
    }


    /**
     * updateVehicles saves the list to the repository and stores it in vehicles before
     * addFakeVehicleIfEmpty runs.
     */
    private fun fetchVehicles(): Single<List<Vehicle>> =
        vehicleRepository.observeActiveVehicles()
            .map(::updateVehicles)
            .map(::addFakeVehicleIfEmpty)

    private fun filterPaymentMethods(methods: List<PaymentMethod>): List<PaymentMethod> {
        // Demo locations hand the selector an empty list, so the list returned is whatever the
        // selector keeps after that.
        paymentInteractor.setPaymentMethods(if (selectedLocation.isDemo) arrayListOf() else methods)
        return paymentInteractor.paymentMethods
    }

    private fun updateVehicles(vehicles: List<Vehicle>): MutableList<Vehicle> {
        vehicleRepository.update(vehicles)
        val mutableVehicles = vehicles.toMutableList()
        this.vehicles = mutableVehicles
        return mutableVehicles
    }

    /**
     * An empty result gets one FakeAddVehicle entry so the vehicle list is never empty.
     */
    private fun addFakeVehicleIfEmpty(vehicles: MutableList<Vehicle>): List<Vehicle> {
        if (vehicles.isEmpty()) {
            vehicles.add(FakeAddVehicle())
        }
        return vehicles
    }

    private fun extractPaymentMethods(response: PaymentMethod.MultipleHolder): List<PaymentMethod> =
        response.paymentMethods

    /**
     * Copies the times of the parking time being extended; duration is not updated here.
     */
    private fun setDatesFromParkingTime(parkingTime: ParkingTime) {
        arrivalDate = DateTime(parkingTime.arrivalDate)
        departureDate = DateTime(parkingTime.departureDate)
    }

    /**
     * Unlike the other fetches, it ends with observeSingleOnIo and singleSubscribeOnIo rather than
     * singleIoToMainThread.
     */
    fun fetchMarketName(): Single<String> =
        marketRepository.getMarketById(selectedLocation.marketID)
            .map(::marketName)
            .observeSingleOnIo()
            .singleSubscribeOnIo()

    private fun marketName(market: Market): String = market.name

    /**
     * Defaults read the current fields, so a plain call re-zones the stored dates, while
     * recalculateDepartureDate passes a shifted range; if getMarketByIdNow returns null nothing is
     * assigned.
     */
    fun convertDatesToMarketZone(
        arrivalDate: DateTime? = this.arrivalDate,
        departureDate: DateTime? = this.departureDate
    ) {

        marketRepository.getMarketByIdNow(selectedLocation.marketID)?.let {
            this.arrivalDate = arrivalDate?.inTimeZone(it.tzInfoName)
            this.departureDate = departureDate?.inTimeZone(it.tzInfoName)
        }
    }


    /**
     * Changes the flag read by canUseWallet and so the wallet flag sent with later quotes and
     * purchases.
     */
    fun setWalletEnabled(enabled: Boolean) {
        paymentInteractor.isWalletEnabled = enabled
    }


    /**
     * Includes every constructor argument and the mutable checkout state, with the two product
     * maps appended from a second string literal.
     */
    override fun toString(): String {
        return "SessionCheckoutModel(selectedLocation=$selectedLocation, blackouts=$blackouts, selectedRateId=$selectedRateId, parkingTimeId=$parkingTimeId, isFromPush=$isFromPush, arrivalDate=$arrivalDate, departureDate=$departureDate, selectedVehicle=$selectedVehicle, selectedRateGroupId=$selectedRateGroupId, promoCode=$promoCode, api=$api, paymentInteractor=$paymentInteractor, blackoutInteractor=$blackoutInteractor, parkingCostRepository=$parkingCostRepository, sessionManageRepository=$sessionManageRepository, locationInteractor=$locationInteractor, parkingTimeRepository=$parkingTimeRepository, marketRepository=$marketRepository, vehicleRepository=$vehicleRepository, rateGroupRepository=$rateGroupRepository, resourceRepository=$resourceRepository, vehicles=$vehicles, definedAsExtension=$isDefinedAsExtension, googlePayToken=$googlePayToken, parkingCost=$parkingCost, duration=$duration, lastLocation=$lastLocation, parkingTimeToExtend=$parkingTimeToExtend, contactInfo=$contactInfo, partnerProduct=$partnerProduct, " + "peekTravelProduct=$peekTravelProduct)"
    }

}
