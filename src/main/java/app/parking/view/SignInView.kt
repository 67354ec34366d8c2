/*
 * Contract for a sign-in screen. Details, status, warning, hint, empty state, message and retry
 * keep their latest call per method and are replayed. Navigating back, reload and closing the
 * dialog run once.
 */
package app.parking.view

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SignInView: BaseErrorView {
    @AddToEndSingle
    fun showDetails()

    @AddToEndSingle
    fun hideDetails()

    @AddToEndSingle
    fun showStatus()

    @AddToEndSingle
    fun hideStatus()

    @AddToEndSingle
    fun showWarning()

    @AddToEndSingle
    fun hideWarning()

    @AddToEndSingle
    fun showHint()

    @AddToEndSingle
    fun hideHint()

    @OneExecution
    fun navigateBack()

    @AddToEndSingle
    fun showEmptyState()

    /**
     * One-shot: kept until a view receives it, so a call made while detached is not lost.
     */
    @OneExecution
    fun reload()

    /**
     * The message is stored and replayed, so a recreated view shows the same text again.
     */
    @AddToEndSingle
    fun showMessage(error: String)

    @OneExecution
    fun closeDialog()

    @AddToEndSingle
    fun hideEmptyState()

    @AddToEndSingle
    fun showRetry()

    @AddToEndSingle
    fun hideRetry()
}
