/*
 * Runs a wallet refill as the view of WalletPresenter. The amount comes from amountAdapter, and
 * the payment comes either from a spinner of saved methods or from a typed card form. Which path
 * refill takes depends only on cards, which showCards sets and showCardInputFields clears. Google
 * Pay is a round trip: requestPayment shows progress and opens the sheet, and onActivityResult
 * either hides that progress on cancel or passes the token to the presenter. A successful refill
 * returns RESULT_OK to the caller and closes the screen.
 */
package io.brasazo.premiumparking.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import analytics.PriceFormatter
import app.adapters.PaymentMethodSpinnerAdapter
import app.adapters.WalletAmountAdapter
import app.dialogs.DialogHelper
import app.dialogs.RefillOtherAmountDialog
import app.dialogs.formatCardFields
import app.dialogs.readCardFields
import app.dto.RefillOption
import app.extensions.attachErrorClearers
import app.extensions.hideView
import app.extensions.showErrorSnackbar
import app.extensions.showErrorSnackbarRes
import app.extensions.showView
import app.fragments.WalletExplainerFragment
import app.mvp.provideMoxyPresenter
import app.parking.view.WalletView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.wallet.PaymentsClient
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.BaseMvpAppCompatActivityWithBackIcon
import io.brasazo.premiumparking.api.models.enums.PaymentEntityType
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.databinding.ActivityWalletBinding
import io.brasazo.premiumparking.mvp.presenters.WalletPresenter
import payments.googlepay.GooglePayManager
import payments.googlepay.checkGooglePayAvailability
import payments.googlepay.requestPaymentData

/**
 * Refills the wallet: a listed amount or another one (RefillOtherAmountDialog), paid with a saved
 * card, Google Pay, or a card typed here. Opened for a result; the refilled amount goes back under
 * EXTRA_REFILL_AMOUNT.
 */
