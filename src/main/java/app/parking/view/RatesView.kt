/*
 * Rate selection contract; list, loading, empty, hint, error and button states replay as the
 * latest call per method, while opening rate details is one-shot.
 */
package app.parking.view

import io.brasazo.premiumparking.api.models.Rate

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface RatesView : BaseErrorView {

    @AddToEndSingle
    fun hideRateEmpty()

    @AddToEndSingle
    fun showRateTitle(locationName: String?)

    @AddToEndSingle
    fun showRateLoading()

    /**
     * One-shot, so a recreated view does not reopen the details.
     */
    @OneExecution
    fun openRateDetails()

    @AddToEndSingle
    fun hideRateLoading()

    @AddToEndSingle
    fun showRateError()

    @AddToEndSingle
    fun showRates(rates: MutableList<Rate>)

    @AddToEndSingle
    fun initProgressSteps(step: Int)

    @AddToEndSingle
    fun hideRateList()

    @AddToEndSingle
    fun showRateList()

    @AddToEndSingle
    fun enableRateButton()

    @AddToEndSingle
    fun disableRateButton()

    @AddToEndSingle
    fun showRateHint()

    @AddToEndSingle
    fun hideRateHint()

    /**
     * showRateEmpty and hideRateEmpty are separate entries, so both replay in the order last
     * called.
     */
    @AddToEndSingle
    fun showRateEmpty()

}
