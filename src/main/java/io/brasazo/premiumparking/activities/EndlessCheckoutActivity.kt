/*
 * Screen that shows what the presenter decides and forwards every user action back to it. Data
 * enters through the launch intent, which the presenter factory unpacks, and through results from
 * the vehicle, payment-info and Google Pay screens, each routed by its request code in
 * onActivityResult. Each override below only toggles or fills views in the binding, so the
 * presenter owns all state except the cached payments client and the current rate-group list.
 * Events from the promo code dialog are received only between onStart and onStop.
 */
package io.brasazo.premiumparking.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.MessageHelper
import app.adapters.RateGroupAdapter
import app.adapters.ReminderAdapter
import app.dialogs.DialogHelper
import app.dialogs.PromoCodeDialog
import app.dto.Reminder
import app.events.CompletePromoCodeApplyEvent
import app.extensions.getPaymentIconRes
import app.extensions.hideView
import app.extensions.setVehicleLabel
import app.extensions.setVehicleMake
import app.extensions.setupActionBar
import app.extensions.showCardExpiry
import app.extensions.showShimmerAndStart
import app.extensions.showView
import app.extensions.stopShimmerAndShowContent
import app.mvp.provideMoxyPresenter
import app.parking.ParkingSessionViewModel
import app.parking.view.RemindersView
import app.ui2.CostCalculator
import app.util.vibrate
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.material.snackbar.Snackbar
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.BaseMvpAppCompatActivityWithBackIcon
import io.brasazo.premiumparking.api.models.Blackout
import io.brasazo.premiumparking.api.models.ColorTheme
import io.brasazo.premiumparking.api.models.ParkingCost
import io.brasazo.premiumparking.api.models.PartnerProduct
import io.brasazo.premiumparking.api.models.PaymentInfoState
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.api.room.entity.RateGroup
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.databinding.ActivityEndlessCheckoutBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.EndlessCheckoutPresenter
import io.reactivex.rxjava3.core.Single
import org.kodein.di.instance
import payments.googlepay.GooglePayManager
import payments.googlepay.checkGooglePayAvailability
import payments.googlepay.requestPaymentData
import zenriria.EndlessZenriRia

/**
 * Checkout of a start/stop ("endless") session at a location: vehicle, payment method (card,
 * wallet or Google Pay), rate group, stop reminder and promo code; the price is what is reserved
 * while the session runs. A started session opens its stopwatch.
 */
class EndlessCheckoutActivity : BaseMvpAppCompatActivityWithBackIcon(), RemindersView, CostCalculator {

    /**
     * The binding is bound to the content view, so it can only be read after setContentView in
     * onCreate has run.
     */
    private val binding: ActivityEndlessCheckoutBinding by viewBinding(ActivityEndlessCheckoutBinding::class.java, CreateMethod.BIND)

    // The checkout model is built from the location, vehicle, rate group and promo code the
    // location flow chose
    private val presenter: EndlessCheckoutPresenter by provideMoxyPresenter {
        // The blackouts extra is stored as an ArrayList, and casting a generic type like that
        // cannot be checked at runtime, hence the suppression.
        @Suppress("UNCHECKED_CAST")
        val params = EndlessZenriRia(
            intent.getSerializableExtra(ARG_LOCATION) as Location,
            intent.getSerializableExtra(ARG_BLACKOUTS) as? ArrayList<Blackout>,
            intent.getSerializableExtra(ARG_VEHICLE) as? Vehicle,
            intent.getIntExtra(ARG_RATE_GROUP_ID, -1).takeIf { it != -1 },
            intent.getStringExtra(ARG_ORDER_NUMBER)
        )
        // The dependency container builds the model from these params, and the block's last
        // expression is what the presenter delegate returns.
        val model: ParkingSessionViewModel by instance(arg = params)
        model
    }

