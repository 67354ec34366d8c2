/*
 * Lets the user switch an existing subscription to another recurring rate, or cancel it, and
 * serves as the screen that ChangeSubscriptionPresenter drives through its view callbacks. The
 * subscription id travels in the intent extra and becomes the presenter's parameter. When
 * showRates supplies the list, the adapter's callback asks the presenter to enable confirming;
 * once activateConfirmButton runs, a confirm tap sends the adapter's selected id to changeRate.
 * Cancelling goes from the cancel button to requestCancelConfirmation and then
 * showCancelConfirmPopup. A CancelPurchaseEvent later arriving on Events.bus is forwarded with its
 * reason to cancelSubscription, and navigateBackWithUpdate closes the screen with RESULT_OK.
 */
package io.brasazo.premiumparking.activities

import app.adapters.RateAdapter3 as ReoccurringRateAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import app.dialogs.CancelPurchaseDialog
import app.dialogs.DialogHelper
import app.events.CancelPurchaseEvent
import io.brasazo.premiumparking.App
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.BaseMvpAppCompatActivityWithBackIcon
import io.brasazo.premiumparking.api.models.ReoccurringRate
import io.brasazo.premiumparking.databinding.ActivityChangeSubscriptionBinding
import io.brasazo.premiumparking.databinding.ViewConfirmButtonBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.ChangeSubscriptionPresenter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.mvp.provideMoxyPresenter
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import app.util.fromHtml
import app.parking.view.CancellationView

class ChangeSubscriptionActivity : BaseMvpAppCompatActivityWithBackIcon(), CancellationView {

    companion object {
        /**
         * Extra key under which getIntent stores the Long subscription id and from which the
         * presenter provider reads it back.
         */
        const val KEY_SUBSCRIPTION_ID = "SUBSCRIPTION_ID"

        const val REQUEST_CODE = 59

        @JvmStatic
        fun getIntent(context: Context, id: Long): Intent =
            Intent(context, ChangeSubscriptionActivity::class.java).putExtra(KEY_SUBSCRIPTION_ID, id)
    }

    /**
     * CreateMethod.BIND binds to a view that is already set as content, so binding must not be
     * touched before setContentView in onCreate.
     */
    private val binding: ActivityChangeSubscriptionBinding by viewBinding(
        ActivityChangeSubscriptionBinding::class.java,
        CreateMethod.BIND
    )

    /**
     * The presenter is keyed by the subscription id, which falls back to -1 when the intent has no
     * such extra.
     */
    private val presenter by provideMoxyPresenter<Long, ChangeSubscriptionPresenter> {
        intent.getLongExtra(KEY_SUBSCRIPTION_ID, -1)
    }

    /**
     * Stays null until showRates runs, so confirm taps before then do nothing.
     */
    private var adapter: ReoccurringRateAdapter? = null

    private var confirmTextView: TextView? = null
    /**
     * Gates confirm taps and is mirrored by the confirm text colour. It is false at start and
     * becomes true only in activateConfirmButton.
     */
    private var isConfirmEnabled: Boolean = false

    private fun initCancellationPolicy() {
        val reviewText = getString(R.string.subscription_cancellation_policy_review)
        binding.reviewCancellationPolicy.text = reviewText.fromHtml()
        binding.reviewCancellationPolicy.setOnClickListener { presenter.loadCancellationPolicy() }
    }

    @SuppressLint("InflateParams")
    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Inflated without a parent, hence the InflateParams suppression, and then attached at the
        // end of the toolbar with END gravity.
        val confirmBinding = ViewConfirmButtonBinding.inflate(layoutInflater)

        binding.toolbar.addView(confirmBinding.root, Toolbar.LayoutParams(Gravity.END))

        confirmBinding.text.setOnClickListener {
            if (isConfirmEnabled) {
                adapter?.let { presenter.changeRate(it.getSelectedId()) }
            }
        }
        // The secondary colour marks the button as inactive until activateConfirmButton switches
        // it to the primary colour.
        confirmBinding.text.setTextColor(getColor(R.color.t_light_secondary))

