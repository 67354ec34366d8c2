/*
 * Holds the checkout state for starting a parking session at one selected location: vehicle,
 * duration, coupon code, reminder, the fetched parking cost, a GP token and the last device
 * location. Fetch methods load cost, payment methods with vehicles, rate groups, reminder options
 * and the market, and most of them hand results to the main thread. Payment choices are delegated
 * to PaymentMethodSelector and read the stored parkingCost, so the cost should be fetched before
 * resolving a payment method or checking the wallet. Both session starters end in createSession,
 * which needs a vehicle. Demo locations get an empty payment list and zero wallet balance, and are
 * never payable.
 */
package app.parking

import android.annotation.SuppressLint
import android.location.Location
import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import app.parking.api.ParkingApi
import app.dto.Reminder
import app.dto.Session
import app.extensions.formatDecimal
import app.extensions.singleIoToMainThread
import app.extensions.observeSingleOnMainThread
import app.extensions.singleSubscribeOnIo
import analytics.PriceFormatter
import app.parking2.BlackoutChecker
import app.parking2.LocationProvider2
import app.parking2.VehicleProvider
import app.parking2.PaymentMethodSelector
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.Blackout
import io.brasazo.premiumparking.api.models.FakeAddVehicle
import io.brasazo.premiumparking.api.models.ParkingCost
import io.brasazo.premiumparking.api.room.entity.Market
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.api.room.entity.RateGroup
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.joda.time.DateTime
import app.parking.data.MarketDao
import app.parking.data.ParkingCostApi
import app.parking.data.ParkingService
import app.parking.data.RateGroupRepository
import app.parking.data.StringResources
import app.parking.data.VehicleDao
import api.requests.PaymentToken

/**
 * The lint suppression covers the init subscription, whose Disposable is not kept.
 */
