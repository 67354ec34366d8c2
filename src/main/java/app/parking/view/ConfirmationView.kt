package app.parking.view

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Dialog, loading and error states replay on reattach, so the finish dialog reappears until
 * restoreButtonLabel is called.
 */
interface ConfirmationView : BaseErrorView {

    @AddToEndSingle
    fun fadeInProgress()

    @AddToEndSingle
    fun restoreButtonLabel()

    @AddToEndSingle
    fun disableChangePasswordButton()

    @OneExecution
    fun openFinishScreen()

    @AddToEndSingle
    fun fadeOutProgress()

    /**
     * One-shot: kept until a view receives it, so a call made while detached is not lost.
     */
    @OneExecution
    fun exitWithResult()

    @AddToEndSingle
    fun clearButtonLabel()

    @AddToEndSingle
    fun enableChangePasswordButton()
}
