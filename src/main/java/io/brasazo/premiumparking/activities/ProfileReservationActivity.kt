/*
 * Lets the user check out and buy one reservation at a location. Every input comes from launch
 * extras that are read lazily: the location, the times, the rate group, the order number, an
 * optional precomputed cost, the vehicle and the blackouts. These extras also seed the shared
 * SessionCheckoutModel. onCreate fills the fixed labels and wires the clicks, then load() fetches
 * the price, payment methods and vehicles together and stores them in the model, from which
 * showCost, showVehicle and showPaymentMethod paint. purchase() checks the vehicle, then the
 * payment method, then any blackout before buying, and the pickers it opens report back through
 * onActivityResult.
 */
package io.brasazo.premiumparking.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.view.isVisible
import app.dialogs.DialogHelper
import app.dialogs.PromoCodeDialog
import app.dto.Session
import app.events.CompletePromoCodeApplyEvent
import app.extensions.getPaymentIconRes
import app.extensions.hideView
import app.extensions.millisToSeconds
import app.extensions.showErrorSnackbar
import app.extensions.showErrorSnackbarRes
import app.extensions.showView
import app.extensions.singleIoToMainThread
import app.fragments.RateInfoSheet
import app.parking.DateFormatter
import app.parking.SessionCheckoutModel
import app.parking.data.ParkingCostApi
import app.parking.data.ParkingService
import app.ui2.CostCalculator
import app.util.pickFormatter
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.BaseMvpAppCompatActivityWithBackIcon
import io.brasazo.premiumparking.api.models.Blackout
import io.brasazo.premiumparking.api.models.FakeAddVehicle
import io.brasazo.premiumparking.api.models.ParkingCost
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.databinding.ActivityProfileReservationBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.common.ErrorConsumer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.joda.time.DateTime
import org.kodein.di.instance
import zenriria.SessionZenriRia

/**
 * The checkout of a reservation: a location from a start to an end time (the times chosen in the
 * location flow, or an event's window), its price, the vehicle, the payment method and a promo
 * code, then the purchase. A bought reservation opens its confirmation and closes the purchase
 * flow with PaymentActivity.COMPLETE, which the callers (request code 20) pass on.
 */
class ProfileReservationActivity : BaseMvpAppCompatActivityWithBackIcon(), CostCalculator {

    /**
     * The cast is not nullable, so the intent must carry a Location under EXTRA_LOCATION, as
     * getLaunchIntent puts it. Otherwise the first read, in the model factory or onCreate, throws.
     */
    private val location by lazy { intent.getSerializableExtra(EXTRA_LOCATION) as Location }
    /**
     * With no start time the screen uses the moment of first read. Because the lazy value is then
     * fixed, the labels, the price request and the purchase all send the same instant.
     */
    private val startTime by lazy { intent.getSerializableExtra(EXTRA_START_TIME) as? DateTime ?: DateTime.now() }
    /**
     * With no end time the span is one hour. For example, if no times are passed and the first
     * read happens at 14:00, the reservation runs from 14:00 to 15:00.
     */
    private val endTime by lazy { intent.getSerializableExtra(EXTRA_END_TIME) as? DateTime ?: startTime.plusHours(1) }
    /**
     * The rate group is null when the caller passes none. It goes into the model's
     * SessionZenriRia, into both cost requests and into the purchase.
     */
    private val rateGroupId by lazy { intent.getSerializableExtra(EXTRA_RATE_GROUP_ID) as? Int }
    // the condo unit travels as the promo code, as in the rest of the parking flow
    private val orderNumber by lazy { intent.getStringExtra(EXTRA_ORDER_NUMBER) }
    // the code the price and the purchase carry: the condo unit, or a promo code applied in the dialog
    private var promoCode: String? = null

    /** Payment methods, vehicles and the wallet, shared with the session checkout. */
    private val model: SessionCheckoutModel by instance(fArg = {
        SessionZenriRia(
            location,
            @Suppress("UNCHECKED_CAST") (intent.getSerializableExtra(EXTRA_BLACKOUTS) as? ArrayList<Blackout>),
            null, null, orderNumber, false, startTime, endTime,
            intent.getParcelableExtra<Parcelable>(EXTRA_VEHICLE) as? Vehicle,
            rateGroupId
        )
    })
    /**
     * This repository is asked for the price when the intent carries none, and again whenever
     * calculate is called.
     */
    private val parkingCostRepository: ParkingCostApi by instance()
    private val parkingService: ParkingService by instance()
    private val dateFormatter: DateFormatter by instance()

