/*
 * Runs the step where the user picks a session length, as a passive Moxy view for
 * ChooseSessionDurationPresenter. Taps on the rate list, the hour list and four text views are
 * passed to the presenter. The presenter answers through the RatesView callbacks, which show or
 * hide views, replace the rate list and show snackbars. Rates are requested again on every
 * onResume. The sign-in screen it may open reports back through onActivityResult, which notifies
 * both the presenter and the event bus.
 */
package app.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.snackbar.Snackbar

import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.AuthActivity
import io.brasazo.premiumparking.api.models.Rate
import io.brasazo.premiumparking.databinding.FragmentChooseSessionDurationBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.ChooseSessionDurationPresenter

import app.adapters.HoursAdapter
import app.adapters.RateAdapter2
import analytics.AnalyticsTracker
import app.base.BaseFragment
import app.events.SignInOrSignUpEvent
import app.extensions.hideView
import app.extensions.showView
import app.parking.view.RatesView
import app.mvp.provideMoxyPresenter
import app.ui2.EnabledProvider
import app.util.hideBarsForFragment
import app.util.showSystemBars

class ChooseSessionDurationFragment : BaseFragment(R.layout.fragment_choose_session_duration),
    RatesView,
    EnabledProvider {

    /**
     * Binds to the view already inflated from the layout given to BaseFragment, so it can only be
     * used while that view exists.
     */
    private val binding: FragmentChooseSessionDurationBinding by viewBinding(CreateMethod.BIND)

    private val presenter by provideMoxyPresenter<ChooseSessionDurationPresenter>()

    /**
     * Null until onViewCreated runs setupAdapters; the presenter callbacks reach it through safe
     * calls, so adapter updates that arrive earlier do nothing.
     */
    private var ratesAdapter: RateAdapter2? = null

    private var durationAdapter: HoursAdapter? = null

    /**
     * The given step is passed as the first step of the step-progress view.
     */
    override fun initProgressSteps(currentStep: Int) {
        binding.viewStepProgress.setFirstStep(currentStep)
    }

    /**
     * Paired with onStop: the system bars are visible only while this fragment is started.
     */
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

        setupAdapters()
        bindClickListeners()
    }

    /**
     * Each handler ignores the clicked view and makes a single presenter call, so what a view does
     * is set only by this mapping.
     */
    private fun bindClickListeners() = with(binding) {
        tvViewRates.setOnClickListener(::onBackClicked)
        tvViewStarSpace.setOnClickListener(::onNextClicked)
        tvMore.setOnClickListener(::onCancelClicked)
        tvHowLong.setOnClickListener(::onHowLongClicked)
    }

    private fun onHowLongClicked(v: View) {
        presenter.selectEndless()
    }

    private fun onBackClicked(v: View) {
        presenter.showRates()
    }

    private fun onNextClicked(v: View) {
        presenter.showStarSpace()
    }

    private fun onCancelClicked(v: View) {
        presenter.showExpiryScreen()
    }

    /**
     * The rate adapter starts empty and is filled later by showRates; the hour choices come from
     * the session_duration integer array. Each pick goes straight to the presenter.
     */
    private fun setupAdapters() {
        ratesAdapter = RateAdapter2(mutableListOf(), false) {
            presenter.selectRate(it)
        }
        durationAdapter = HoursAdapter(
            resources.getIntArray(R.array.session_duration)
        ) {
            presenter.selectDuration(it)
        }

        binding.layoutRatesSpecial.rvRatesSpecialList.adapter = ratesAdapter
        binding.rvSessionHoursList.apply {
            setHasFixedSize(true)
            adapter = durationAdapter
        }
    }

    /**
     * Makes the special-rates block visible and then hands the new rates to the adapter.
     */
    override fun showRates(specialRates: MutableList<Rate>) {
        binding.layoutRatesSpecial.rootLayout.showView()
        ratesAdapter?.updateRates(specialRates)
    }

    override fun hideRateList() = with(binding) {
        contentSessionDuration.hideView()
        llShowRates.hideView()
    }

    override fun enableRateButton() = with(binding) {
        tvHowLong.showView()
    }

    override fun showRateHint() = with(binding) {
        tvHowLong.hideView()
    }

    /**
     * Hides tvViewStarSpace; showRateEmpty shows it again.
     */
    override fun showRateLoading() = with(binding) {
        tvViewStarSpace.hideView()
    }

    /**
     * Turns clicks back on in both lists after disableRateButton turned them off.
     */
    override fun hideRateLoading() {
        ratesAdapter?.clickEnabled = true
        durationAdapter?.clickEnabled = true
    }

    override fun showRateEmpty() {
        binding.tvViewStarSpace.showView()
    }

    override fun hideRateEmpty() {
        binding.layoutRatesSpecial.rootLayout.hideView()
    }

    /**
     * Reverses hideRateList and clears the unavailable message and call-office views that
     * showRateTitle shows.
     */
    override fun showRateError() = with(binding) {
        tvCallOffice.hideView()
        tvSessionsNotAvailable.hideView()
        contentSessionDuration.showView()
        llShowRates.showView()
    }

    /**
     * Only shows the progress bar; hideRateHint hides it.
     */
    override fun showRateList() {
        binding.progressBar.showView()
    }

    override fun hideRateHint() {
        binding.progressBar.hideView()
    }

    /**
     * Shows the message text as given; a null error leaves the text view empty but still visible.
     */
    override fun showRateTitle(error: String?) = with(binding) {
        tvSessionsNotAvailable.showView()
        tvSessionsNotAvailable.text = error
        tvCallOffice.showView()
    }

    override fun disableRateButton() {
        ratesAdapter?.clickEnabled = false
        durationAdapter?.clickEnabled = false
    }

    /**
     * Opens the sign-in screen and logs an analytics event; the outcome comes back in
     * onActivityResult.
     */
    override fun openRateDetails() {
        AuthActivity.openAuthActivityFromFragment(this)
        AnalyticsTracker.trackSimpleEvent("NOT_LOG_IN_SHOW_SIGN_IN_SCREEN")
    }

    override fun showNetworkError() {
        Snackbar.make(
            binding.root,
            R.string.you_are_offline_try_again,
            Snackbar.LENGTH_SHORT
        ).show()
    }

    override fun showParsedError(parsedError: String) {
        Snackbar.make(binding.root, parsedError, Snackbar.LENGTH_SHORT).show()
    }

    override fun showUnhandledError() {
        Snackbar.make(
            binding.root,
            R.string.something_wrong,
            Snackbar.LENGTH_SHORT
        ).show()
    }

    /**
     * Logs the session selection every time it is asked and always returns true.
     */
    override fun isEnabled(): Boolean {
        presenter.logSessionSelection()
        return true
    }

    /**
     * Any other request code or result is passed to the superclass only. The presenter is told
     * before SignInOrSignUpEvent is posted.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Sign-in finished successfully
        if (requestCode == 2147 && resultCode == Activity.RESULT_OK) {
            presenter.onLoginReturned()
            Events.post(SignInOrSignUpEvent())
        }
    }

    /**
     * Because activity results arrive before onResume, rates are reloaded after a sign-in that has
     * just returned, as well as on every other resume.
     */
    override fun onResume() {
        super.onResume()
        presenter.loadRates()
    }

    companion object {

        fun newInstance(): ChooseSessionDurationFragment {
            return ChooseSessionDurationFragment()
        }
    }
}
