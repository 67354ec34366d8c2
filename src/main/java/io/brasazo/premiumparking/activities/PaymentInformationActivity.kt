/*
 * Lets the user choose how to pay, from a list of saved cards, a wallet row and a Google Pay
 * check, and then returns the choice to whoever opened the screen. A Moxy presenter, built from
 * the launch intent's extras, drives the screen through the WalletPaymentView callbacks that this
 * activity implements. The activity forwards clicks, event-bus events and activity results to the
 * presenter. The screen closes only through returnPayment, which writes the payment id and wallet
 * flag into the result intent. Callers start it through the companion launchers, which pack extras
 * under the same keys that initPresenter reads.
 */
package io.brasazo.premiumparking.activities

import app.adapters.PaymentMethodAdapter3
import analytics.AnalyticsTracker
import analytics.CardScanResultHandler
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.wallet.PaymentsClient
import app.dialogs.DialogHelper
import app.events.ClickNegativeEvent
import app.events.CardAddedEvent
import app.extensions.hideView
import app.extensions.makeInvisible
import app.extensions.showView
import payments.googlepay.checkGooglePayAvailability
import payments.googlepay.GooglePayManager
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.BaseMvpAppCompatActivityWithBackIcon
import io.brasazo.premiumparking.api.models.CheckoutPaymentInfo
import io.brasazo.premiumparking.api.models.ParkingCost
import io.brasazo.premiumparking.api.models.PaymentInfoState
import io.brasazo.premiumparking.api.models.dto.SubscriptionWalletExplainerDto
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.databinding.ActivityPaymentInformationBinding
import io.brasazo.premiumparking.databinding.ItemSpinnerCardBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.PaymentInformationPresenter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.parking.PaymentInformationModel
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.kodein.di.instance
import org.kodein.di.newInstance
import app.parking.view.WalletPaymentView

// the wallet row (an item_spinner_card) and the explainer under the binding's names
private val ItemSpinnerCardBinding.ivAdditional get() = additionalImage
/**
 * The wallet reuses the card row layout, so its balance is shown in the slot a card uses for its
 * expiry text, and its title in the card-number slot.
 */
private val ItemSpinnerCardBinding.tvWalletBalance get() = cardExpireText
private val ItemSpinnerCardBinding.ivPaymentIcon get() = cardImage
private val ItemSpinnerCardBinding.tvWalletTitle get() = cardNumberText
private val ActivityPaymentInformationBinding.viewWalletExplainer get() = walletExplainer

class PaymentInformationActivity : BaseMvpAppCompatActivityWithBackIcon(), WalletPaymentView {
    /**
     * Created in onCreate; while it is null, checkGooglePayAvailability does nothing and the
     * presenter gets no answer.
     */
    private var paymentsClient: PaymentsClient? = null

    /**
     * BIND mode binds to a view that already exists, so setContentView in onCreate must run before
     * any binding access.
     */
    private val binding: ActivityPaymentInformationBinding by viewBinding(
        ActivityPaymentInformationBinding::class.java,
        CreateMethod.BIND
    )

    @InjectPresenter
    lateinit var presenter: PaymentInformationPresenter

    /**
     * Stays null until initRecycler runs, which is why every use goes through a safe call.
     */
    private var paymentsAdapter: PaymentMethodAdapter3? = null

    @ProvidePresenter
    fun initPresenter(): PaymentInformationPresenter {
        // Missing extras fall back to these defaults: wallet applied, CheckoutPaymentInfo state,
        // and payment id -11. If there are no extras at all, the subscription id is null; if only
        // its key is missing, it is -1. The last three model arguments come from Kodein.
        val presenter by newInstance {
            PaymentInformationPresenter(
                intent.extras?.getBoolean(EXTRA_APPLY_WALLET, true) ?: true,
                intent.extras?.getParcelable<PaymentInfoState>(EXTRA_USE_CASE_STATE) ?: CheckoutPaymentInfo,
                PaymentInformationModel(
                    intent.extras?.getParcelable(EXTRA_TOTAL_COST),
                    intent.extras?.getLong(EXTRA_PAYMENT_ID, -11L) ?: -11L,
                    intent.extras?.getLong(EXTRA_SUBSCRIPTION_ID, -1),
                    instance(),
                    instance(),
                    instance()
                )
            )
        }
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initRecycler and initListeners, which both reach views through the
        // bound layout.
        setContentView(R.layout.activity_payment_information)
        paymentsClient = GooglePayManager.createPaymentsClient(this)
        initRecycler()
        initListeners()
    }

    private fun initListeners() {
        binding.tvAddCard.setOnClickListener { presenter.onAddCreditCardClicked() }
        binding.tvAddAmountToWallet.setOnClickListener { presenter.onAddMoneyClicked() }
        binding.tvRemoveWalletPayment.setOnClickListener { presenter.deselectWallet() }
        binding.layoutWalletPayment.root.setOnClickListener { presenter.selectWallet() }
    }

