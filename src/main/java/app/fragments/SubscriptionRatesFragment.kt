/*
 * Shows subscription rates as a passive Moxy view for SubscriptionRatesPresenter. A tapped rate
 * and the retry button of the no-connection layout go to the presenter. The presenter fills the
 * list, toggles the progress and no-connection views, and may open the sign-in screen. A sign-in
 * that returns with RESULT_OK sends the user back to the purchase through the presenter and is
 * then announced on the event bus.
 */
package app.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import app.parking.view.ReoccurringRatesView

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.snackbar.Snackbar

import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.AuthActivity
import io.brasazo.premiumparking.api.models.ReoccurringRate
import io.brasazo.premiumparking.databinding.FragmentSubscriptionRatesBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.SubscriptionRatesPresenter

import app.adapters.RateAdapter
import analytics.AnalyticsTracker
import app.base.BaseFragment
import app.events.SignInOrSignUpEvent
import app.extensions.hideView
import app.extensions.showView
import app.ui2.EnabledProvider
import app.util.hideBarsForFragment
import app.util.showSystemBars
import app.mvp.provideMoxyPresenter as presentersDelegate

class SubscriptionRatesFragment : BaseFragment(R.layout.fragment_subscription_rates),
    ReoccurringRatesView, EnabledProvider {

    private val binding: FragmentSubscriptionRatesBinding by viewBinding(CreateMethod.BIND)

    private val presenter by presentersDelegate<SubscriptionRatesPresenter>()
    /**
     * Null until setupRatesList runs in onViewCreated; safe calls make rate updates that arrive
     * before that do nothing.
     */
    private var subscriptionAdapter: RateAdapter? = null

    /**
     * Paired with onStop, so the system bars are shown only while this fragment is started.
     */
    override fun onStart() {
        super.onStart()
        showSystemBars(activity)
    }

    override fun onStop() {
        super.onStop()
        hideBarsForFragment(activity)
    }

    /**
     * The presenter resumes the purchase before SignInOrSignUpEvent is posted; other request codes
     * or results reach only the superclass.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Sign-in finished successfully
        if (requestCode == 2147 && resultCode == Activity.RESULT_OK) {
            presenter.returnToPurchase()
            Events.post(SignInOrSignUpEvent())
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRatesList()

        // Retry repeats the subscribe action, not a plain reload of the list.
        binding.layoutNoConnection.setOnRetryClickListener {
            presenter.onSubscribeClicked()
        }
    }

    private fun setupRatesList() {
        subscriptionAdapter = RateAdapter(mutableListOf(), ::onRateClicked)

        binding.rvSubRates.adapter = subscriptionAdapter
    }

    private fun onRateClicked(rate: ReoccurringRate) {
        presenter.onRateSelected(rate)
    }

    /**
     * The adapter is given the new list and then fully redrawn, so every row is rebound on each
     * update.
     */
    override fun showReoccurringRates(reoccurringRates: List<ReoccurringRate>) {
        subscriptionAdapter?.setRates(reoccurringRates)
        subscriptionAdapter?.notifyDataSetChanged()
    }

    override fun hideProgress() {
        binding.progress.hideView()
    }

    override fun showProgress() {
        binding.progress.showView()
    }

    /**
     * Hides the no-connection layout; showNetworkError is the only method here that shows it
     * again.
     */
    override fun showEmpty() {
        binding.layoutNoConnection.hideView()
    }

    /**
     * Opens the sign-in screen and logs an analytics event; the result returns through
     * onActivityResult.
     */
    override fun navigateToNextScreen() {
        AuthActivity.openAuthActivityFromFragment(this)
        AnalyticsTracker.trackSimpleEvent("NOT_LOG_IN_SHOW_SIGN_IN_SCREEN")
    }

    override fun showNetworkError() {
        binding.layoutNoConnection.showView()
    }

    /**
     * With no view, for example after the view is destroyed, the error is silently dropped.
     */
    override fun showParsedError(parsedError: String) {
        view?.let {
            Snackbar.make(it, parsedError, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun showUnhandledError() {
        view?.let {
            Snackbar.make(
                it,
                R.string.something_wrong,
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Logs a purchase event every time it is asked and always returns true.
     */
    override fun isEnabled(): Boolean {
        presenter.trackPurchase()
        return true
    }

    override fun initProgressSteps(currentStep: Int) {
        binding.viewStepProgress.setFirstStep(currentStep)
    }

    companion object {

        fun newInstance(): SubscriptionRatesFragment {
            return SubscriptionRatesFragment()
        }
    }
}
