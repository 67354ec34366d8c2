/*
 * Recurring-rate list contract: the interface default AddToEndSingle makes list, empty, progress
 * and step commands replay on reattach; only navigateToNextScreen runs once.
 */
package app.parking.view

import io.brasazo.premiumparking.api.models.ReoccurringRate


import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
interface ReoccurringRatesView : BaseErrorView {

    fun showReoccurringRates(rates: List<ReoccurringRate>)

    @OneExecution
    fun navigateToNextScreen()

    fun showEmpty()

    fun showProgress()

    fun hideProgress()

    fun initProgressSteps(numSteps: Int)
}
