/*
 * Contract for loading and listing rates. By default the latest call per method is replayed, which
 * covers loading, empty state, list, details, title and steps. Only navigating back runs once.
 */
package app.parking.view

import io.brasazo.premiumparking.api.models.Rate
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
interface RatesLoadingView: MvpView {
    fun showLoading()
    fun hideLoading()
    fun showEmptyRates()
    fun showRates(rates: MutableList<Rate>)
    fun hideRatesList()
    fun showRateDetails()
    fun hideRateDetails()
    fun hideTitle()
    fun hideRateSteps()
    /**
     * The step count is stored and replayed, so a recreated view rebuilds the same number of
     * steps.
     */
    fun initProgressSteps(count: Int)
    @OneExecution
    fun navigateBack()
}
