/*
 * Exit-result dialog contract: the button show/hide commands and showErrorMessage persist and
 * replay to a recreated view, while closing, exiting, returning the result and text messages run
 * once so they are not repeated.
 */
package app.parking.view

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface ExitResultView : BaseErrorView {

    @OneExecution
    fun closeDialog()

    @AddToEndSingle
    fun showCloseButton()

    @AddToEndSingle
    fun hideCancelButton()

    @OneExecution
    fun exitWithResult()

    @OneExecution
    fun exitScreen()

    @OneExecution
    fun showMessage(message: String)

    @AddToEndSingle
    fun showErrorMessage()

    @AddToEndSingle
    fun showSubmitButton()

    @AddToEndSingle
    fun hideSubmitButton()

    @AddToEndSingle
    fun hideBackButton()
}
