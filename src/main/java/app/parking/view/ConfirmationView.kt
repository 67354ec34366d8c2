package app.parking.view

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Dialog, loading and error states replay on reattach, so the finish dialog reappears until
 * hideFinishDialog is called.
 */
interface ConfirmationView : BaseErrorView {

    @AddToEndSingle
    fun showFinishDialog()

    @AddToEndSingle
    fun hideFinishDialog()

    @AddToEndSingle
    fun showFinishLoading()

    @OneExecution
    fun openFinishScreen()

    @AddToEndSingle
    fun hideFinishLoading()

    /**
     * One-shot: kept until a view receives it, so a call made while detached is not lost.
     */
    @OneExecution
    fun exitWithResult()

    @AddToEndSingle
    fun showFinishError()

    @AddToEndSingle
    fun hideFinishError()
}