    /**
     * CreateMethod.BIND binds the view already set as content, so the binding must not be read
     * before setContentView in onCreate.
     */
    private val binding: ActivityProfileReservationBinding by viewBinding(CreateMethod.BIND)
    /**
     * This holds the price load, the purchase and the vehicle lookups, so that onDestroy can drop
     * any callback still pending.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be set before the first use of binding on the next line.
        setContentView(R.layout.activity_profile_reservation)
        with(binding) {
            // an event's window skips choosing the dates and the confirmation
            viewStepProgress.setLastStep(if (intent.getBooleanExtra(EXTRA_IS_EVENT, false)) 2 else 4)
            // These are the parts of the shared checkout layout that a reservation does not use.
            // cvRateDetails is shown again by showCost when the cost has a rate description.
            listOf(extendingLabel, cardRefillWallet, layoutPartnerProduct.root,
                layoutOrderPayNow.googlePayBinding.root, layoutOrderInfo.groupRateTypes, layoutOrderInfo.tvRateGroup,
                layoutOrderInfo.spRateType, cvRateDetails).forEach { it.hideView() }
            tvActiveParkingtime.hideView()
            layoutOrderMetaInfo.tvAddress.text = location.address
            // One format is chosen from both times and used for both labels.
            val format = pickFormatter(startTime, endTime)
            layoutOrderMetaInfo.tvStartDate.text = dateFormatter.formatDateTime(startTime, format)
            layoutOrderMetaInfo.tvEndDate.text = dateFormatter.formatDateTime(endTime, format)
            layoutOrderMetaInfo.tvDuration.text = dateFormatter.describeDuration(startTime, endTime)
            layoutOrderInfo.layoutVehicleBinding.root.setOnClickListener { chooseVehicle() }
            layoutOrderInfo.containerPayment.setOnClickListener { choosePayment() }
            layoutOrderMetaInfo.tvDetails.setOnClickListener {
                // Before a cost is known, for example while load is still running, tapping details
                // does nothing.
                model.parkingCost?.let {
                    RateInfoSheet.create(it, startTime.millis, ParkingTimeType.RESERVATION)
                        .show(supportFragmentManager, RateInfoSheet::class.java.name)
                }
            }
            layoutOrderPayNow.buttonPurchase.setOnClickListener { purchase() }
            // The code applied in the dialog comes back through the CompletePromoCodeApplyEvent
            // subscription below.
            viewPromoCode.promoCodeView.setOnClickListener { PromoCodeDialog.showDialog(supportFragmentManager) }
        }
        // The code starts as the order number, so the purchase carries it even if no promo code is
        // ever applied. It is set before load() so that the first showCost hides the promo row
        // when a unit is present.
        promoCode = orderNumber
        // The event replaces both the code and the cost. The model's cost feeds the details sheet
        // and the payment picker, so it is updated before the labels are repainted.
        Events.subscribe<CompletePromoCodeApplyEvent>(this) {
            promoCode = it.promoCode
            model.parkingCost = it.parkingCost
            showCost(it.parkingCost)
        }
        load()
    }

    /** The promo code dialog asks this screen for the price with the code. */
    override fun calculate(promoCode: String?): Single<ParkingCost> = parkingCostRepository.getForReservation(
        location.locationID.toLong(), startTime.millis.millisToSeconds(), endTime.millis.millisToSeconds(),
        promoCode = promoCode, vehicleId = rateGroupId, plateIds = model.selectedVehicle?.idList
    )

    override fun onDestroy() {
        // Pending requests are dropped before the activity is torn down, so their callbacks never
        // reach the released views.
        disposables.clear()
        super.onDestroy()
    }

    /** The price (the one the flow computed, else asked for) with the payment methods and vehicles. */
    private fun load() {
        // A cost passed in the extras is used as it is and no request is made. Otherwise the price
        // is asked for with the order number as the promo code and with the plates of the vehicle
        // the intent brought, if any.
        val cost = (intent.getParcelableExtra<Parcelable>(EXTRA_PARKING_COST) as? ParkingCost)?.let { Single.just(it) }
            ?: parkingCostRepository.getForReservation(
                location.locationID.toLong(), startTime.millis.millisToSeconds(), endTime.millis.millisToSeconds(),
                promoCode = orderNumber, vehicleId = rateGroupId, plateIds = model.selectedVehicle?.idList
            ).singleIoToMainThread()
        // zip waits for both sources, so the shimmer stays until both finish. If either fails,
        // showError runs and nothing is painted. Only the vehicle list, the second part of the
        // fetched pair, is used.
        disposables += Single.zip(cost, model.fetchPaymentsAndVehicles()) { c, data -> c to data.second }
            .doOnSubscribe { binding.layoutOrderMetaInfo.shimmerTotal.showView() }
            .doAfterTerminate { binding.layoutOrderMetaInfo.shimmerTotal.hideView() }
            .subscribeBy(onError = ::showError) { (cost, vehicles) ->
                model.parkingCost = cost
                showCost(cost)
                // A vehicle that came with the intent is kept; otherwise the first fetched vehicle
                // is selected. An empty list leaves the selection null and the vehicle row
                // untouched.
                model.selectedVehicle = model.selectedVehicle ?: vehicles.firstOrNull()
                model.selectedVehicle?.let(::showVehicle)
                // The payment row is painted only after the fetch has filled the model's payment
                // methods.
                showPaymentMethod()
            }
    }

