/*
 * Runs the checkout screen as a passive view. Clicks, dialog answers and activity results go to
 * SessionCheckoutPresenter, which calls back the show, hide and navigate methods here to redraw
 * prices, times, vehicle, payment method, wallet and promotions. The presenter's model is built
 * once from the launch intent's extras, which createIntent writes under the same keys. Confirm
 * dialogs report their positive button as a ClickPositiveEvent carrying their request code, and
 * child activities answer through onActivityResult. Google Pay is a round trip: requestPayment
 * shows a progress dialog and opens the sheet, and the result either hides that dialog or hands
 * the token to the presenter.
 */
package io.brasazo.premiumparking.activities

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.os.Vibrator
import android.view.View
import android.widget.AdapterView
import androidx.core.graphics.toColorInt
import analytics.CardScanResultHandler
import app.adapters.PartnerProductAdapter
import app.adapters.RateGroupAdapter
import app.dialogs.DialogHelper
import app.dialogs.PromoCodeDialog
import app.dto.Session
import app.events.ClickPositiveEvent
import app.events.CompletePromoCodeApplyEvent
import app.events.PromoCodeErrorEvent
import app.extensions.getPaymentIconRes
import app.extensions.hideView
import app.extensions.showCardExpiry
import app.extensions.showErrorSnackbar
import app.extensions.showErrorSnackbarRes
import app.extensions.showView
import app.extensions.tintMultiply
import app.fragments.PartnerContactInfoFragment
import app.fragments.RateInfoSheet
import app.mvp.provideMoxyPresenter
import app.parking.SessionCheckoutModel
import app.parking.view.PaymentSummaryView
import app.ui2.CostCalculator
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.google.android.gms.wallet.PaymentsClient
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.BaseMvpAppCompatActivityWithBackIcon
import io.brasazo.premiumparking.api.models.Blackout
import io.brasazo.premiumparking.api.models.ColorTheme
import io.brasazo.premiumparking.api.models.ParkingCost
import io.brasazo.premiumparking.api.models.PartnerProduct
import io.brasazo.premiumparking.api.models.PaymentInfoState
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.api.models.errors.ErrorParkingCostHolder
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.api.room.entity.RateGroup
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.databinding.ActivitySessionCheckoutBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.SessionCheckoutPresenter
import io.reactivex.rxjava3.core.Single
import org.joda.time.DateTime
import org.kodein.di.instance
import payments.googlepay.GooglePayManager
import payments.googlepay.checkGooglePayAvailability
import payments.googlepay.requestPaymentData
import zenriria.SessionZenriRia

/**
 * The checkout of a parking session (by rate or by duration), or of its extension: times, price,
 * vehicle, payment method and wallet, promo code and partner products, then the purchase. A bought
 * session opens its confirmation (SessionPayConfActivity) and closes the purchase flow with
 * PaymentActivity.COMPLETE.
 */
class SessionCheckoutActivity : BaseMvpAppCompatActivityWithBackIcon(), PaymentSummaryView, CostCalculator {

    /**
     * The model is built from the intent when the presenter is created. EXTRA_LOCATION is
     * required: a missing or wrongly typed location makes the non-null cast throw. Every other
     * extra is optional and becomes null when absent.
     */
    private val presenter: SessionCheckoutPresenter by provideMoxyPresenter<SessionCheckoutModel, SessionCheckoutPresenter> {
        // The rate group is read from EXTRA_RATE_GROUP_ID, or from EXTRA_EXPIRED_RATE_GROUP_ID
        // when the first was stored as null. The vehicle is read as Parcelable because
        // createIntent writes it through the Parcelable overload.
        val params = SessionZenriRia(
            intent.getSerializableExtra(EXTRA_LOCATION) as Location,
            @Suppress("UNCHECKED_CAST") (intent.getSerializableExtra(EXTRA_BLACKOUTS) as? ArrayList<Blackout>),
            intent.getSerializableExtra(EXTRA_RATE_ID) as? Long,
            intent.getSerializableExtra(EXTRA_PARKING_TIME_ID) as? Long,
            intent.getStringExtra(EXTRA_ORDER_NUMBER),
            false,
            intent.getSerializableExtra(EXTRA_START_TIME) as? DateTime,
            intent.getSerializableExtra(EXTRA_END_TIME) as? DateTime,
            intent.getParcelableExtra<Parcelable>(EXTRA_VEHICLE) as? Vehicle,
            (intent.getSerializableExtra(EXTRA_RATE_GROUP_ID) ?: intent.getSerializableExtra(EXTRA_EXPIRED_RATE_GROUP_ID)) as? Int
        )
        // The model is resolved from the DI container with params as its factory argument; the
        // delegate resolves it when model is first read below.
        val model: SessionCheckoutModel by instance(arg = params)
        // the cost the flow already knows is shown until the checkout's own request answers
        model.parkingCost = intent.getParcelableExtra(EXTRA_PARKING_COST)
        model
    }