    /**
     * The lambda only touches presenter when a reminder is picked, so building the adapter at
     * construction does not create the presenter early.
     */
    private val reminderAdapter = ReminderAdapter { presenter.selectReminder(it) }
    /**
     * Created lazily by whichever of checkGooglePayAvailability or requestPayment runs first, then
     * reused by the other.
     */
    private var paymentsClient: PaymentsClient? = null
    /**
     * Kept so a spinner position can be mapped back to a rate group id; it stays empty until
     * showRateGroups runs.
     */
    private var rateGroups: List<RateGroup> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initViews, because the binding is bound to the view this sets.
        setContentView(R.layout.activity_endless_checkout)
        initViews()
    }

    override fun onStart() {
        super.onStart()
        // The promo code dialog reports the cost it computed with the code
        Events.subscribe<CompletePromoCodeApplyEvent>(this) { presenter.onLocationEventUpdated(it) }
    }

    override fun onStop() {
        super.onStop()
        Events.unregister(this)
    }

    private fun initViews() {
        binding.apply {
            stepProgress.setLastStep()
            remindsList.layoutManager = LinearLayoutManager(this@EndlessCheckoutActivity)
            remindsList.adapter = reminderAdapter
            startParkingButton.setOnClickListener { presenter.startPayment() }
            googlePayButton.root.setOnClickListener { presenter.requestGooglePayPayment() }
            promoCodeLayout.root.setOnClickListener { presenter.showPromoCodeInput() }
            sessionTerms.setOnClickListener { presenter.openTermsOfPurchase() }
            orderInfoLayout.layoutVehicleBinding.root.setOnClickListener { presenter.navigateToVehicleChoice() }
            orderInfoLayout.containerPayment.setOnClickListener { presenter.navigateToPaymentInfo() }
            orderInfoLayout.spRateType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: android.view.View?, position: Int, id: Long) {
                    // getOrNull ignores a position outside the current list, for example a
                    // selection event that fires before showRateGroups has filled it.
                    rateGroups.getOrNull(position)?.let { presenter.selectRateGroup(it.id) }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
        }
    }

    /**
     * A null promo code is sent to the presenter as an empty string.
     */
    override fun calculate(promoCode: String?): Single<ParkingCost> = presenter.validatePromoCode(promoCode.orEmpty())

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Any result other than OK leaves the current vehicle unchanged.
            REQUEST_VEHICLE -> if (resultCode == Activity.RESULT_OK) {
                data?.extras?.getInt("vehicle")?.let { presenter.selectVehicle(it) }
            }
            REQUEST_PAYMENT_INFO -> if (resultCode == Activity.RESULT_OK && data != null) {
                // If the extras are missing, the payment id falls back to -1 and wallet use to
                // false.
                presenter.selectPaymentMethod(
                    data.getLongExtra(PaymentInformationActivity.EXTRA_PAYMENT_ID, -1),
                    data.getBooleanExtra(PaymentInformationActivity.EXTRA_APPLY_WALLET, false)
                )
            }
            // The first callback hides the progress dialog and the second passes the parsed token
            // to the presenter.
            REQUEST_GOOGLE_PAY -> GooglePayManager.onActivityResult(
                resultCode, data, { hideProgressDialog() }, { presenter.onGooglePayTokenParsed(it) }
            )
        }
    }

    override fun submitReminders(reminders: List<Reminder>) {
        binding.reminderGroup.showView()
        reminderAdapter.setReminders(reminders)
    }

    override fun showReservedPrice(reservedPrice: String) {
        binding.remindStopTitle.text = getString(R.string.endless_reserved_price, reservedPrice)
    }

    override fun showDiscount(discount: String) {
        binding.discount.text = getString(R.string.discount_format_full, discount)
        binding.discount.showView()
    }

    override fun hideDiscount() {
        binding.discount.hideView()
    }

    override fun showRemindsLoading() {
        binding.shimmerReminds.showShimmerAndStart()
    }

    override fun hideRemindsLoading() {
        binding.shimmerReminds.stopShimmerAndShowContent()
    }

    /**
     * Hides the list as well as its group, while submitReminders only shows the group again.
     */
    override fun hideReminders() {
        binding.reminderGroup.hideView()
        binding.remindsList.hideView()
    }

    override fun showPaymentMethod(paymentMethod: PaymentMethod) {
        binding.orderInfoLayout.layoutCardBinding.apply {
            root.showView()
            cardImage.setImageResource(paymentMethod.getPaymentIconRes())
            // Falls back to the method's name when it has no description.
            cardNumberText.text = paymentMethod.description ?: paymentMethod.name
            paymentMethod.showCardExpiry(this@EndlessCheckoutActivity, cardExpireText)
        }
        // The card and wallet rows share one slot, so showing the card hides the wallet row;
        // showGooglePayPaymentMethod does the reverse.
        binding.orderInfoLayout.layoutWalletBinding.root.hideView()
    }

    override fun hidePaymentMethod() {
        binding.orderInfoLayout.layoutCardBinding.root.hideView()
    }

    override fun showPayButton() {
        binding.startParkingButton.showView()
    }

    override fun hidePayButton() {
        binding.startParkingButton.hideView()
    }

    override fun showApplyPromoCodeButton() {
        binding.promoCodeLayout.root.showView()
    }

    override fun hideApplyPromoCodeButton() {
        binding.promoCodeLayout.root.hideView()
    }

    override fun showGooglePayButton() {
        binding.googlePayButton.root.showView()
    }

    override fun hideGooglePayButton() {
        binding.googlePayButton.root.hideView()
    }

    override fun showActiveSessionWithAnotherVehicle(vehicle: Vehicle) {
        binding.activeSessionVehicle.text = getString(R.string.endless_active_session_vehicle, vehicle.licensePlate)
        binding.activeSessionVehicle.showView()
    }

    override fun hideActiveSessionWithAnotherVehicle() {
        binding.activeSessionVehicle.hideView()
    }

    /**
     * When Google Pay can pay on this device, the presenter offers it among the payment methods.
     */
    override fun checkGooglePayAvailability() {
        val client = paymentsClient ?: GooglePayManager.createPaymentsClient(this).also { paymentsClient = it }
        // Nothing happens when Google Pay is not ready, so the presenter is only asked to refresh
        // payments on a positive answer.
        client.checkGooglePayAvailability { ready -> if (ready) presenter.refreshWalletAndPayment() }
    }

    override fun navigateToChoseVehicleScreen(vehicles: ArrayList<Vehicle>) {
        ChooseEditVehicleActivity.startActivity(this, vehicles, REQUEST_VEHICLE)
    }

    override fun navigateToAddNewVehicleScreen() {
        AddVehicleActivity.openAddVehicleScreenForResult(this, REQUEST_VEHICLE)
    }

    override fun setSelectedVehicle(vehicle: Vehicle) {
        binding.orderInfoLayout.layoutVehicleBinding.apply {
            licensePlateView.vehicle = vehicle
            vehicle.setVehicleMake(makeText)
            vehicle.setVehicleLabel(colorAndTypeText)
        }
    }

    override fun requestPayment(price: String) {
        val client = paymentsClient ?: GooglePayManager.createPaymentsClient(this).also { paymentsClient = it }
        // When no request can be built for this price, no Google Pay sheet is opened.
        GooglePayManager.createPaymentDataRequest(price)?.let { client.requestPaymentData(this, it, REQUEST_GOOGLE_PAY) }
    }

    /**
     * The session has started: the location flow closes as completed and the session's stopwatch
     * opens.
     */
    override fun closeScreen(resultCode: Int?) {
        // With a null result code no stopwatch opens, but the screen still reports completion and
        // closes.
        resultCode?.let { startActivity(ParkingStopwatchActivity.createIntent(this, it)) }
        setResult(PaymentActivity.COMPLETE)
        finish()
    }

    override fun disablePaymentMethods() {
        binding.orderInfoLayout.containerPayment.isEnabled = false
    }

    override fun showRateGroups(rateGroups: List<RateGroup>, selectedIndex: Int) {
        this.rateGroups = rateGroups
        binding.orderInfoLayout.apply {
            groupRateTypes.showView()
            spRateType.adapter = RateGroupAdapter(rateGroups)
            // Setting the selection can fire the spinner listener, which passes the same group id
            // back to presenter.selectRateGroup.
            spRateType.setSelection(selectedIndex)
        }
    }

    override fun hideRateGroups() {
        binding.orderInfoLayout.groupRateTypes.hideView()
        binding.orderInfoLayout.spRateType.hideView()
    }

    override fun showPaymentsLoading() {
        binding.orderInfoLayout.shimmerPayment.showShimmerAndStart()
        binding.orderInfoLayout.shimmerVehicle.showShimmerAndStart()
    }

    override fun hidePaymentsLoading() {
        binding.orderInfoLayout.shimmerPayment.stopShimmerAndShowContent()
        binding.orderInfoLayout.shimmerVehicle.stopShimmerAndShowContent()
    }

    override fun showRateLoading() {
        // Rate loading and setPayButtonState both write the button's enabled flag, so whichever
        // call comes last decides it.
        binding.startParkingButton.isEnabled = false
    }

    override fun hideRateLoading() {
        binding.startParkingButton.isEnabled = true
    }

    override fun showEventMessage(message: String) {
        binding.activeEventMessage.text = message
        binding.activeEventMessage.showView()
    }

    override fun hideEventMessage() {
        binding.activeEventMessage.hideView()
    }

    // A start/stop session sells no partner products
    override fun showPartnerProducts(partnerProducts: List<PartnerProduct>) = Unit

    override fun hidePartnerProducts() = Unit

    override fun showGooglePayPaymentMethod() {
        binding.orderInfoLayout.layoutCardBinding.root.hideView()
        binding.orderInfoLayout.layoutWalletBinding.apply {
            root.showView()
            // Reuses the wallet row for Google Pay, setting only the label and keeping whatever
            // image it last had.
            cardNumberText.setText(R.string.google_pay)
        }
    }

    override fun setGooglePayEnabled(enabled: Boolean) {
        // Only toggles whether the Google Pay button can be clicked; showGooglePayButton and
        // hideGooglePayButton control whether it is visible.
        binding.googlePayButton.root.isEnabled = enabled
    }

    override fun setPayButtonState(isEnabled: Boolean) {
        binding.startParkingButton.isEnabled = isEnabled
    }

    /**
     * The presenter passes the selected payment method's id and whether the wallet may pay.
     */
    override fun navigateToPaymentInfoScreen(cost: ParkingCost?, startTime: Long, isCustomerDedicatedParkingEnabled: Boolean, state: PaymentInfoState) {
        // The result comes back under REQUEST_PAYMENT_INFO and carries the extras read in
        // onActivityResult.
        PaymentInformationActivity.openPaymentInfoScreenForResult(
            this, REQUEST_PAYMENT_INFO, cost, startTime, isCustomerDedicatedParkingEnabled, state
        )
    }

    override fun navigateToTerms(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun showPromoCodeInputDialog() {
        // The dialog later reports its result through a CompletePromoCodeApplyEvent, which onStart
        // forwards to the presenter.
        PromoCodeDialog.showDialog(supportFragmentManager)
    }

    override fun showBlackout(message: String) {
        binding.blackoutMessage.text = message
        binding.blackoutMessage.showView()
    }

    override fun hideBlackout() {
        binding.blackoutMessage.hideView()
    }

    override fun showProgressDialog() {
        // hideProgressDialog also runs from the Google Pay result callback.
        DialogHelper.showProgressDialog(this, supportFragmentManager, R.string.loading_dots)
    }

    override fun hideProgressDialog() {
        DialogHelper.hideProgressDialog(this)
    }

    override fun applyColorTheme(themeId: String, colorTheme: ColorTheme) {
        supportActionBar?.setupActionBar(themeId, colorTheme, R.drawable.ic_back_arrow)
    }

    override fun showWalletImage(walletImageUrl: String?, walletImageDrawableRes: Int) {
        binding.orderInfoLayout.layoutWalletBinding.apply {
            // Unlike showPaymentMethod, this does not hide the card row, so both rows can be
            // visible at once.
            root.showView()
            cardImage.setImageResource(walletImageDrawableRes)
            cardNumberText.setText(R.string.wallet)
            // The passed string goes into the expiry text view as is, and null clears it.
            cardExpireText.text = walletImageUrl
        }
    }

    override fun hideWalletImage() {
        binding.orderInfoLayout.layoutWalletBinding.root.hideView()
    }

    override fun vibrateOnPurchase() {
        vibrate(this)
    }

    override fun showNoCardPopup() {
        // All three popups use the same request code and offer only an OK button.
        DialogHelper.showConfirmDialog(
            this, supportFragmentManager, REQUEST_POPUP, getString(R.string.endless_no_card_title),
            getString(R.string.endless_no_card_message), getString(android.R.string.ok)
        )
    }

    override fun showNoVehiclePopup() {
        DialogHelper.showConfirmDialog(
            this, supportFragmentManager, REQUEST_POPUP, getString(R.string.reservation_receipt_no_vehicle),
            getString(R.string.endless_no_vehicle_message), getString(android.R.string.ok)
        )
    }

    override fun showExpireCardPopup() {
        DialogHelper.showConfirmDialog(
            this, supportFragmentManager, REQUEST_POPUP, getString(R.string.card_is_expired),
            getString(R.string.card_is_expired_message), getString(android.R.string.ok)
        )
    }

    override fun showNetworkError() {
        // Short snackbars are anchored to the root view of the binding.
        Snackbar.make(binding.root, R.string.you_are_offline_try_again, Snackbar.LENGTH_SHORT).show()
    }

    override fun showParsedError(parsedError: String) {
        MessageHelper.showMessage(this, parsedError)
    }

    override fun showUnhandledError() {
        Snackbar.make(binding.root, R.string.something_wrong, Snackbar.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * The ARG keys are shared by createIntent and the presenter factory, so renaming one side
         * breaks reading the extra.
         */
        private const val ARG_LOCATION = "location"
        private const val ARG_BLACKOUTS = "blackouts"
        private const val ARG_VEHICLE = "vehicle"
        private const val ARG_RATE_GROUP_ID = "rateGroupId"
        private const val ARG_ORDER_NUMBER = "orderNumber"
        private const val REQUEST_VEHICLE = 6941
        private const val REQUEST_PAYMENT_INFO = 29
        /**
         * Reuses the request code that PaymentActivity defines for Google Pay results.
         */
        private const val REQUEST_GOOGLE_PAY = PaymentActivity.LOAD_PAYMENT_DATA_REQUEST_CODE
        private const val REQUEST_POPUP = 6950

        /**
         * [orderNumber] is the condo unit the location flow asked for (sent with the cost and the
         * purchase as the promo code), null elsewhere.
         */
        fun createIntent(
            context: Context,
            location: Location,
            blackouts: List<Blackout>?,
            vehicle: Vehicle?,
            rateGroupId: Int?,
            orderNumber: String? = null
        ): Intent = Intent(context, EndlessCheckoutActivity::class.java).apply {
            putExtra(ARG_LOCATION, location)
            // Copied into an ArrayList so it can be stored as a Serializable extra, which the
            // reader casts back.
            putExtra(ARG_BLACKOUTS, blackouts?.let { ArrayList(it) })
            // The cast picks the Serializable overload of putExtra, so a null vehicle is stored
            // and read back as null.
            putExtra(ARG_VEHICLE, vehicle as java.io.Serializable?)
            rateGroupId?.let { putExtra(ARG_RATE_GROUP_ID, it) }
            // A null order number leaves getStringExtra returning null in the presenter factory.
            putExtra(ARG_ORDER_NUMBER, orderNumber)
        }
    }
}
