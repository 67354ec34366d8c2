/*
 * Lets the user reactivate a subscription by picking or adding a payment card, as a Moxy view
 * driven by SubscriptionReactivatePresenter. Button taps and card picks go to the presenter. The
 * presenter calls back through the WalletView2 methods to show cards, the selected position,
 * progress, errors, the wallet explainer and the card scanner. Cards added elsewhere reach the
 * presenter through a CardAddedEvent subscription made in onStart. navigateToActivity hands the
 * subscription id back to the caller as an OK result and closes the screen.
 */
package io.brasazo.premiumparking.activities

import android.content.Context
import app.mvp.provideMoxyPresenter
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import app.adapters.PaymentMethodAdapter
import app.dialogs.DialogHelper
import app.events.CardAddedEvent
import app.extensions.hideView
import app.extensions.showView
import app.parking.view.WalletView2
import analytics.CardScanResultHandler
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.BaseMvpAppCompatActivityWithBackIcon
import io.brasazo.premiumparking.api.models.dto.SubscriptionWalletExplainerDto
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.databinding.ActivitySubscriptionReactivateBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.SubscriptionReactivatePresenter
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SubscriptionReactivateActivity : BaseMvpAppCompatActivityWithBackIcon(), WalletView2 {
    /**
     * CreateMethod.BIND binds to the view already inflated by setContentView, so binding must not
     * be read before onCreate has set the layout.
     */
    private val binding by viewBinding(ActivitySubscriptionReactivateBinding::class.java, CreateMethod.BIND)
    // The presenter is created with the subscription id passed in the launching intent
    private val presenter: SubscriptionReactivatePresenter by provideMoxyPresenter {
        intent.getLongExtra(KEY_SUBSCRIPTION_ID, 0L)
    }
    /**
     * Null until the presenter first calls showCards; each showCards call replaces it with a new
     * adapter over the new list.
     */
    private var adapter: PaymentMethodAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription_reactivate)
        // Listeners are attached only after setContentView, because the binding reads its views
        // from the inflated layout.
        initListeners()
    }

    private fun initListeners() {
        binding.btnReactivate.setOnClickListener {
            presenter.reactivate()
        }
        binding.btnAddCard.setOnClickListener {
            presenter.onAddCardClicked()
        }
    }

    override fun showCards(cards: List<PaymentMethod>) {
        // A card picked in the list is passed to presenter.addCard.
        adapter = PaymentMethodAdapter(cards) { presenter.addCard(it) }
        binding.rvCards.adapter = adapter
    }

    override fun setSelectedPaymentMethodPosition(position: Int) {
        // Does nothing if no card list has been shown yet, because adapter is still null.
        adapter?.setSelectedPosition(position)
    }

    override fun showProgress() {
        DialogHelper.showProgressDialog(this, supportFragmentManager, R.string.loading_dots)
    }

    override fun hideProgress() {
        DialogHelper.hideProgressDialog(this)
    }

    override fun showUnhandledError() {
        val snackbar = Snackbar.make(findViewById(android.R.id.content), R.string.something_wrong, BaseTransientBottomBar.LENGTH_SHORT)
        snackbar.show()
    }

    override fun showNetworkError() {
        val snackbar = Snackbar.make(findViewById(android.R.id.content), R.string.you_are_offline_try_again, BaseTransientBottomBar.LENGTH_SHORT)
        snackbar.show()
    }

    override fun showParsedError(parsedError: String) {
        // Parsed messages can be long, so the snackbar text gets four lines and stays up for
        // LENGTH_LONG.
        val snackbar = Snackbar.make(findViewById(android.R.id.content), parsedError, BaseTransientBottomBar.LENGTH_LONG)
        (snackbar.view.findViewById(R.id.snackbar_text) as TextView).setLines(4)
        snackbar.show()
    }

    override fun showReactivatedMessage() {
        Toast.makeText(this, getString(R.string.subscription_reactivated), Toast.LENGTH_LONG).show()
    }

    override fun navigateToActivity(subscriptionId: Long) {
        // The id goes back under KEY_SUBSCRIPTION_ID, the same key the screen was launched with,
        // so the caller reads it with one key.
        val intent = Intent()
        intent.putExtra(KEY_SUBSCRIPTION_ID, subscriptionId)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super so the left-to-right slide replaces the default exit animation.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    override fun showWalletExplainer(subscriptionExplainer: SubscriptionWalletExplainerDto) {
        binding.viewWalletExplainer.setSubscriptionFields(subscriptionExplainer)
        binding.viewWalletExplainer.showView()
    }

    override fun hideWalletExplainer() {
        binding.viewWalletExplainer.hideView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, whatever its request code, is also handed to CardScanResultHandler.
        CardScanResultHandler.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun showAddCardPopup() {
        CardScanResultHandler.showCardScanner(this)
    }

    override fun onStart() {
        super.onStart()
        // The subscription goes into a composite stored under this activity in Events.subscriptions(),
        // which is created on first use.
        val d = Events.bus
            .ofType(CardAddedEvent::class.java)
            .subscribe { presenter.onCardAdded(it.paymentMethod) }
        // Reuses the composite already stored for this activity, or creates and stores one, so
        // repeated onStart calls add to the same container.
        val disposable: CompositeDisposable = Events.subscriptions()[this] ?: CompositeDisposable().also { Events.subscriptions()[this] = it }
        disposable.add(d)
        Events.register(this)
    }

    companion object {
        /**
         * Key for the subscription id in both the launch intent and the result intent set by
         * navigateToActivity.
         */
        const val KEY_SUBSCRIPTION_ID = "subscription_id"
        const val REQUEST_CODE = 299
        fun createIntent(context: Context, subscriptionId: Long): Intent {
            val intent = Intent(context, SubscriptionReactivateActivity::class.java)
            intent.putExtra(KEY_SUBSCRIPTION_ID, subscriptionId)
            return intent
        }
    }
}