    /**
     * CreateMethod.BIND binds to the content view that is already inflated, so binding may only be
     * read after setContentView in onCreate.
     */
    private val binding: ActivitySessionCheckoutBinding by viewBinding(CreateMethod.BIND)

    /**
     * This stays null until onCreate, and requestPayment and checkGooglePayAvailability do nothing
     * while it is null.
     */
    private var paymentsClient: PaymentsClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_session_checkout)
        paymentsClient = GooglePayManager.createPaymentsClient(this)
        // The click listeners only forward to the presenter. The card row and the wallet row both
        // open payment info.
        with(binding) {
            layoutOrderInfo.layoutVehicleBinding.root.setOnClickListener { presenter.chooseVehicle() }
            layoutOrderInfo.containerPayment.setOnClickListener { presenter.navigateToPaymentInfo() }
            layoutOrderInfo.layoutWalletBinding.root.setOnClickListener { presenter.navigateToPaymentInfo() }
            layoutOrderPayNow.buttonPurchase.setOnClickListener { presenter.onPurchaseConfirmed() }
            layoutOrderPayNow.googlePayBinding.root.setOnClickListener { presenter.requestGooglePayment() }
            layoutOrderPayNow.tvTerms.setOnClickListener { presenter.openTermsOfPurchase() }
            layoutOrderMetaInfo.tvDetails.setOnClickListener { presenter.showRateDetails2() }
            viewPromoCode.promoCodeView.setOnClickListener { presenter.showPromoCodeDialog() }
        }
        // Promo code results arrive as events, not callbacks. A success passes the applied result
        // to the presenter. An error first dismisses the dialog, then lets the presenter decide
        // whether to offer a duration change.
        Events.subscribe<CompletePromoCodeApplyEvent>(this) { presenter.onPromoCodeApplied(it) }
        Events.subscribe<PromoCodeErrorEvent>(this) {
            it.dialog.dismiss()
            presenter.showChangeDuration(it.error)
        }
        // Positive answers of the confirm dialogs are routed by the request code they were shown
        // with. Both card prompts open payment info, the vehicle prompt opens vehicle choice, and
        // the change-duration prompt closes this checkout. Any other code is ignored.
        Events.subscribe<ClickPositiveEvent>(this) {
            when (it.requestCode) {
                REQUEST_NEW_CARD, REQUEST_CARD_EXPIRED -> presenter.navigateToPaymentInfo()
                REQUEST_NO_VEHICLE -> presenter.chooseVehicle()
                REQUEST_CHANGE_DURATION -> finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is offered to the card scan handler first, whatever its request code,
        // before the checkout's own dispatch.
        CardScanResultHandler.onActivityResult(this, requestCode, resultCode, data)
        when (requestCode) {
            // Only an OK result that carries data changes the payment method. Extras missing from
            // the data fall back to the defaults given here, with the wallet applied.
            REQUEST_PAYMENT_INFO -> if (resultCode == Activity.RESULT_OK && data != null) {
                presenter.selectPaymentMethod(
                    data.getLongExtra(PaymentInformationActivity.EXTRA_PAYMENT_ID, -11L),
                    data.getBooleanExtra(PaymentInformationActivity.EXTRA_APPLY_WALLET, true)
                )
            }
            REQUEST_ADD_VEHICLE, REQUEST_CHOOSE_VEHICLE -> if (resultCode == Activity.RESULT_OK && data != null) {
                // Adding and choosing a vehicle answer the same way: the chosen vehicle's id as an
                // Int extra named vehicle, or 0 when it is absent.
                presenter.selectVehicle(data.getIntExtra("vehicle", 0))
            }
            // A refill that comes back OK reloads the session so that balance and total are
            // current. A cancelled refill changes nothing.
            WalletActivity.REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) presenter.refreshSession()
            PaymentActivity.LOAD_PAYMENT_DATA_REQUEST_CODE ->
                GooglePayManager.onActivityResult(resultCode, data, cancelAction = { hideProgressDialog() }) {
                    presenter.onTokenParsed(it)
                }
        }
    }

    /** The promo code dialog asks this screen for the cost with the code. */
    override fun calculate(promoCode: String?): Single<ParkingCost> = presenter.requestPromoCode(promoCode.orEmpty())

    /**
     * Shows a saved card with its icon, name and expiry. The trailing Unit keeps the result Unit
     * whatever showCardExpiry returns.
     */
    override fun showPaymentMethod(paymentMethod: PaymentMethod) = with(binding.layoutOrderInfo.layoutCardBinding) {
        root.showView()
        cardImage.setImageResource(paymentMethod.getPaymentIconRes())
        cardNumberText.text = paymentMethod.displayName()
        cardExpireText.showView()
        paymentMethod.showCardExpiry(this@SessionCheckoutActivity, cardExpireText)
        Unit
    }

    /**
     * Reuses the card row for Google Pay and hides the expiry line, since a Google Pay entry has
     * no expiry to show.
     */
    override fun showGooglePayPaymentMethod() = with(binding.layoutOrderInfo.layoutCardBinding) {
        root.showView()
        cardImage.setImageResource(R.drawable.ic_google_pay)
        cardNumberText.setText(com.stripe.android.R.string.google_pay)
        cardExpireText.hideView()
    }

    override fun hidePaymentMethod() = binding.layoutOrderInfo.layoutCardBinding.root.hideView()

    override fun showPayButton() = binding.layoutOrderPayNow.buttonPurchase.showView()

    override fun hidePayButton() = binding.layoutOrderPayNow.buttonPurchase.hideView()

    override fun showApplyPromoCodeButton() = binding.viewPromoCode.promoCodeView.showView()

    override fun hideApplyPromoCodeButton() = binding.viewPromoCode.promoCodeView.hideView()

    override fun showGooglePayButton() = binding.layoutOrderPayNow.googlePayBinding.root.showView()

    override fun hideGooglePayButton() = binding.layoutOrderPayNow.googlePayBinding.root.hideView()

    override fun showActiveSessionWithAnotherVehicle(vehicle: Vehicle) {
        binding.tvActiveSessionForVehicle.text = getString(R.string.checkout_active_session, vehicle.licensePlate)
        binding.tvActiveSessionForVehicle.showView()
    }

    override fun hideActiveSessionWithAnotherVehicle() = binding.tvActiveSessionForVehicle.hideView()

    /** Google Pay joins the payment methods when the device can pay with it. */
    override fun checkGooglePayAvailability() {
        // Nothing happens when there is no client or when the device reports that it is not ready.
        paymentsClient?.checkGooglePayAvailability { ready -> if (ready) presenter.refreshWallet() }
    }

    override fun navigateToChoseVehicleScreen(vehicles: ArrayList<Vehicle>) =
        ChooseEditVehicleActivity.startActivity(this, vehicles, REQUEST_CHOOSE_VEHICLE)

    override fun navigateToAddNewVehicleScreen() =
        AddVehicleActivity.openAddVehicleScreenForResult(this, REQUEST_ADD_VEHICLE)

    /**
     * Fills the vehicle row. Color and type are joined through a single string resource.
     */
    override fun setSelectedVehicle(vehicle: Vehicle) = with(binding.layoutOrderInfo.layoutVehicleBinding) {
        licensePlateView.vehicle = vehicle
        makeText.text = vehicle.make
        colorAndTypeText.text = getString(R.string.color_and_type_mask, vehicle.color, vehicle.type)
    }

    /**
     * Returns silently when there is no client or when no request can be built from price. The
     * progress dialog is shown only once the sheet is actually requested, and onActivityResult
     * hides it on cancel.
     */
    override fun requestPayment(price: String) {
        val client = paymentsClient ?: return
        val request = GooglePayManager.createPaymentDataRequest(price) ?: return
        showProgressDialog()
        client.requestPaymentData(this, request, PaymentActivity.LOAD_PAYMENT_DATA_REQUEST_CODE)
    }

    /**
     * A null resultCode finishes without setting a result, so the caller gets whatever was set
     * earlier, which is RESULT_CANCELED by default.
     */
    override fun closeScreen(resultCode: Int?) {
        resultCode?.let { setResult(it) }
        finish()
    }

    override fun disablePaymentMethods() {
        binding.layoutOrderInfo.containerPayment.isEnabled = false
    }

    /**
     * The listener is detached while the adapter and selection are replaced, so rebuilding the
     * spinner does not count as the user picking a group.
     */
    override fun showRateGroups(rateGroups: List<RateGroup>, selectedIndex: Int) = with(binding.layoutOrderInfo) {
        spRateType.onItemSelectedListener = null
        spRateType.adapter = RateGroupAdapter(rateGroups)
        spRateType.setSelection(selectedIndex, false)
        spRateType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A pick reaches the presenter only when it names a group other than the one at
                // selectedIndex, which also filters a callback for the position already shown. For
                // example, with ids [5, 7, 9] and selectedIndex 1, picking position 2 calls
                // changeParkingDuration(9), picking 1 does nothing, and getOrNull drops an
                // out-of-range position.
                rateGroups.getOrNull(position)?.takeIf { it.id != rateGroups.getOrNull(selectedIndex)?.id }
                    ?.let { presenter.changeParkingDuration(it.id) }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        groupRateTypes.showView()
        tvRateGroup.showView()
        spRateType.showView()
    }

    override fun hideRateGroups() = with(binding.layoutOrderInfo) {
        groupRateTypes.hideView()
        tvRateGroup.hideView()
        spRateType.hideView()
    }

    /**
     * One loading state covers both the payment row and the vehicle row.
     */
    override fun showPaymentsLoading() = with(binding.layoutOrderInfo) {
        shimmerPayment.showView()
        shimmerVehicle.showView()
    }

    override fun hidePaymentsLoading() = with(binding.layoutOrderInfo) {
        shimmerPayment.hideView()
        shimmerVehicle.hideView()
    }

    override fun showRateLoading() = binding.layoutOrderMetaInfo.shimmerTotal.showView()

    override fun hideRateLoading() = binding.layoutOrderMetaInfo.shimmerTotal.hideView()

    override fun showEventMessage(message: String) {
        binding.tvActiveEventMessage.text = message
        binding.tvActiveEventMessage.showView()
    }

    override fun hideEventMessage() = binding.tvActiveEventMessage.hideView()

    override fun showPartnerProducts(partnerProducts: List<PartnerProduct>) = with(binding.layoutPartnerProduct) {
        // The adapter is created on the first call and reused afterwards, so later calls only
        // submit a new list. A product click goes to the presenter.
        val adapter = rvProducts.adapter as? PartnerProductAdapter
            ?: PartnerProductAdapter(Glide.with(this@SessionCheckoutActivity)) { presenter.onPartnerProductClicked(it) }
                .also { rvProducts.adapter = it }
        adapter.submitList(partnerProducts)
        root.showView()
    }

    override fun hidePartnerProducts() = binding.layoutPartnerProduct.root.hideView()

    override fun setGooglePayEnabled(enabled: Boolean) {
        binding.layoutOrderPayNow.googlePayBinding.root.isEnabled = enabled
    }

    override fun setPayButtonState(isEnabled: Boolean) {
        binding.layoutOrderPayNow.buttonPurchase.isEnabled = isEnabled
    }

    /**
     * The screen is opened for a result, and the chosen method comes back under
     * REQUEST_PAYMENT_INFO in onActivityResult.
     */
    override fun navigateToPaymentInfoScreen(cost: ParkingCost?, startTime: Long, isCustomerDedicatedParkingEnabled: Boolean, state: PaymentInfoState) =
        PaymentInformationActivity.openPaymentInfoScreenForResult(
            this, REQUEST_PAYMENT_INFO, cost, startTime, isCustomerDedicatedParkingEnabled, state
        )

    override fun navigateToTerms(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /**
     * The dialog answers through CompletePromoCodeApplyEvent or PromoCodeErrorEvent, which are
     * subscribed in onCreate.
     */
    override fun showPromoCodeInputDialog() = PromoCodeDialog.showDialog(supportFragmentManager)

    override fun showBlackout(message: String) {
        binding.layoutOrderPayNow.blackoutOnLocation.text = message
        binding.layoutOrderPayNow.blackoutOnLocation.showView()
    }

    override fun hideBlackout() = binding.layoutOrderPayNow.blackoutOnLocation.hideView()

    override fun showProgressDialog() = DialogHelper.showProgressDialog(this, supportFragmentManager, R.string.loading_dots)

    override fun hideProgressDialog() = DialogHelper.hideProgressDialog(this)

    /**
     * The screen title becomes themeId. Both theme colors must be strings that toColorInt can
     * parse, or it throws IllegalArgumentException. A button without a background gets only the
     * text color.
     */
    override fun applyColorTheme(themeId: String, colorTheme: ColorTheme) {
        title = themeId
        with(binding.layoutOrderPayNow.buttonPurchase) {
            background?.tintMultiply(colorTheme.buttonColor.toColorInt())
            setTextColor(colorTheme.buttonTextColor.toColorInt())
        }
    }

    override fun showWalletImage(walletImageUrl: String?, walletImageDrawableRes: Int) =
        with(binding.layoutOrderInfo.layoutWalletBinding) {
            root.showView()
            cardImage.setImageResource(walletImageDrawableRes)
            cardNumberText.setText(R.string.wallet)
            cardExpireText.text = walletImageUrl
            cardExpireText.showView()
        }

    override fun hideWalletImage() = binding.layoutOrderInfo.layoutWalletBinding.root.hideView()

    /**
     * This uses the single-duration vibrate call, which is why the deprecation warning is
     * suppressed. If there is no vibrator service, the safe cast yields null and nothing vibrates.
     */
    @Suppress("DEPRECATION")
    override fun vibrateOnPurchase() {
        (getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(VIBRATION_MS)
    }

    /**
     * The positive button comes back as a ClickPositiveEvent with REQUEST_NEW_CARD, which opens
     * payment info.
     */
    override fun showNoCardPopup() = DialogHelper.showConfirmDialog(
        this, supportFragmentManager, REQUEST_NEW_CARD,
        getString(R.string.select_cc_title), getString(R.string.select_cc_message), getString(R.string.choose_payment)
    )

    /**
     * The positive button comes back with REQUEST_NO_VEHICLE, which opens vehicle choice.
     */
    override fun showNoVehiclePopup() = DialogHelper.showConfirmDialog(
        this, supportFragmentManager, REQUEST_NO_VEHICLE,
        getString(R.string.checkout_no_vehicle_title), getString(R.string.checkout_no_vehicle_message),
        getString(R.string.checkout_choose_vehicle)
    )

    /**
     * The positive button comes back with REQUEST_CARD_EXPIRED and opens payment info. The not-now
     * button is not handled here.
     */
    override fun showExpireCardPopup() = DialogHelper.showConfirmDialog(
        this, supportFragmentManager, REQUEST_CARD_EXPIRED,
        getString(R.string.card_is_expired), getString(R.string.card_is_expired_message),
        getString(R.string.choose_payment), getString(R.string.not_now)
    )

    override fun disablePayButton() = setPayButtonState(false)

    override fun enablePayButton() = setPayButtonState(true)

    override fun hideExtensionLabel() = binding.extendingLabel.hideView()

    override fun showExtensionLabel() = binding.extendingLabel.showView()

    override fun hidePromotion() = binding.cardRefillWallet.hideView()

    /**
     * A null promotion is shown as an empty message.
     */
    override fun showPromotion(promotion: String?) {
        binding.cardRefillWallet.setMessage(promotion.orEmpty())
        binding.cardRefillWallet.showView()
    }

    override fun hideRateDetailsMessage() = binding.cvRateDetails.hideView()

    override fun showRateDetailsMessage(rateDetailsMessage: String?) {
        binding.cvRateDetails.setMessage(rateDetailsMessage)
        binding.cvRateDetails.showView()
    }

    /** The blackout text flashes red twice: the purchase is refused because of it. */
    override fun highlightBlackouts() {
        // The animation runs four legs of 130 ms each, 520 ms in all: dark to red, back to dark,
        // red again, back to dark. The text ends in its normal color after two red peaks.
        val text = binding.layoutOrderPayNow.blackoutOnLocation
        ValueAnimator.ofObject(ArgbEvaluator(), getColor(R.color.t_dark_primary), getColor(R.color.primary_red)).apply {
            addUpdateListener { text.setTextColor(it.animatedValue as Int) }
            repeatCount = 3
            repeatMode = ValueAnimator.REVERSE
            duration = BLACKOUT_FLASH_MS
        }.start()
    }

    override fun initProgressSteps(step: Int) = binding.viewStepProgress.setLastStep(step)

    /** A Peek Travel ticket needs the buyer's contact details: asked over this screen. */
    override fun navigateToContactInfoScreen() {
        // The contact form is added over the checkout in binding.container with a back-stack
        // entry, so Back removes it and returns here. The class name is used as both tag and
        // back-stack name.
        supportFragmentManager.beginTransaction()
            .add(binding.container.id, PartnerContactInfoFragment.create(), PartnerContactInfoFragment::class.java.name)
            .addToBackStack(PartnerContactInfoFragment::class.java.name)
            .commit()
    }

    /** The session is bought: its confirmation opens and the purchase flow closes. */
    override fun navigateToSessionConfirmationScreen(session: Session?, vehicle: Vehicle?) {
        // The confirmation opens only when both session and vehicle are known. The COMPLETE result
        // is set and the checkout closes either way.
        if (session != null && vehicle != null) {
            startActivity(SessionPayConfActivity.getLaunchIntent(this, session, vehicle))
        }
        setResult(PaymentActivity.COMPLETE)
        finish()
    }

    /**
     * The screen is opened with WalletActivity.REQUEST_CODE, which onActivityResult matches to
     * refresh the session.
     */
    override fun navigateToWalletScreen() = WalletActivity.startModalActivity(this, WalletActivity.REQUEST_CODE, "session")

    override fun openPartnerProductsDetailsScreen(partnerProduct: PartnerProduct?) {
        // A null product opens nothing.
        partnerProduct ?: return
        startActivity(PartnerProductsDetailsActivity.createIntent(this, partnerProduct))
    }

    /** The wallet covers the total: paying from it is offered. */
    override fun setApplyWalletAction() {
        // Both actions share cardRefillWallet, and each call replaces the action text and the
        // previous click listener.
        binding.cardRefillWallet.setActionText(R.string.use_wallet)
        binding.cardRefillWallet.setOnActionClickListener { presenter.updateAutoRenew(true) }
    }

    /**
     * Like the apply action, this replaces any earlier listener. Here the click goes to
     * presenter.openWalletScreen.
     */
    override fun setRefillWalletAction() {
        binding.cardRefillWallet.setActionText(R.string.wallet_refill)
        binding.cardRefillWallet.setOnActionClickListener { presenter.openWalletScreen() }
    }

    /** The promo code is valid for shorter parking only: the duration is chosen again. */
    override fun showChangeDurationDialog(errorList: ErrorParkingCostHolder.ErrorList?) = DialogHelper.showConfirmDialog(
        this, supportFragmentManager, REQUEST_CHANGE_DURATION,
        getString(R.string.checkout_change_duration_title), errorList?.message,
        getString(R.string.checkout_change_duration), getString(R.string.cancel)
    )

    override fun showDurationTime(duration: String?) {
        binding.layoutOrderMetaInfo.tvDuration.text = duration
    }

    override fun showEndsTime(endTime: String?) {
        binding.layoutOrderMetaInfo.tvEndDate.text = endTime
    }

    override fun showLocationAddress(address: String?) {
        binding.layoutOrderMetaInfo.tvAddress.text = address
    }

    override fun showRateDetails(availableRate: ParkingCost?, starts: Long, currency: String?) {
        // Nothing opens without a rate, and the sheet always uses the session time type.
        availableRate ?: return
        RateInfoSheet.create(availableRate, starts, ParkingTimeType.SESSION)
            .show(supportFragmentManager, RateInfoSheet::class.java.name)
    }

    override fun showStartsTime(startsTime: String?) {
        binding.layoutOrderMetaInfo.tvStartDate.text = startsTime
    }

    override fun showTotalButtonPrice(price: String?) {
        binding.layoutOrderPayNow.buttonPurchase.text = price
    }

    override fun showTotalPrice(price: String?) {
        binding.layoutOrderMetaInfo.tvTotal.text = price
    }

    /** An extension is bought: the screen that asked for it takes over. */
    override fun clearViewState() {
        // This uses the same result code as the confirmation path, but no confirmation screen
        // opens.
        setResult(PaymentActivity.COMPLETE)
        finish()
    }

    /**
     * Errors appear as snackbars on the root view.
     */
    override fun showNetworkError() = binding.root.showErrorSnackbarRes(R.string.no_internet_connection)

    override fun showParsedError(parsedError: String) = binding.root.showErrorSnackbar(parsedError)

    override fun showUnhandledError() = binding.root.showErrorSnackbarRes(R.string.something_wrong)

    companion object {
        // These extra keys are shared by createIntent and the presenter factory. Changing one on
        // only one side makes that value arrive as null, or makes the location cast fail.
        private const val EXTRA_LOCATION = "LOCATION"
        private const val EXTRA_BLACKOUTS = "BLACKOUTS"
        private const val EXTRA_VEHICLE = "VEHICLE"
        private const val EXTRA_RATE_ID = "RATE_ID"
        private const val EXTRA_PARKING_TIME_ID = "PARKING_TIME_ID"
        private const val EXTRA_START_TIME = "START_TIME"
        private const val EXTRA_END_TIME = "END_TIME"
        private const val EXTRA_RATE_GROUP_ID = "RATE_GROUP_ID"
        private const val EXTRA_ORDER_NUMBER = "ORDER_NUMBER"
        private const val EXTRA_PARKING_COST = "PARKING_COST"
        private const val EXTRA_EXPIRED_RATE_GROUP_ID = "EXPIRED_RATE_GROUP_ID"
        private const val EXTRA_ONLY_PREVIEW = "ONLY_PREVIEW"

        // Activity request codes. They share one when block in onActivityResult with
        // WalletActivity.REQUEST_CODE and PaymentActivity.LOAD_PAYMENT_DATA_REQUEST_CODE, so all
        // of them must stay distinct.
        private const val REQUEST_PAYMENT_INFO = 2147
        private const val REQUEST_ADD_VEHICLE = 6941
        private const val REQUEST_CHOOSE_VEHICLE = 6945
        // Confirm-dialog request codes, matched by value in the ClickPositiveEvent handler.
        private const val REQUEST_NEW_CARD = 30
        private const val REQUEST_CARD_EXPIRED = 31
        private const val REQUEST_NO_VEHICLE = 32
        private const val REQUEST_CHANGE_DURATION = 33
        // Length of the purchase vibration in milliseconds.
        private const val VIBRATION_MS = 200L
        // Length of one color leg of the blackout flash in milliseconds.
        private const val BLACKOUT_FLASH_MS = 130L

        /**
         * The checkout of a session at [location] by rate ([rateId]) or by duration ([startTime] to
         * [endTime]); [parkingTimeId] makes it an extension of that parking time. [orderNumber] is
         * the condo unit the cost requests carry.
         */
        fun createIntent(
            context: Context,
            location: Location,
            blackouts: List<Blackout>?,
            vehicle: Vehicle?,
            rateId: Long? = null,
            parkingTimeId: Long? = null,
            startTime: DateTime? = null,
            endTime: DateTime? = null,
            rateGroupId: Int? = null,
            orderNumber: String? = null,
            parkingCost: ParkingCost? = null,
            expiredRateGroupIdFromEntity: Int? = null,
            onlyPreview: Boolean = false
        ): Intent = Intent(context, SessionCheckoutActivity::class.java).apply {
            // The location and both DateTimes go through the Serializable overload and are read
            // back with getSerializableExtra.
            putExtra(EXTRA_LOCATION, location)
            // The list is copied into an ArrayList so that it travels as Serializable and is read
            // back as ArrayList.
            putExtra(EXTRA_BLACKOUTS, blackouts?.let { ArrayList(it) })
            // The cast selects the Parcelable overload, matching getParcelableExtra on the reading
            // side.
            putExtra(EXTRA_VEHICLE, vehicle as Parcelable?)
            // Nullable Long and Int values go through the Serializable overload, so a null is
            // stored and later read back as null.
            putExtra(EXTRA_RATE_ID, rateId)
            putExtra(EXTRA_PARKING_TIME_ID, parkingTimeId)
            putExtra(EXTRA_START_TIME, startTime)
            putExtra(EXTRA_END_TIME, endTime)
            putExtra(EXTRA_RATE_GROUP_ID, rateGroupId)
            putExtra(EXTRA_ORDER_NUMBER, orderNumber)
            putExtra(EXTRA_PARKING_COST, parkingCost as Parcelable?)
            putExtra(EXTRA_EXPIRED_RATE_GROUP_ID, expiredRateGroupIdFromEntity)
            putExtra(EXTRA_ONLY_PREVIEW, onlyPreview)
        }
    }
}
