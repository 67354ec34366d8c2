/*
 * Shows a list of parking rates of one Rate.Kind under a step-progress header and lets the user
 * pick one. The kind travels in the arguments set by newInstance and reaches
 * LocationRatesPresenter when it is created. The presenter then calls back through
 * RatesLoadingView to toggle the shimmer, set titles and steps, push rates into the adapter and
 * switch taps on or off. Rate taps go from RateAdapter2 to onRateSelected. A successful result for
 * request code 2147 resumes the purchase and posts a sign-in event.
 */
package app.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.adapters.RateAdapter2
import app.base.BaseFragment
import app.events.SignInOrSignUpEvent
import app.extensions.showShimmerAndStart
import app.extensions.stopShimmerAndShowContent
import app.mvp.provideMoxyPresenter
import app.parking.view.RatesLoadingView
import app.util.hideBarsForFragment
import app.util.showSystemBars
import analytics.AnalyticsTracker
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.AuthActivity
import io.brasazo.premiumparking.api.models.Rate
import io.brasazo.premiumparking.databinding.FragmentLocationRatesBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.LocationRatesPresenter
import java.util.ArrayList

class LocationRatesFragment : BaseFragment(R.layout.fragment_location_rates), RatesLoadingView {
    private val binding: FragmentLocationRatesBinding by viewBinding(CreateMethod.BIND)
    private var adapter: RateAdapter2? = null

    // The presenter gets the rate kind from the arguments, NORMAL when none was passed
    private val presenter: LocationRatesPresenter by provideMoxyPresenter {
        // The cast is a safe cast, so a stored Parcelable that is not a Rate.Kind also falls back
        // to NORMAL.
        arguments?.getParcelable<Parcelable>(EXTRA_RATE_KIND) as? Rate.Kind ?: Rate.Kind.NORMAL
    }

    /**
     * The adapter starts with an empty list, and rates arrive later through showRates. This runs
     * each time the view is created, so a rebuilt view gets a new adapter that replaces the old
     * one.
     */
    private fun setupAdapter() {
        adapter = RateAdapter2(ArrayList(0)) { rate ->
            presenter.onRateSelected(rate)
        }
        binding.rvRatesStarList.adapter = adapter
    }

    /**
     * Opens the auth screen instead of going back and records the analytics event for that screen.
     */
    override fun navigateBack() {
        AuthActivity.openAuthActivityFromFragment(this)
        AnalyticsTracker.trackSimpleEvent("NOT_LOG_IN_SHOW_SIGN_IN_SCREEN")
    }

    override fun initProgressSteps(firstStepId: Int) {
        binding.viewStepProgress.setFirstStep(firstStepId)
    }

    override fun hideTitle() {
        binding.viewStepProgress.hideTitle()
    }

    override fun hideRateSteps() {
        binding.viewStepProgress.hideProgress()
    }

    override fun showLoading() {
        binding.shimmer.showShimmerAndStart()
    }

    override fun hideLoading() {
        binding.shimmer.stopShimmerAndShowContent()
    }

    override fun showRates(rates: MutableList<Rate>) {
        if (rates != null) adapter?.updateRates(rates)
    }

    override fun showRateDetails() {
        binding.viewStepProgress.setTitle(R.string.star_spaces)
    }

    override fun hideRateDetails() {
        binding.viewStepProgress.setTitle(R.string.charging_spaces)
    }

    override fun hideRatesList() {
        adapter?.clickEnabled = false
    }

    override fun showEmptyRates() {
        adapter?.clickEnabled = true

    }

    override fun onStart() {
        super.onStart()
        showSystemBars(activity)
    }

    override fun onStop() {
        super.onStop()
        hideBarsForFragment(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for this request code continues; canceled or other results are
        // ignored.
        if (requestCode == 2147 && resultCode == Activity.RESULT_OK) {
            presenter.returnToPurchase()
            Events.post(SignInOrSignUpEvent())
        }
    }

    companion object {
        private const val EXTRA_RATE_KIND = "rate_kind"

        /**
         * Stores the kind as a Parcelable under EXTRA_RATE_KIND, which the presenter provider
         * reads back.
         */
        fun newInstance(rateKind: Rate.Kind) = LocationRatesFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_RATE_KIND, rateKind)
            }
        }
    }
}