        confirmTextView = confirmBinding.text
    }

    override fun activateConfirmButton() {
        isConfirmEnabled = true
        confirmTextView?.setTextColor(ContextCompat.getColor(this, R.color.t_light_primary))
    }

    override fun hideCancelBtn() {
        binding.cancelButton.visibility = View.GONE
    }

    override fun hideProgress() {
        DialogHelper.hideProgressDialog(this)
    }

    override fun navigateBackWithUpdate() {
        // Uses the same exit-to-bottom transition as onBackPressed, so leaving after a change
        // looks the same as leaving with back.
        overridePendingTransition(R.anim.no_change, R.anim.exit_to_bottom)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun navigateToCancellationPolicyRules(policyLink: String?) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(policyLink)))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.no_change, R.anim.exit_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to come before initToolbar and initCancellationPolicy, because both read views
        // through the bind-mode binding.
        setContentView(R.layout.activity_change_subscription)

        initToolbar()
        initCancellationPolicy()

        binding.cancelButton.setOnClickListener { presenter.requestCancelConfirmation() }
    }

    override fun onStart() {
        super.onStart()
        // Subscriptions are collected per subscriber so they can be disposed together
        val disposable = Events.bus.ofType(CancelPurchaseEvent::class.java)
            .subscribe { presenter.cancelSubscription(it.reason) }
        // Subscriptions are grouped per activity in one CompositeDisposable: an existing entry for
        // this activity is reused, otherwise a new one is created and stored. Each onStart adds
        // one more bus subscription to it.
        val compositeDisposable = Events.subscriptions()[this]
            ?: CompositeDisposable().also { Events.subscriptions()[this] = it }
        compositeDisposable.add(disposable)
        Events.register(this)
    }

    override fun showCancelBtn() {
        binding.cancelButton.visibility = View.VISIBLE
    }

    override fun showCancelConfirmPopup() {
        CancelPurchaseDialog.show(supportFragmentManager)
    }

    override fun showChangeDate(date: DateTime) {
        // The pattern comes from a string resource and is applied to the date's epoch millis. The
        // formatted text is then placed into the HTML description string.
        val changeDate = DateTimeFormat.forPattern(getString(R.string.full_date_format)).print(date.millis)
        val reviewText = getString(R.string.change_subscription_desc, changeDate)
        binding.description.text = reviewText.fromHtml()
    }

    override fun showNetworkError() {
        // The activity's content root anchors the snackbar, and the same anchor is used for every
        // error message on this screen.
        Snackbar.make(findViewById(android.R.id.content), R.string.you_are_offline_try_again, Snackbar.LENGTH_SHORT)
            .show()
    }

    override fun showParsedError(parsedError: String) {
        Snackbar.make(findViewById(android.R.id.content), parsedError, Snackbar.LENGTH_SHORT).show()
    }

    override fun showProgress() {
        DialogHelper.showProgressDialog(this, supportFragmentManager, R.string.loading_dots)
    }

    override fun showRates(ratesList: List<ReoccurringRate>, defaultPosition: Int) {
        // A new adapter is built from the rates and the preselected position. Its callback reports
        // each selection to the presenter so the confirm button can be enabled.
        adapter = ReoccurringRateAdapter(ratesList, defaultPosition) { presenter.enableConfirmButton() }

        val dividerItemDecoration = DividerItemDecoration(App.appContext, DividerItemDecoration.VERTICAL)
        // The custom divider drawable is set only if it resolves; otherwise the decoration keeps
        // its default divider.
        AppCompatResources.getDrawable(
            App.appContext,
            R.drawable.view_list_item_divider
        )?.let { dividerItemDecoration.setDrawable(it) }

        binding.ratesList.addItemDecoration(dividerItemDecoration)
        binding.ratesList.adapter = adapter
    }

    override fun showUnhandledError() {
        Snackbar.make(findViewById(android.R.id.content), R.string.something_wrong, Snackbar.LENGTH_SHORT).show()
    }

}
