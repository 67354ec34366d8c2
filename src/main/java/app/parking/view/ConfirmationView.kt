package app.parking.view

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip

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
     * With Skip, this runs only if a view is attached at call time. Otherwise it is lost.
     */
    @Skip
    fun exitWithResult()

    @AddToEndSingle
    fun showFinishError()

    @AddToEndSingle
    fun hideFinishError()
}