@SuppressLint("CheckResult")
class ParkingSessionViewModel(@get:JvmName("selectedLocationValue") val selectedLocation: io.brasazo.premiumparking.api.room.entity.Location,
                              private var blackouts: ArrayList<Blackout>?,
                              @get:JvmName("vehicleValue") @set:JvmName("vehicleValue") var vehicle: Vehicle?,
                              @get:JvmName("durationValue") @set:JvmName("durationValue") var durationMinutes: Int?,
                              @get:JvmName("couponCodeValue") @set:JvmName("couponCodeValue") var couponCode: String?,
                              private val api: ParkingApi,
                              private val paymentInteractor: PaymentMethodSelector,
                              private val blackoutInteractor: BlackoutChecker,
                              private val dateTimeFormatterInteractor: DateFormatter,
                              private val vehiclesInteractor: VehicleProvider,
                              private val parkingCostRepository: ParkingCostApi,
                              private val sessionManageRepository: ParkingService,
                              private val vehicleRepository: VehicleDao,
                              private val rateGroupRepository: RateGroupRepository,
                              private val locationInteractor: LocationProvider2,
                              private val marketRepository: MarketDao,
                              private val resourceRepository: StringResources
) {

    // Set only through setGPToken and read only by startSessionWithToken, which fails while it is
    // null.
    private var gpToken: String? = null
    // Written by fetchParkingCost or setParkingCost; wallet balance, formatted total and payment
    // selection all read it, and each treats null as "no cost yet".
    @get:JvmName("parkingCostValue") @set:JvmName("parkingCostValue") var parkingCost: ParkingCost? = null
    @get:JvmName("reminderValue") @set:JvmName("reminderValue") var reminder: Reminder? = null
    // Device position from the init lookup or setLocation; it supplies the coordinates sent by
    // createSession and the text from formatLocation.
    private var location: Location? = null

    // Runs once on construction; a failed lookup stores null, so formatLocation then returns an
    // empty string and sessions start without coordinates.
    init {
        locationInteractor.getLastLocation()
            .subscribeBy(
                onSuccess = this::setLocation,
                onError = { setLocation(null) },
            )
    }

    fun formatCurrency(amount: Double) = PriceFormatter.formatPrice(price = amount)

    fun setReminder(reminder: Reminder?) {
        this.reminder = reminder
    }

    fun setParkingCost(parkingCost: ParkingCost?) {
        this.parkingCost = parkingCost
    }

    fun getParkingCost(): ParkingCost? {
        return parkingCost
    }

    fun setLocation(location: Location?) {
        this.location = location
    }

    fun setDurationMinutes(durationMinutes: Int?) {
        this.durationMinutes = durationMinutes
    }

    fun getDurationMinutes(): Int? = durationMinutes

    fun getSelectedLocation(): io.brasazo.premiumparking.api.room.entity.Location = selectedLocation

    fun getReminder(): Reminder? = reminder

    fun getVehicle(): Vehicle? = vehicle

    fun setCouponCode(couponCode: String?) {
        this.couponCode = couponCode
    }

    fun getCouponCode(): String? = couponCode

    fun setGPToken(gpToken: String?) {
        this.gpToken = gpToken
    }

    fun setVehicle(vehicle: Vehicle?) {
        this.vehicle = vehicle
    }

    // The rate id is the location id widened to Long, and checkAvailability follows isPayable. The
    // cost is stored inside map, so parkingCost changes only when the request succeeds and the
    // Single is subscribed.
    fun fetchParkingCost(promoCode: String?): Single<ParkingCost> {
        val vehicleIDs = vehicle?.idList
        return parkingCostRepository
            .getSessionByRateIdBasic(
                rateId = selectedLocation.locationID.toLong(),
                checkAvailability = isPayable(),
                promoCode = promoCode,
                vehicleId = durationMinutes,
                plateIds = vehicleIDs
            )
            .map { cost -> parkingCost = cost; return@map cost }
            .singleIoToMainThread()
    }

    // Demo locations swap the server list for an empty one. The list is handed to the selector,
    // and the selector's own paymentMethods are returned. No threading is applied here;
    // fetchCheckoutData adds it.
    private fun fetchPayments(): Single<List<PaymentMethod>> {
        return api
            .getPaymentMethods()
            .map { it.paymentMethods }
            .map { list -> if (selectedLocation.isDemo) arrayListOf<PaymentMethod>() else list }
            .map { paymentInteractor.setPaymentMethods(it); paymentInteractor.paymentMethods }
    }

    // Each emitted list is written back through update, then copied to a mutable list so the
    // placeholder can be appended. After this step the result is never empty.
    private fun fetchVehicles(): Single<List<Vehicle>> {
        return vehicleRepository.observeActiveVehicles()
            .map { vehicleRepository.update(it); it.toMutableList() }
            // With no vehicles, offer a placeholder entry for adding one
            .map { if (it.isEmpty()) it.add(FakeAddVehicle()); return@map it }
    }

    // Emits only when both sources succeed; a failure in either fails the pair.
    fun fetchCheckoutData(): Single<Pair<List<PaymentMethod>, List<Vehicle>>> {
        return Single
            .zip(fetchPayments(), fetchVehicles(), { methods, vehicles -> methods to vehicles })
            .singleIoToMainThread()
    }

    fun fetchRateGroups(): Single<List<RateGroup>> {
        return rateGroupRepository
            .getRateGroups(selectedLocation.locationID)
            .singleIoToMainThread()
    }

    fun fetchStartStopReminders(): Single<List<Reminder>> {
        return api
            .getStartStopSessionNotifications()
            .map { it.pushFrequencyOptions }
            .singleIoToMainThread()
    }

    fun fetchMarket(): Single<Market> {
        return marketRepository.getMarketById(selectedLocation.marketID)
            .singleSubscribeOnIo()
            .observeSingleOnMainThread()
    }

    // Fills blackout_message with the blackout name, formatted start, formatted end and location
    // name, in that order.
    fun formatBlackoutMessage(blackout: Blackout.Display): String {
        return resourceRepository.getFormattedString(
            R.string.blackout_message,
            blackout.name,
            dateTimeFormatterInteractor.formatDate(blackout.starts),
            dateTimeFormatterInteractor.formatDate(blackout.ends),
            selectedLocation.name
        )
    }

    // Evaluated against the current time on every read. A null blackouts list is passed through
    // unchanged.
    val activeBlackout: Blackout.Display? get() {
        return blackoutInteractor.findActiveBlackout(blackouts, DateTime.now())
    }

    // Falls back in order: the cost's availableWalletBalance, then the wallet payment method's
    // balance, then 0.0. For example, with no cost loaded and a wallet balance of 12.5, the result
    // is 12.5.
    fun getWalletBalance(): Double {
        if (selectedLocation.isDemo) {
            return 0.0
        }
        return parkingCost?.availableWalletBalance
            ?: paymentInteractor.findWalletPaymentMethod()?.balance ?: 0.0
    }

    val paymentMethod: PaymentMethod? get() = paymentInteractor.selectedPaymentMethod

    // Sent both as checkAvailability when fetching the cost and as payable when starting a
    // session.
    fun isPayable() = paymentInteractor.isWalletEnabled && !selectedLocation.isDemo

    // Null until a cost has been loaded.
    fun formattedTotal(): String? {
        return parkingCost?.total
            ?.let { PriceFormatter.formatDecimalPrice(it) }
    }

    @DrawableRes
    fun getWalletIcon(balance: Double): Int {
        // The comparison is exact, so any nonzero balance, negative ones included, gets the filled
        // wallet icon.
        return if (balance != 0.0) R.drawable.ic_payment_wallet
        else R.drawable.ic_payment_wallet_empty
    }

    fun resolvePaymentForCost(): PaymentMethod? {
        return paymentInteractor.selectPaymentMethodForCost(parkingCost)
    }

    fun isWalletSufficient(): Boolean {
        return paymentInteractor.needsPaymentMethod(getWalletBalance(), parkingCost)
    }

    fun isDemoPaymentAllowed(): Boolean {
        return paymentInteractor.addGooglePayIfMissing(selectedLocation.isDemo)
    }

    // Demo locations get a newly created card method when the total is exactly 0.0, and the
    // selected method otherwise. Elsewhere the wallet is used only when the total is 0.0 and the
    // balance is strictly above totalWithoutDiscount. For example, with a total of 0.0, a
    // totalWithoutDiscount of 4.0 and a balance of 5.0 the wallet is used; with a balance of 4.0
    // the selected method is used. With no cost loaded the total check fails, so the selected
    // method is returned.
    @VisibleForTesting
    fun resolvePaymentMethod(): PaymentMethod? {
        if (selectedLocation.isDemo) {
            return if (parkingCost?.total == 0.0) {
                paymentInteractor.createCardPaymentMethod()
            } else {
                paymentInteractor.selectedPaymentMethod
            }
        }
        if (parkingCost?.total == 0.0 && getWalletBalance() > (parkingCost?.totalWithoutDiscount ?: 0.0)) {
            return paymentInteractor.findWalletPaymentMethod()
        }
        return paymentInteractor.selectedPaymentMethod
    }

    fun setWalletEnabled(enabled: Boolean) {
        paymentInteractor.isWalletEnabled = enabled
    }

    fun setAmount(walletAmount: Long) {
        paymentInteractor.selectPaymentMethodById(walletAmount)
    }

    // Fails with a bare Throwable when no payment method can be resolved.
    fun startPaymentSession(): Single<Session> {
        val payment = resolvePaymentMethod()
        return if (payment != null) {
            createSession(payment.payment)
        } else Single.error(Throwable())
    }

    // The stored token is wrapped in a PaymentToken; with no token set the call fails with a bare
    // Throwable.
    fun startSessionWithToken(): Single<Session> {
        return gpToken?.let {
            val token = PaymentToken.createWithGPToken(it)
            createSession(token)
        } ?: Single.error(Throwable())
    }

    fun fetchVehicleForLocation() = vehiclesInteractor
        .findVehicleInUse(selectedLocation.locationID.toLong(), vehicle)

    fun fetchVehicle(vehicleId: Int): Single<Vehicle> =
        vehicleRepository.getVehicle(vehicleId).singleIoToMainThread()

    // Prints both coordinates to six decimal places, or an empty string when no location is known.
    fun formatLocation(): String {
        return location
            ?.let { "Lat: ${it.latitude.formatDecimal(6)}, Lon: ${it.longitude.formatDecimal(6)}" }
            ?: ""
    }

    // The vehicle is read at call time. The reminder defaults to 0 minutes, and latitude and
    // longitude stay null when no location is known.
    private fun createSession(paymentToken: PaymentToken): Single<Session> {
        val vehicle = vehicle ?: return Single.error(Throwable())
        return sessionManageRepository.startSession(
            locationId = selectedLocation.locationID,
            vehicleId = vehicle.vehicleId,
            paymentToken = paymentToken,
            reminder = reminder?.minutes ?: 0,
            payable = isPayable(),
            couponCode = couponCode,
            durationMinutes = durationMinutes,
            long = location?.longitude,
            lat = location?.latitude,
        )
    }
}
