/*
 * Shows parking rates in four sections, one RecyclerView per Rate.Kind, and is driven by
 * RatesStructurePresenter through RateView callbacks. onViewCreated builds one RateAdapter2 per
 * kind and stores it in an EnumMap. Later presenter callbacks look up an adapter by kind, push a
 * new list into it, and show or hide that section's divider and layout. Taps on a rate and on
 * tvHowLong go to the presenter. While the fragment is started, the system bars are shown, and a
 * host activity that is a PaymentActionView gets an edit button, which is removed in onStop.
 */
package app.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.RateAdapter2
import app.base.BaseFragment
import app.events.SignInOrSignUpEvent
import app.extensions.hideView
import app.extensions.showView
import app.mvp.PresenterDelegate
import app.parking.view.PaymentActionView
import app.parking.view.RateView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.AuthActivity
import io.brasazo.premiumparking.api.models.ColorTheme
import io.brasazo.premiumparking.api.models.Rate
import io.brasazo.premiumparking.databinding.FragmentLocationRatesStructureBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.RatesStructurePresenter
import java.util.EnumMap
import org.kodein.di.instance

@Suppress("RemoveExplicitTypeArguments")
class LocationRatesStructureFragment :
    BaseFragment(R.layout.fragment_location_rates_structure), RateView {

    companion object RatesFragmentFactory {
        fun newInstance(): LocationRatesStructureFragment {
            return LocationRatesStructureFragment()
        }
    }

    /**
     * Filled only by setupRecyclers. Before that every lookup returns null, so the ?. updates in
     * the show methods do nothing.
     */
    private val ratesAdapters: EnumMap<Rate.Kind, RateAdapter2> = EnumMap(Rate.Kind::class.java)

    private val binding by viewBinding(FragmentLocationRatesStructureBinding::class.java, CreateMethod.BIND)

    /**
     * The presenter is kept by the MVP delegate under the class name as its tag and is built from
     * the Kodein instance.
     */
    private val presenter: RatesStructurePresenter by PresenterDelegate(
        mvpDelegate,
        RatesStructurePresenter::class.java.name,
        instance<RatesStructurePresenter>()
    )

    /**
     * The list does not take part in nested scrolling with its parent. The same adapter is
     * returned so the caller can store it in the map in one expression.
     */
    private fun setupAdapter(recyclerView: RecyclerView, ratesAdapter: RateAdapter2): RateAdapter2 {
        recyclerView.apply {
            isNestedScrollingEnabled = false
            adapter = ratesAdapter
        }
        return ratesAdapter
    }

    @Suppress("DEPRECATION")
    private fun bindClickListeners() {
        binding.tvHowLong.setOnClickListener {
            presenter.startEndlessSession()
        }
    }

    /**
     * Every adapter starts with an empty list. All four pass a tapped rate to
     * presenter.selectRate, so the presenter gets the rate without knowing which section it came
     * from.
     */
    private fun setupRecyclers() {
        ratesAdapters[Rate.Kind.NORMAL] = setupAdapter(
            binding.layoutRatesNormal.rvRatesNormalList,
            RateAdapter2(rates = arrayListOf()) {
                presenter.selectRate(it)
            }
        )

        ratesAdapters[Rate.Kind.STAR] = setupAdapter(
            binding.layoutRatesStar.rvRatesStarList,
            RateAdapter2(rates = arrayListOf()) {
                presenter.selectRate(it)
            }
        )

        ratesAdapters[Rate.Kind.SPECIAL] = setupAdapter(
            binding.layoutRatesSpecial.rvRatesSpecialList,
            RateAdapter2(rates = arrayListOf()) {
                presenter.selectRate(it)
            }
        )

        ratesAdapters[Rate.Kind.CHARGE] = setupAdapter(
            binding.layoutRatesCharging.rvRatesChargingList,
            RateAdapter2(rates = arrayListOf()) {
                presenter.selectRate(it)
            }
        )
    }

    override fun hideRatesList() {
        binding.viewStepProgress.hideView()
    }

    /**
     * Fills the STAR section.
     */
    override fun showShortRates(starRates: List<Rate>) {
        ratesAdapters[Rate.Kind.STAR]?.updateRates(starRates)
        binding.apply {
            dividerRatesStar.showView()
            layoutRatesStar.rootLayout.showView()
        }
    }

    /**
     * Hides the CHARGE section that showDailyRates reveals.
     */
    override fun hideContent() {
        binding.apply {
            dividerRatesCharging.hideView()
            layoutRatesCharging.rootLayout.hideView()
        }
    }

    /**
     * Hides the SPECIAL section that showMonthlyRates reveals.
     */
    override fun hideButtons() {
        binding.apply {
            dividerRatesSpecial.hideView()
            layoutRatesSpecial.rootLayout.hideView()
        }
    }

    /**
     * Hides the STAR section that showShortRates reveals.
     */
    override fun showCompleteButton() {
        binding.apply {
            dividerRatesStar.hideView()
            layoutRatesStar.rootLayout.hideView()
        }
    }

    override fun showRates(rates: List<Rate>) {
        ratesAdapters[Rate.Kind.NORMAL]?.updateRates(rates)
        binding.layoutRatesNormal.rootLayout.showView()
    }

    override fun navigateToNext() {
        AuthActivity.openAuthActivityFromFragment(this)
    }

    /**
     * Turns rate clicks back on in every section; hideContinueButton turns them off again.
     */
    override fun showRatesEmpty() {
        ratesAdapters.forEach { rateAdapter -> rateAdapter.value.clickEnabled = true }
    }

    /**
     * Fills the CHARGE section.
     */
    override fun showDailyRates(chargingRates: List<Rate>) {
        ratesAdapters[Rate.Kind.CHARGE]?.updateRates(chargingRates)
        binding.apply {
            dividerRatesCharging.showView()
            layoutRatesCharging.rootLayout.showView()
        }
    }

    override fun hideLoading() {
        binding.shimmer.hideView()
    }

    override fun hideTitle() {
        binding.viewStepProgress.hideTitle()
    }

    /**
     * Fills the SPECIAL section.
     */
    override fun showMonthlyRates(specialRates: List<Rate>) {
        ratesAdapters[Rate.Kind.SPECIAL]?.updateRates(specialRates)
        binding.apply {
            dividerRatesSpecial.showView()
            layoutRatesSpecial.rootLayout.showView()
        }
    }

    override fun applyColorTheme(theme: ColorTheme) {
        // The safe cast gives null when the host activity is not a PaymentActionView, and then no
        // button is shown. A tap on the themed edit button asks the presenter to open the
        // edit-rates web view.
        with(activity as? PaymentActionView) {
            this?.showActionButton(
                getString(R.string.edit), theme
            ) { presenter.openEditRatesWebView() }
        }
    }

    override fun initProgressSteps(step: Int) {
        binding.viewStepProgress.setFirstStep(step)
    }

    override fun showEmptyState() {
        binding.viewStepProgress.showTitle()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 2147 with RESULT_OK counts. The presenter is told first, then
        // SignInOrSignUpEvent is posted on the event bus.
        if (requestCode == 2147 && resultCode == Activity.RESULT_OK) {
            presenter.onNotLoggedReturn()
            Events.post(SignInOrSignUpEvent())
        }
    }

    override fun onStart() {
        super.onStart()
        app.util.showSystemBars(activity)
    }

    override fun onStop() {
        super.onStop()
        // Undoes onStart and removes the action button that applyColorTheme added.
        app.util.hideSystemBars(activity)
        (activity as? PaymentActionView)?.hideActionButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapters must exist before any show*Rates callback, or those updates are dropped by
        // the null-safe lookups.
        setupRecyclers()
        bindClickListeners()
    }

    /**
     * Hides the NORMAL section that showRates reveals.
     */
    override fun hideProgressSteps() {
        binding.layoutRatesNormal.rootLayout.hideView()
    }

    override fun showLoading() {
        binding.shimmer.showView()
    }

    /**
     * tvHowLong is shown here and hidden by showNextButton.
     */
    override fun showContinueButton() {
        binding.tvHowLong.showView()
    }

    override fun hideContinueButton() {
        ratesAdapters.forEach { rateAdapter -> rateAdapter.value.clickEnabled = false }
    }

    override fun showNextButton() {
        binding.tvHowLong.hideView()
    }
}