class WalletActivity : BaseMvpAppCompatActivityWithBackIcon(), WalletView,
    RefillOtherAmountDialog.OnAmountSelectedListener {

    private val presenter: WalletPresenter by provideMoxyPresenter()

    private val binding: ActivityWalletBinding by viewBinding(CreateMethod.BIND)

    /**
     * This stays null until onCreate. While it is null, requestPayment does nothing and the
     * availability check loads the options without Google Pay.
     */
    private var paymentsClient: PaymentsClient? = null

    /** The "other amount" row the dialog was opened for. */
    private var otherAmountPosition = 0

    /**
     * An other-amount row opens the dialog and records its position for onPositiveClick. Any
     * change of the selected amount redraws the amount label.
     */
    private val amountAdapter = WalletAmountAdapter(
        onOtherClickListener = { position, amount ->
            otherAmountPosition = position
            RefillOtherAmountDialog.newInstance(supportFragmentManager, amount)
        },
        onAmountChangeListener = { showAmount(it) }
    )

    /** The saved cards (and Google Pay) offered; null while the card is typed instead. */
    private var cards: List<PaymentMethod>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet)
        setTitle(R.string.wallet_refill)
        paymentsClient = GooglePayManager.createPaymentsClient(this)
        with(binding) {
            amountsList.adapter = amountAdapter
            with(addCardLayout) {
                formatCardFields(cardNumber, cardExpiry, cardCv2)
                mapOf(cardNumber to cardNumberLayout, cardExpiry to cardExpiryLayout, cardCv2 to cardCv2Layout)
                    .attachErrorClearers()
                // a wallet refill takes a card, not a bank account
                radioGroup.hideView()
                achPaymentLayout.hideView()
                // The camera icon goes through the presenter. A permission asked through
                // requestCameraPermissions is answered in onRequestPermissionsResult.
                cameraIcon.setOnClickListener { presenter.onScanCardClicked() }
            }
            addButton.setOnClickListener { refill() }
        }
    }

    private fun showAmount(amount: Double?) {
        // A null amount is shown as a price of zero.
        binding.amountLabel.text = PriceFormatter.formatPrice(this, amount ?: 0.0)
    }

    private fun refill() {
        val amount = amountAdapter.getSelectedAmount()
        val savedCards = cards
        if (savedCards != null) {
            // A spinner position outside the list sends nothing.
            val method = savedCards.getOrNull(binding.cardsSpinner.selectedItemPosition) ?: return
            // -1 asks for Google Pay first (payWithGooglePayToken follows with the token)
            presenter.payWithPaymentMethod(if (method.entityType == PaymentEntityType.GOOGLE_PAY) -1L else method.entityId, amount)
        } else with(binding.addCardLayout) {
            // When readCardFields returns null, nothing is sent. Otherwise the card parts go to
            // the presenter with the zip code as typed.
            readCardFields(cardNumber, cardNumberLayout, cardExpiry, cardExpiryLayout, cardCv2, cardCv2Layout)?.let {
                presenter.payWithCard(amount, it.number, it.expMonth, it.expYear, it.cvc, zipCode.text.toString())
            }
        }
    }

    /** The other amount typed in the dialog; one that is not above zero keeps the listed amount. */
    override fun onPositiveClick(amount: Double?) {
        amountAdapter.updateCustomAmount(otherAmountPosition, amount, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Google Pay request code is handled here. A cancel hides the progress shown by
        // requestPayment.
        if (requestCode == REQUEST_GOOGLE_PAY) {
            GooglePayManager.onActivityResult(resultCode, data, cancelAction = { hideProgressLoading() }) {
                presenter.payWithGooglePayToken(it)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, since a single permission is requested. A denial does
        // nothing.
        if (requestCode == REQUEST_CAMERA && grantResults.firstOrNull() == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            presenter.openCardScanner()
        }
    }

    /** The refill options are loaded with Google Pay among the cards when the device can pay with it. */
    override fun checkGooglePayAvailability() {
        // With no client, the options load without Google Pay.
        paymentsClient?.checkGooglePayAvailability { presenter.refreshPaymentOptions(it) }
            ?: presenter.refreshPaymentOptions(false)
    }

    override fun showLoading() {
        binding.amountShimmer.showView()
        binding.paymentShimmer.showView()
    }

    override fun hideLoading() {
        binding.amountShimmer.hideView()
        binding.paymentShimmer.hideView()
    }

    override fun showProgressLoading() =
        DialogHelper.showProgressDialog(this, supportFragmentManager, R.string.loading_dots)

    override fun hideProgressLoading() = DialogHelper.hideProgressDialog(this)

    /** No card scanner is part of this app's build: the number is typed into the form instead. */
    override fun navigateToScanCard() {
        binding.addCardLayout.cardNumber.requestFocus()
    }

    /**
     * The value passed as balance goes back under EXTRA_REFILL_AMOUNT. SessionCheckoutActivity
     * reacts to this OK result by refreshing its session.
     */
    override fun refillSuccess(balance: Double) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_REFILL_AMOUNT, balance))
        finish()
    }

    override fun requestCameraPermissions() =
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)

    override fun requestPayment(card: String) {
        // Returns silently when there is no client or when no request can be built. Progress is
        // shown only once the sheet is actually requested.
        val client = paymentsClient ?: return
        val request = GooglePayManager.createPaymentDataRequest(card) ?: return
        showProgressLoading()
        client.requestPaymentData(this, request, REQUEST_GOOGLE_PAY)
    }

    override fun showCardInputFields() {
        // Clearing cards switches refill to the typed-card path.
        cards = null
        binding.cardsSpinner.hideView()
        binding.addCardLayout.root.showView()
    }

    override fun showCards(cards: MutableList<PaymentMethod>?) {
        // A non-null list switches refill to the spinner path, indexed by spinner position.
        this.cards = cards
        binding.addCardLayout.root.hideView()
        binding.cardsSpinner.adapter = PaymentMethodSpinnerAdapter(cards.orEmpty())
        binding.cardsSpinner.showView()
    }

    override fun showRefillOptions(options: MutableList<RefillOption>) {
        amountAdapter.setRefillOptions(options)
        // The label starts at the first option's amount, or at zero when there are no options.
        showAmount(options.firstOrNull()?.refillAmount)
    }

    override fun showWalletExplainer() = WalletExplainerFragment.show(supportFragmentManager, source)

    /**
     * This is empty when the caller gave no source.
     */
    private val source get() = intent.getStringExtra(EXTRA_SOURCE).orEmpty()

    override fun showNetworkError() = binding.root.showErrorSnackbarRes(R.string.no_internet_connection)

    override fun showParsedError(parsedError: String) = binding.root.showErrorSnackbar(parsedError)

    override fun showUnhandledError() = binding.root.showErrorSnackbarRes(R.string.something_wrong)

    companion object {
        // Public so that callers can match the result, as SessionCheckoutActivity does in
        // onActivityResult.
        const val REQUEST_CODE = 785
        const val EXTRA_REFILL_AMOUNT = "REFILL_AMOUNT"
        private const val EXTRA_SOURCE = "SOURCE"
        // Private request codes for the Google Pay sheet and the camera permission. They must
        // differ from REQUEST_CODE.
        private const val REQUEST_GOOGLE_PAY = 786
        private const val REQUEST_CAMERA = 787

        /** Opens the refill screen for a result under [requestCode]; [source] names the caller for analytics. */
        @JvmStatic
        fun startModalActivity(activity: Activity, requestCode: Int = REQUEST_CODE, source: String) {
            val intent = Intent(activity, WalletActivity::class.java).putExtra(EXTRA_SOURCE, source)
            activity.startActivityForResult(intent, requestCode)
            // Slides the refill screen in from the right once it has been started for a result.
            activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        }
    }
}