    /**
     * This is called after load and after every applied promo code, each time with the newest
     * cost.
     */
    private fun showCost(cost: ParkingCost) = with(binding) {
        // The compact form goes in the summary and the full form on the purchase button.
        layoutOrderMetaInfo.tvTotal.text = model.formatPriceCompact(cost.purchaseAmount)
        layoutOrderPayNow.buttonPurchase.text = model.formatPrice(cost.purchaseAmount)
        // a code is asked for while none is carried and the price takes one, as at the session checkout
        viewPromoCode.root.isVisible = promoCode.isNullOrEmpty() && cost.isPromoCodeAvailable && !(cost.discountAmount > 0.0)
        // The card is shown only when a description exists. Nothing here hides it again for a
        // later cost that has none.
        cost.rateDescription?.let {
            cvRateDetails.setMessage(it)
            cvRateDetails.showView()
        }
        // A blackout shows its name and formatted dates and otherwise the label is hidden. The
        // same blackoutDisplay stops purchase() without a request.
        model.blackoutDisplay?.let {
            layoutOrderPayNow.blackoutOnLocation.text = model.getBlackoutMessage(
                it.name, dateFormatter.formatDate(it.starts), dateFormatter.formatDate(it.ends))
            layoutOrderPayNow.blackoutOnLocation.showView()
        } ?: layoutOrderPayNow.blackoutOnLocation.hideView()
    }

    /**
     * The row shows the plate view, the make and a "color and type" string built from the
     * vehicle's fields.
     */
    private fun showVehicle(vehicle: Vehicle) = with(binding.layoutOrderInfo.layoutVehicleBinding) {
        licensePlateView.vehicle = vehicle
        makeText.text = vehicle.make
        colorAndTypeText.text = getString(R.string.color_and_type_mask, vehicle.color, vehicle.type)
    }

    private fun showPaymentMethod() = with(binding.layoutOrderInfo.layoutCardBinding) {
        // When no payment method resolves, the whole card row is hidden.
        model.resolvePaymentMethod()?.let {
            root.showView()
            cardImage.setImageResource(it.getPaymentIconRes())
            cardNumberText.text = it.displayName()
        } ?: root.hideView()
    }

    private fun chooseVehicle() {
        // FakeAddVehicle entries are dropped, so a list holding only such placeholders counts as
        // empty and sends the user to add a vehicle. Both screens answer in onActivityResult with
        // the vehicle id under "vehicle".
        val vehicles = model.vehicles.filter { it !is FakeAddVehicle }
        if (vehicles.isEmpty()) AddVehicleActivity.openAddVehicleScreenForResult(this, REQUEST_ADD_VEHICLE)
        else ChooseEditVehicleActivity.startActivity(this, ArrayList(vehicles), REQUEST_CHOOSE_VEHICLE)
    }

    /**
     * The picker gets the current cost, the resolved method's id (or -11L when none resolves) and
     * whether the wallet may be used. Its answer returns under REQUEST_PAYMENT_INFO.
     */
    private fun choosePayment() = PaymentInformationActivity.openPaymentInfoScreenForResult(
        this, REQUEST_PAYMENT_INFO, model.parkingCost, model.resolvePaymentMethod()?.entityId ?: -11L, model.canUseWallet()
    )

