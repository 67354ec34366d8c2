/*
 * Shows one subscription's details and passes the user's actions to a SubscriptionPresenter, which
 * calls back through the SubscriptionDetailsView methods to fill, show or hide views. The
 * presenter is built from the subscription id in the launching intent and is refreshed on every
 * resume, so data reloads after returning from a child screen. Clicks go to presenter methods,
 * which answer through the navigateTo... methods to start child activities for result.
 * onActivityResult then hands outcomes back to the presenter or closes this screen with
 * SUBSCRIPTION_CHANGED. Receipt emails flow through the Events bus: the dialog from
 * openSendReceiptPopup is tagged RECEIPT_REQUEST_CODE, and the onStart subscription passes the
 * confirmed text to sendReceipt.
 */
package io.brasazo.premiumparking.activities

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import app.dialogs.DialogHelper
import app.events.ClickPositiveEvent
import app.extensions.getPaymentIconRes
import app.extensions.hideView
import app.extensions.showCardExpiry
import app.extensions.showShimmerAndStart
import app.extensions.showView
import app.extensions.stopShimmerAndShowContent
import app.mvp.provideMoxyPresenter
import app.parking.view.SubscriptionDetailsView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import analytics.MessageHelper
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.BaseMvpAppCompatActivityWithBackIcon
import io.brasazo.premiumparking.api.models.ParkingLocationInfo
import io.brasazo.premiumparking.api.models.SubscriptionPaymentInfo
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.databinding.ActivitySubscriptionBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.SubscriptionPresenter
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SubscriptionActivity : BaseMvpAppCompatActivityWithBackIcon(), SubscriptionDetailsView {

    /**
     * CreateMethod.BIND binds to the layout that setContentView sets in onCreate, so binding must
     * not be used before that call.
     */
    private val binding: ActivitySubscriptionBinding by
    viewBinding(ActivitySubscriptionBinding::class.java, CreateMethod.BIND)

    /**
     * The factory reads only EXTRA_SUB_ID, so an intent without it gives the presenter the id 0.
     */
    private val presenter: SubscriptionPresenter by provideMoxyPresenter {
        intent.getLongExtra(EXTRA_SUB_ID, 0L)
    }

    /**
     * SUBSCRIPTION_CHANGED is used as this activity's result code, not as a request code.
     * RECEIPT_REQUEST_CODE tags the receipt dialog so that its ClickPositiveEvent can be told
     * apart from others on the shared bus.
     */
    companion object {
        const val REQUEST_CODE = 23
        const val RECEIPT_REQUEST_CODE = 2
        const val SUBSCRIPTION_CHANGED = 24
        private const val EXTRA_SUB_ID = "subscriptionId"
        private const val REQUEST_CHANGE_CARD = 302

        /**
         * EXTRA_SUB_ID is private and the presenter reads the id only from it, so callers must
         * launch through this method.
         */
        fun createIntent(context: Context, subscriptionId: Long): Intent {
            val intent = Intent(context, SubscriptionActivity::class.java)
            intent.putExtra(EXTRA_SUB_ID, subscriptionId)
            return intent
        }
    }

    /**
     * setContentView has to run before initListeners, because the listeners reach the views
     * through binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)
        initListeners()
    }

    /**
     * Each listener only delegates to the presenter, which decides whether to navigate and answers
     * through the navigateTo... callbacks below.
     */
    private fun initListeners() {
        binding.apply {
            btnReactivate.setOnClickListener { presenter.openReactivateScreen() }
            btnChangeSubscription.setOnClickListener {
                presenter.openChangeSubscriptionScreen()
            }
            btnReceipt.setOnClickListener { presenter.subscribeToReceiptEmail() }
            layoutCard.editText.setOnClickListener { presenter.openChangePaymentScreen() }
        }
    }

    /**
     * Refreshing on each resume reloads the subscription after a child screen returns without
     * closing this one, such as after a 621 result or a vehicle change.
     */
    override fun onResume() {
        super.onResume()
        presenter.refresh()
    }

    override fun onStart() {
        super.onStart()

        // The bus carries events for all listeners, so only ClickPositiveEvents with requestCode 2
        // are handled. A positive click from another dialog, whose requestCode is null or 5 for
        // example, is ignored. event.text is the email the user confirmed.
        val placeClickCompositeDisposable = Events.bus
            .ofType(ClickPositiveEvent::class.java)
            .subscribe { event ->
                if (event.requestCode != null && event.requestCode == RECEIPT_REQUEST_CODE) {
                    presenter.sendReceipt(event.text)
                }
            }

        // The subscription joins the CompositeDisposable kept for this activity in
        // Events.subscriptions(), created on first use. onStop releases it, so each start holds
        // exactly one.
        val disposable = Events.subscriptions()
            .getOrPut(this) { CompositeDisposable() } as CompositeDisposable
        disposable.add(placeClickCompositeDisposable)

        // Events.unregister in onStop undoes this registration, so each start is paired with one
        // stop.
        Events.register(this)
    }

    override fun onStop() {
        super.onStop()
        Events.unregister(this)
    }

    /**
     * The three error callbacks each show a short Snackbar over the content root. They differ only
     * in the source of the text: a string resource, or the message the presenter parsed.
     */
    override fun showNetworkError() {
        Snackbar.make(findViewById(android.R.id.content),
            R.string.you_are_offline_try_again,
            Snackbar.LENGTH_SHORT).show()
    }

    override fun showParsedError(parsedError: String) {
        Snackbar.make(findViewById(android.R.id.content), parsedError,
            Snackbar.LENGTH_SHORT).show()
    }

    override fun showUnhandledError() {
        Snackbar.make(findViewById(android.R.id.content), R.string.something_wrong,
            Snackbar.LENGTH_SHORT).show()
    }

    override fun hideLoading() {
        // Both the location card and the receipt block use shimmer, and they are stopped together.
        // showLoading starts the same pair. ParkingLocationCardView.showShimmer stops its shimmer and shows the content.
        binding.cvParkingLocationInfo.showShimmer()
        binding.layoutReceiptInfoSub.infoShimmer.apply {
            stopShimmerAndShowContent()
        }
    }

    override fun setLocationInfo(info: ParkingLocationInfo) {
        binding.cvParkingLocationInfo.setLocationInfo(info)
    }

    /**
     * Performs the reverse of hideLoading on the same two views, the location card and the receipt
     * shimmer.
     */
    override fun showLoading() {
        binding.cvParkingLocationInfo.hideShimmer()
        binding.layoutReceiptInfoSub.infoShimmer.apply {
            showShimmerAndStart()
        }
    }

    override fun hidePaymentsContainer() {
        binding.containerPayment.hideView()
    }

    override fun showPaymentsContainer() {
        binding.containerPayment.showView()
    }

    override fun setScreenTitle(title: String) {
        setTitle(title)
    }

    override fun setParkingExpired(isExpired: Boolean) {
        binding.cvParkingLocationInfo.setExpire(isExpired)
    }

    override fun setStartDate(startDate: String) {
        binding.layoutReceiptInfoSub.startDateText.text = startDate
    }

    override fun setRenewDate(endDate: String) {
        binding.layoutReceiptInfoSub.renewDateText.text = endDate
    }

    /**
     * The renew title and date are set separately. hideRenewTime and showRenewTime toggle the
     * whole group, so the texts survive a hide.
     */
    override fun setRenewTimeTitle(title: String) {
        binding.layoutReceiptInfoSub.renewDateTitleText.text = title
    }

    override fun hideRenewTime() {
        binding.layoutReceiptInfoSub.renewDateGroup.hideView()
    }

    override fun showRenewTime() {
        binding.layoutReceiptInfoSub.renewDateGroup.showView()
    }

    override fun setOrderNumber(orderNumber: String) {
        binding.layoutReceiptInfoSub.orderNumberText.text = orderNumber
    }

    /**
     * The group is shown as the text is set, so this undoes an earlier hideAccessHours.
     * setPaymentInfo does the same for the payment group.
     */
    override fun setAccessHours(accessHours: String) {
        binding.layoutReceiptInfoSub.apply {
            accessHoursGroup.showView()
            accessHoursText.text = accessHours
        }
    }

    override fun hideAccessHours() {
        binding.layoutReceiptInfoSub.accessHoursGroup.hideView()
    }

    override fun setRatePrice(price: String) {
        binding.layoutReceiptInfoSub.rateText.text = price
    }

    /**
     * When last4 is null or "", only the name is shown. Otherwise the name and last4 are both
     * formatted through payment_method_mask, for example name "Visa" with last4 "4242".
     */
    override fun setPaymentInfo(payment: PaymentMethod) {
        binding.layoutReceiptInfoSub.apply {
            paymentMethodGroup.showView()
            paymentMethodText.text = when {
                payment.last4.isNullOrEmpty() -> payment.name
                else -> getString(R.string.payment_method_mask, payment.name, payment.last4)
            }
        }
    }

    override fun hidePaymentInfo() {
        binding.layoutReceiptInfoSub.paymentMethodGroup.hideView()
    }

    override fun showProgressDialog() {
        DialogHelper.showProgressDialog(this, supportFragmentManager, R.string.loading_dots)
    }

    override fun hideProgressDialog() {
        DialogHelper.hideProgressDialog(this)
    }

    override fun showToast(@StringRes messageRes: Int) {
        MessageHelper.showMessage(this, messageRes)
    }

    override fun hideChangeSubscriptionBtn() {
        binding.btnChangeSubscription.hideView()
    }

    override fun showChangeSubscriptionBtn() {
        binding.btnChangeSubscription.showView()
    }

    override fun showVehicleActionBtn() {
        binding.cvParkingLocationInfo.showEditButton()
    }

    override fun hideVehicleActionBtn() {
        binding.cvParkingLocationInfo.hideEditButton()
    }

    override fun setVehicles(vehicles: List<Vehicle>) {
        binding.cvParkingLocationInfo.setVehicles(vehicles)
    }

    /**
     * showCheckPayment, showWalletPayment and setCardPayment each make the card row and its edit
     * control visible and overwrite the icon and text, so the last one called decides the look.
     * The check and wallet variants hide the expiry text.
     */
    override fun showCheckPayment() {
        binding.layoutCard.apply {
            root.showView()
            editText.showView()

            cardImage.setImageResource(R.drawable.ic_wallet)
            cardNumberText.text = getString(R.string.check)
            cardExpireText.hideView()
        }
    }

    override fun showWalletPayment() {
        binding.layoutCard.apply {
            root.showView()
            editText.showView()

            cardImage.setImageResource(R.drawable.ic_payment_wallet)
            cardNumberText.text = getString(R.string.wallet)
            cardExpireText.hideView()
        }
    }

    override fun setCardPayment(payment: PaymentMethod) {
        binding.layoutCard.apply {
            root.showView()
            editText.showView()

            cardImage.setImageResource(payment.getPaymentIconRes())
            cardNumberText.text = payment.displayName()
            // showCardExpiry decides what cardExpireText shows for this payment method.
            payment.showCardExpiry(this@SubscriptionActivity, cardExpireText)
        }
    }

    /**
     * The provide and edit vehicle buttons both lead to the same presenter call. Which button
     * appears is set by the card view and by show/hideVehicleActionBtn.
     */
    override fun setupProvideVehicleButton() {
        binding.cvParkingLocationInfo.setProvideInfoListener {
            presenter.openVehiclesSelection()
        }
    }

    override fun setupEditVehicleButton() {
        binding.cvParkingLocationInfo.setEditVehicleListener {
            presenter.openVehiclesSelection()
        }
    }

    /**
     * Request code 59 must match the 59 branch in onActivityResult, where a successful change
     * closes this screen.
     */
    override fun navigateToChangeSubscriptionScreen(subscriptionId: Long) {
        val bundle =
            ActivityOptions.makeCustomAnimation(this, R.anim.slide_up_info, R.anim.no_change)
                .toBundle()
        startActivityForResult(
            ChangeSubscriptionActivity.getIntent(this, subscriptionId),
            59,
            bundle)
    }

    /**
     * Request code 299 likewise matches onActivityResult, so a successful reactivation also
     * finishes this screen with SUBSCRIPTION_CHANGED.
     */
    override fun navigateToReactivateScreen(subscriptionId: Long) {
        val bundle =
            ActivityOptions.makeCustomAnimation(this, R.anim.enter_from_right, R.anim.exit_to_left)
                .toBundle()
        startActivityForResult(
            SubscriptionReactivateActivity.createIntent(this, subscriptionId),
            299,
            bundle)
    }

    /**
     * The chosen method comes back under REQUEST_CHANGE_CARD with its id in PAYMENT_ID.
     * applyWallet is false for this flow.
     */
    override fun navigateToChangePaymentScreen(subscriptionId: Long, paymentId: Long) {
        PaymentInformationActivity.openPaymentInfoScreenForResult(this,
            REQUEST_CHANGE_CARD,
            subscriptionId = subscriptionId,
            applyWallet = false,
            state = SubscriptionPaymentInfo,
            paymentId = paymentId)
    }

    override fun showSuccessPaymentMethodChangeMessage() {
        MessageHelper.showMessage(this, R.string.payment_method_change_success)
    }

    /**
     * The REQUEST_CHANGE_CARD branch needs RESULT_OK, non-null data and extras. Bundle.getLong
     * returns 0 when PAYMENT_ID is absent, and a value of -11 is skipped. Codes 59 and 299 return
     * SUBSCRIPTION_CHANGED and close the screen. Code 621 sets the same result but keeps the
     * screen open, so the caller receives it once the user leaves. Other codes and non-OK results
     * do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CHANGE_CARD -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val bundle = data.extras ?: return
                    val paymentId = bundle.getLong("PAYMENT_ID")
                    if (paymentId != -11L) {
                        presenter.changePaymentMethod(paymentId)
                    }
                }
            }
            59, 299 -> {
                if (resultCode == Activity.RESULT_OK) {
                    setResult(SUBSCRIPTION_CHANGED)
                    finish()
                }
            }
            621 -> {
                if (resultCode == Activity.RESULT_OK) {
                    setResult(SUBSCRIPTION_CHANGED)
                }
            }
        }
    }

    /**
     * showCancelSubsInfo and showRateWillChangeInfo share tvInformationLabel, so a later call
     * replaces the earlier text. hideWarningInfo hides it for both.
     */
    override fun showCancelSubsInfo(date: String) {
        binding.tvInformationLabel.text = getString(R.string.end_date_and_have_access, date)
        binding.tvInformationLabel.showView()
    }

    fun hideWarningInfo() {
        binding.tvInformationLabel.hideView()
    }

    override fun showRateWillChangeInfo(name: String, date: String) {
        binding.tvInformationLabel.text = getString(R.string.rate_will_change, name, date)
        binding.tvInformationLabel.showView()
    }

    override fun showReactivateButton() {
        binding.btnReactivate.showView()
    }

    override fun hideReactivateButton() {
        binding.btnReactivate.hideView()
    }

    /**
     * The email argument pre-fills the input. Confirming it raises the ClickPositiveEvent that the
     * onStart subscription turns into sendReceipt.
     */
    override fun openSendReceiptPopup(email: String) {
        DialogHelper.showInputDialog(supportFragmentManager,
            RECEIPT_REQUEST_CODE,
            getString(R.string.receipt_title),
            getString(R.string.receipt_message),
            getString(R.string.receipt_positive),
            getString(R.string.receipt_negative),
            email)
    }

    /**
     * Hiding editText removes the control that carries the change-payment click listener set in
     * initListeners. A later showCheckPayment, showWalletPayment or setCardPayment shows editText
     * again, though root stays disabled until enablePayments runs.
     */
    override fun disablePayments() {
        binding.layoutCard.apply {
            root.isEnabled = false
            editText.hideView()
        }
    }

    override fun enablePayments() {
        binding.layoutCard.apply {
            root.isEnabled = true
            editText.showView()
        }
    }

    /**
     * onActivityResult handles no result from this screen. The refresh in onResume reloads the
     * vehicles on return.
     */
    override fun showVehiclesSelection(vehicles: ArrayList<Vehicle>?, subscriptionId: Long) {
        ChangeVehicleActivity.openForUpdateSubscriptionVehicles(this, vehicles, subscriptionId)
    }

    /**
     * The transition is set after super so that closing slides left-to-right, the reverse of
     * enter_from_right and exit_to_left used when opening the reactivate screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }
}
