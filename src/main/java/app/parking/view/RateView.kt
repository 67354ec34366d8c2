/*
 * Rate list contract with separate short, daily, monthly and general rate lists, button variants,
 * progress steps and loading. Every command except navigateToNext persists, keeping its latest
 * call for replay to a recreated view; navigateToNext runs once so navigation is not repeated.
 */
package app.parking.view

import io.brasazo.premiumparking.api.models.ColorTheme
import io.brasazo.premiumparking.api.models.Rate


import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface RateView : MvpView {

    @AddToEndSingle
    fun showEmptyState()

    @AddToEndSingle
    fun showShortRates(rates: List<Rate>)

    @AddToEndSingle
    fun showRates(rates: List<Rate>)

    @AddToEndSingle
    fun showMonthlyRates(rates: List<Rate>)

    @AddToEndSingle
    fun showDailyRates(rates: List<Rate>)

    @OneExecution
    fun navigateToNext()

    @AddToEndSingle
    fun showRatesEmpty()

    @AddToEndSingle
    fun hideTitle()

    @AddToEndSingle
    fun showCompleteButton()

    @AddToEndSingle
    fun showNextButton()

    @AddToEndSingle
    fun showContinueButton()

    @AddToEndSingle
    fun hideButtons()

    @AddToEndSingle
    fun hideContinueButton()

    @AddToEndSingle
    fun hideContent()

    @AddToEndSingle
    fun hideRatesList()

    /**
     * The step count is persisted, so a recreated view rebuilds the same number of steps until
     * hideProgressSteps is queued after it.
     */
    @AddToEndSingle
    fun initProgressSteps(numSteps: Int)

    @AddToEndSingle
    fun hideProgressSteps()

    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun hideLoading()

    @AddToEndSingle
    fun applyColorTheme(colorTheme: ColorTheme)
}