    private fun initRecycler() {
        // When the adapter invokes this callback, the presenter is asked to drop the wallet
        // selection if the wallet is not being used.
        paymentsAdapter = PaymentMethodAdapter3 { presenter.deselectWalletIfUnused() }
        binding.rvPayments.adapter = paymentsAdapter
    }

    override fun onStart() {
        super.onStart()
        initSubscribes()
    }

    // Each subscription is kept in the per-owner disposable container of Events.
    private fun initSubscribes() {
        Events.bus
            .ofType(CardAddedEvent::class.java)
            .subscribe { presenter.addCard(it.paymentMethod) }
            .also { Events.subscriptions().getOrPut(this) { CompositeDisposable() }.add(it) }
        Events.register(this)
        Events.bus
            .ofType(ClickNegativeEvent::class.java)
            .subscribe { onUseProposedPaymentEvent(it) }
            .also { Events.subscriptions().getOrPut(this) { CompositeDisposable() }.add(it) }
        Events.register(this)
    }

    private fun onUseProposedPaymentEvent(event: ClickNegativeEvent) {
        // Only the negative button of the dialog with request code 641 counts. That dialog's
        // negative text names the proposed payment, so pressing it selects the default payment.
        // Negative clicks from other dialogs are ignored.
        if (event.requestCode == REQUEST_PROVIDE_MESSAGE) {
            presenter.selectDefaultPayment()
        }
    }

    override fun unselectCard() {
        paymentsAdapter?.selectPosition(-1)
    }

    override fun navigateToAddCreditCardScreen(cardScanActive: Boolean) {
        // additionalParam is only set by the activity launcher, so it is null when the screen was
        // opened from a fragment.
        AnalyticsTracker.trackCcAddBegin("payment_info")
        val additionalParam = intent.getStringExtra(EXTRA_ADDITIONAL_PARAM)
        CardScanResultHandler.showCardScanner(this, cardScanActive, additionalParam)
    }

    override fun navigateToAddMoneyScreen() {
        WalletActivity.startModalActivity(this, source = "payment_info")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the card-scan handler first. Only request code 785 with RESULT_OK
        // tells the presenter that the wallet was filled.
        CardScanResultHandler.onActivityResult(this, requestCode, resultCode, data)
        if (requestCode == 785 && resultCode == Activity.RESULT_OK) {
            presenter.onWalletFilled()
        }
    }

    override fun onBackPressed() {
        // Back does not close the screen directly. The presenter gets the selected card, or null
        // if there is no adapter, and closing happens later in returnPayment.
        presenter.selectPaymentMethod(paymentsAdapter?.getSelectedPaymentMethod())
    }

    override fun returnPayment(paymentId: Long, applyWallet: Boolean, success: Boolean) {
        // A failed result is still sent with both extras, just marked as RESULT_CANCELED.
        val resultOk = if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED

        val intent = Intent().apply {
            // Uses the same public keys the launchers use, so the caller reads the result with
            // EXTRA_PAYMENT_ID and EXTRA_APPLY_WALLET.
            putExtra(EXTRA_PAYMENT_ID, paymentId)
            putExtra(EXTRA_APPLY_WALLET, applyWallet)
        }
        setResult(resultOk, intent)
        // Calls the superclass directly, skipping the overridden onBackPressed, which would
        // otherwise just ask the presenter again instead of closing.
        super.onBackPressed()
        // Plays the launchers' enter animations in reverse on the way out.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    override fun submitCardsList(list: List<PaymentMethod>, selectedAt: Int) {
        // selectedAt is the index in the list that the adapter should show as chosen.
        paymentsAdapter?.updateWithSelection(list, selectedAt)
    }

    override fun showWalletSelect() {
        binding.layoutWalletPayment.ivAdditional.showView()
    }

    override fun hideWalletSelect() {
        binding.layoutWalletPayment.ivAdditional.makeInvisible()
    }

    override fun hideWallet() {
        binding.groupWalletPayment.hideView()
    }

    override fun showWallet() {
        binding.groupWalletPayment.showView()
    }

    override fun hideAddAmountButton() {
        binding.tvAddAmountToWallet.hideView()
    }

    override fun showAddAmountButton() {
        binding.tvAddAmountToWallet.showView()
    }

    override fun hideBalanceWarning() {
        binding.tvPaymentMethodWarning.hideView()
    }

    override fun showBalanceWarning() {
        binding.tvPaymentMethodWarning.showView()
    }

    override fun setWalletBalance(balance: String) {
        binding.layoutWalletPayment.tvWalletBalance.text = balance
    }

    override fun showWalletExplainer(subscriptionExplainer: SubscriptionWalletExplainerDto) {
        binding.viewWalletExplainer.setSubscriptionFields(subscriptionExplainer)
        binding.viewWalletExplainer.showView()
    }

