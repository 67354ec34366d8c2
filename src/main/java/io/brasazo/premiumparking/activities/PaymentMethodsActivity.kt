/*
 * Runs the payment methods screen: onCreate binds views and click listeners to
 * PaymentMethodsPresenter, and the presenter answers through the PaymentMethodsView overrides that
 * fill the card list, wallet balance and progress and report errors. Deleting a card takes two
 * steps: the presenter asks for confirmation, the card is held in cardToDelete, and the dialog's
 * positive click hands it back for deletion. Results from the card scanner and the wallet refill
 * screen come back through onActivityResult, and a CardAddedEvent makes the presenter run
 * onMyProfileOpened.
 */
package io.brasazo.premiumparking.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics.CardScanResultHandler
import app.adapters.PaymentMethodAdapter2
import app.dialogs.DialogHelper
import app.events.CardAddedEvent
import app.events.ClickPositiveEvent
import app.extensions.hideView
import app.extensions.showErrorSnackbar
import app.extensions.showErrorSnackbarRes
import app.extensions.showView
import app.mvp.provideMoxyPresenter
import app.parking.view.PaymentMethodsView
import com.google.android.gms.wallet.PaymentsClient
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.BaseMvpAppCompatActivityWithBackIcon
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.PaymentMethodsPresenter
import payments.googlepay.GooglePayManager
import payments.googlepay.checkGooglePayAvailability

/**
 * The profile's payment methods (Screens.CardEditScreen): the wallet balance with refill and
 * history, the saved cards (make default, delete), and adding a card through the add-card popup.
 */
class PaymentMethodsActivity : BaseMvpAppCompatActivityWithBackIcon(), PaymentMethodsView {

    private val presenter: PaymentMethodsPresenter by provideMoxyPresenter()

    private lateinit var paymentsList: RecyclerView
    private lateinit var progress: ProgressBar
    private lateinit var walletImage: ImageView
    private lateinit var walletBalance: TextView
    private lateinit var walletInfo: TextView
    /**
     * Null until onCreate; while it is null the Google Pay check is skipped.
     */
    private var paymentsClient: PaymentsClient? = null

    /** The card waiting for the delete confirmation. */
    private var cardToDelete: PaymentMethod? = null

    /**
     * Built when the activity is constructed, but the presenter is read only when a lambda runs,
     * which happens on item clicks after onCreate; a delete tap first goes through
     * checkSubscriptionsBeforeDelete instead of deleting at once.
     */
    private val adapter = PaymentMethodAdapter2(
        selectItemLambda = { presenter.saveCard(it) },
        deleteItemLambda = { presenter.checkSubscriptionsBeforeDelete(it) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_methods)
        setTitle(R.string.payment_methods_title)
        paymentsList = findViewById(R.id.rv_payment_methods)
        progress = findViewById(R.id.pb_payment_methods)
        walletImage = findViewById(R.id.iv_wallet)
        walletBalance = findViewById(R.id.tv_wallet_balance)
        walletInfo = findViewById(R.id.tv_wallet_info)
        paymentsList.adapter = adapter
        paymentsClient = GooglePayManager.createPaymentsClient(this)
        findViewById<View>(R.id.tv_add_payment_method).setOnClickListener { presenter.onAddCreditCardClick() }
        findViewById<View>(R.id.tv_add_money).setOnClickListener { presenter.onAddMoneyClick() }
        findViewById<View>(R.id.tv_transaction_history).setOnClickListener { presenter.onTransactionHistoryClick() }
        // Any card added elsewhere and announced on the event bus makes the presenter run
        // onMyProfileOpened.
        Events.subscribe<CardAddedEvent>(this) { presenter.onMyProfileOpened() }
        Events.subscribe<ClickPositiveEvent>(this) {
            // Only the delete dialog's REQUEST_DELETE is acted on, and cardToDelete is passed on
            // as stored, null included.
            if (it.requestCode == REQUEST_DELETE) presenter.deletePaymentMethod(cardToDelete)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to CardScanResultHandler with its request code, so the wallet check
        // below still runs for other codes.
        CardScanResultHandler.onActivityResult(this, requestCode, resultCode, data)
        if (requestCode == WalletActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A missing data intent or extra yields 0.0. Example: a refill of 25.0 returned with
            // RESULT_OK calls addToWalletBalance(25.0).
            presenter.addToWalletBalance(data?.getDoubleExtra(WalletActivity.EXTRA_REFILL_AMOUNT, 0.0) ?: 0.0)
        }
    }

    override fun hideCardsList() = paymentsList.hideView()

    override fun submitCardsList(cardList: List<PaymentMethod>) {
        // Made visible again because hideCardsList may have hidden the list earlier.
        paymentsList.showView()
        adapter.submitList(cardList)
    }

    override fun setWalletBalance(amount: String) {
        walletBalance.text = amount
    }

    override fun hideWalletInfo() = walletInfo.hideView()

    override fun showWalletInfo() = walletInfo.showView()

    override fun navigateToTransactionHistory() = startActivity(Intent(this, WalletHistoryActivity::class.java))

    override fun showDeleteConfirmationDialog(error: String, card: PaymentMethod?) {
        // Stored before the dialog opens so the ClickPositiveEvent handler knows which card to
        // delete; a later call overwrites it. error is formatted into the dialog message.
        cardToDelete = card
        DialogHelper.showConfirmDialog(
            this, supportFragmentManager, REQUEST_DELETE,
            getString(R.string.payment_methods_delete_title),
            getString(R.string.payment_methods_delete_message, error),
            getString(R.string.delete), getString(R.string.cancel)
        )
    }

    override fun showProgress() = progress.showView()

    override fun hideProgress() = progress.hideView()

    override fun navigateToAddCreditCard() = CardScanResultHandler.showCardScanner(this)

    override fun navigateToAddMoneyScreen() =
        WalletActivity.startModalActivity(this, WalletActivity.REQUEST_CODE, "my_profile")

    override fun enablePayments() {
        paymentsList.isEnabled = true
        adapter.canMakeDefault = true
    }

    override fun disablePayments() {
        paymentsList.isEnabled = false
        adapter.canMakeDefault = false
    }

    override fun startWalletAnimation() {
        // Alpha is reset to 0 first, so each call fades the balance in over WALLET_ANIMATION_MS
        // (400 ms), even if it was already shown.
        walletBalance.alpha = 0f
        walletBalance.animate().alpha(1f).setDuration(WALLET_ANIMATION_MS).start()
    }

    override fun setWalletImage(resource: Int) = walletImage.setImageResource(resource)

    /** Google Pay joins the list when the device can pay with it (never, without Play services). */
    override fun checkGooglePayAvailability() {
        // The availability result goes to toggleGooglePay as reported; with a null client nothing
        // is called.
        paymentsClient?.checkGooglePayAvailability { presenter.toggleGooglePay(it) }
    }

    override fun showNetworkError() = paymentsList.showErrorSnackbarRes(R.string.no_internet_connection)

    override fun showParsedError(parsedError: String) = paymentsList.showErrorSnackbar(parsedError)

    override fun showUnhandledError() = paymentsList.showErrorSnackbarRes(R.string.something_wrong)

    companion object {
        // 3412 only has to differ from the request codes of other dialogs heard through
        // ClickPositiveEvent.
        private const val REQUEST_DELETE = 3412
        private const val WALLET_ANIMATION_MS = 400L
    }
}