    /** The reservation is bought with the chosen vehicle and payment method, the wallet when it may be used. */
    private fun purchase() {
        // Each guard returns after opening the picker for whatever is missing. No purchase is made
        // then, and the user has to tap again after choosing.
        val vehicle = model.selectedVehicle?.takeIf { it !is FakeAddVehicle } ?: return chooseVehicle()
        val payment = model.selectPaymentMethod() ?: return choosePayment()
        // A blackout ends the tap silently. Its message is already on screen from showCost.
        if (model.blackoutDisplay != null) return
        // The times are sent in seconds, with a single-vehicle id list and the carried code, which
        // is either the unit or the applied promo code.
        disposables += parkingService.purchaseParkingTime(
            location.locationID.toLong(), startTime.millis.millisToSeconds(), endTime.millis.millisToSeconds(),
            payment.payment, model.canUseWallet(), listOf(vehicle.vehicleId), promoCode, rateGroupId,
            null, null, null
        )
            .singleIoToMainThread()
            .doOnSubscribe { DialogHelper.showProgressDialog(this, supportFragmentManager, R.string.loading_dots) }
            .doAfterTerminate { DialogHelper.hideProgressDialog(this) }
            .subscribeBy(onError = ::showError) {
                // The confirmation screen gets the purchase result wrapped as a Session, together
                // with the vehicle that was bought for.
                startActivity(SessionPayConfActivity.getLaunchIntent(this, Session(it), vehicle))
                // The result is set before finish() so that the caller receives COMPLETE and can
                // close its own part of the flow.
                setResult(PaymentActivity.COMPLETE)
                finish()
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers and results without data change nothing.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_PAYMENT_INFO -> {
                // A missing id extra falls back to -11L, the same value choosePayment sends when
                // no method is resolved.
                model.selectPaymentMethodById(data.getLongExtra(PaymentInformationActivity.EXTRA_PAYMENT_ID, -11L))
                showPaymentMethod()
            }
            // Adding and choosing both end with the vehicle id under "vehicle" (0 when absent).
            // The id is looked up in the model, and the found vehicle becomes the selection used
            // by purchase().
            REQUEST_ADD_VEHICLE, REQUEST_CHOOSE_VEHICLE ->
                disposables += model.getVehicle(data.getIntExtra("vehicle", 0)).subscribeBy(onError = ::showError) {
                    model.selectedVehicle = it
                    showVehicle(it)
                }
        }
    }

    private fun showError(error: Throwable) {
        // ErrorConsumer sorts the throwable into a network error, a server message or anything
        // else, and each kind becomes a snackbar on the root view.
        object : ErrorConsumer() {
            override fun handleNetworkError() = binding.root.showErrorSnackbarRes(R.string.no_internet_connection)
            override fun handleParsedError(parsedError: String) = binding.root.showErrorSnackbar(parsedError)
            override fun handleUnhandledError() = binding.root.showErrorSnackbarRes(R.string.something_wrong)
        }.accept(error)
    }

    companion object {
        private const val EXTRA_LOCATION = "LOCATION"
        private const val EXTRA_BLACKOUTS = "BLACKOUTS"
        private const val EXTRA_VEHICLE = "VEHICLE"
        private const val EXTRA_START_TIME = "START_TIME"
        private const val EXTRA_END_TIME = "END_TIME"
        private const val EXTRA_RATE_GROUP_ID = "RATE_GROUP_ID"
        private const val EXTRA_PARKING_COST = "PARKING_COST"
        private const val EXTRA_IS_EVENT = "IS_EVENT"
        private const val EXTRA_ORDER_NUMBER = "ORDER_NUMBER"

        /**
         * Each request code is distinct, so onActivityResult can tell the payment, add-vehicle and
         * choose-vehicle answers apart.
         */
        private const val REQUEST_PAYMENT_INFO = 2147
        private const val REQUEST_ADD_VEHICLE = 6941
        private const val REQUEST_CHOOSE_VEHICLE = 6945

        /**
         * A reservation at [location] from [startTime] to [endTime]; [parkingCost] is the price the
         * flow already computed (asked for here when null); [isEvent] marks an event's window;
         * [orderNumber] is the condo unit the requests carry.
         */
        fun getLaunchIntent(
            context: Context,
            location: Location,
            blackouts: List<Blackout>?,
            vehicle: Vehicle?,
            startTime: DateTime?,
            endTime: DateTime?,
            rateGroupId: Int?,
            parkingCost: ParkingCost?,
            isEvent: Boolean = false,
            orderNumber: String? = null
        ): Intent = Intent(context, ProfileReservationActivity::class.java).apply {
            putExtra(EXTRA_LOCATION, location)
            // The list is copied into an ArrayList so that it goes in as Serializable and can be
            // read back as ArrayList<Blackout>.
            putExtra(EXTRA_BLACKOUTS, blackouts?.let { ArrayList(it) })
            // The casts pick the Parcelable overload of putExtra, matching the getParcelableExtra
            // reads above. A null leaves the lazy defaults in charge.
            putExtra(EXTRA_VEHICLE, vehicle as Parcelable?)
            // The DateTimes are stored as Serializable. When a time is null, the reader's "as?"
            // yields null and the defaults of now and plus one hour apply.
            putExtra(EXTRA_START_TIME, startTime)
            putExtra(EXTRA_END_TIME, endTime)
            putExtra(EXTRA_RATE_GROUP_ID, rateGroupId)
            putExtra(EXTRA_PARKING_COST, parkingCost as Parcelable?)
            putExtra(EXTRA_IS_EVENT, isEvent)
            putExtra(EXTRA_ORDER_NUMBER, orderNumber)
        }
    }
}