    override fun hideWalletExplainer() {
        binding.viewWalletExplainer.hideView()
    }

    override fun hidePayments() {
        binding.rvPayments.hideView()
    }

    override fun showPayments() {
        binding.rvPayments.showView()
    }

    override fun setWalletPaymentView() {
        // Turns the reused card row into the wallet entry by setting the wallet icon and title.
        binding.layoutWalletPayment.run {
            ivPaymentIcon.setImageResource(R.drawable.ic_payment_wallet)
            tvWalletTitle.setText(R.string.premium_parking_wallet)
        }
    }

    override fun showNotProvidingPaymentDialog(paymentName: String) {
        // The request code links this dialog's negative click back to onUseProposedPaymentEvent,
        // and the negative text embeds paymentName.
        DialogHelper.showConfirmDialog(
            context = this,
            fm = supportFragmentManager,
            requestCode = REQUEST_PROVIDE_MESSAGE,
            title = getString(R.string.provide_payment_title),
            body = getString(R.string.provide_payment_message),
            positiveText = getString(R.string.provide_payment_positive),
            negativeText = getString(R.string.provide_payment_negative, paymentName)
        )
    }

    override fun checkGooglePayAvailability() {
        // The presenter is told whether Google Pay is ready only through this callback, so whether
        // it shows cards or Google Pay depends on the answer.
        paymentsClient?.let {
            it.checkGooglePayAvailability { isReady -> presenter.showCardsOrGooglePay(isReady) }
        }
    }

    companion object {
        /**
         * Request code that pairs showNotProvidingPaymentDialog with onUseProposedPaymentEvent.
         */
        private const val REQUEST_PROVIDE_MESSAGE = 641
        /**
         * Public because callers read this key from the result intent and it is also used for the
         * incoming payment id.
         */
        const val EXTRA_PAYMENT_ID = "PAYMENT_ID"
        const val EXTRA_APPLY_WALLET = "APPLY_WALLET"
        private const val EXTRA_USE_CASE_STATE = "USE_CASE_STATE"
        private const val EXTRA_TOTAL_COST = "TOTAL_COST"
        private const val EXTRA_SUBSCRIPTION_ID = "SUBSCRIPTION_ID"
        private const val EXTRA_ADDITIONAL_PARAM = "EXTRA_ADDITIONAL_PARAM"

        /**
         * Opens the screen from an activity; the result comes back to that activity under
         * requestCode. Unlike the fragment launcher, it also passes additionalParam and has a
         * default state.
         */
        fun openPaymentInfoScreenForResult(
            activity: Activity, requestCode: Int, cost: ParkingCost? = null, paymentId: Long,
            applyWallet: Boolean = true, state: PaymentInfoState = CheckoutPaymentInfo,
            subscriptionId: Long? = null, additionalParam: String? = null
        ) {
            val options = ActivityOptions.makeCustomAnimation(
                activity, R.anim.enter_from_right, R.anim.exit_to_left
            )

            val intent = Intent(activity, PaymentInformationActivity::class.java).apply {
                // The cast picks the Parcelable overload of putExtra, so a null cost is stored as
                // a null extra.
                putExtra(EXTRA_TOTAL_COST, cost as Parcelable?)
                putExtra(EXTRA_PAYMENT_ID, paymentId)
                putExtra(EXTRA_SUBSCRIPTION_ID, subscriptionId)
                putExtra(EXTRA_APPLY_WALLET, applyWallet)
                putExtra(EXTRA_USE_CASE_STATE, state)
                putExtra(EXTRA_ADDITIONAL_PARAM, additionalParam)
            }

            // The options bundle applies the slide-in animations that overridePendingTransition
            // reverses on exit.
            activity.startActivityForResult(intent, requestCode, options.toBundle())
        }

        /**
         * Same extras as the activity launcher, minus additionalParam, and state must be given
         * explicitly. The result is delivered to the fragment's onActivityResult.
         */
        fun openPaymentInfoScreenForResultFromFrag(
            fragment: Fragment, requestCode: Int, cost: ParkingCost? = null, paymentId: Long,
            applyWallet: Boolean = true, subscriptionId: Long? = null, state: PaymentInfoState
        ) {
            val options = ActivityOptions.makeCustomAnimation(
                fragment.context, R.anim.enter_from_right, R.anim.exit_to_left
            )

            val intent =
                Intent(fragment.context, PaymentInformationActivity::class.java).apply {
                    putExtra(EXTRA_TOTAL_COST, cost as Parcelable?)
                    putExtra(EXTRA_PAYMENT_ID, paymentId)
                    putExtra(EXTRA_SUBSCRIPTION_ID, subscriptionId)
                    putExtra(EXTRA_APPLY_WALLET, applyWallet)
                    putExtra(EXTRA_USE_CASE_STATE, state)
                }
            fragment.startActivityForResult(intent, requestCode, options.toBundle())
        }
    }
}
