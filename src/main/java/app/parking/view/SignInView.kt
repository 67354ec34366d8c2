package app.parking.view

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip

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

    /**
     * Back navigation is one-shot, so it is not repeated after recreation.
     */
    @OneExecution
    fun navigateBack()

    @AddToEndSingle
    fun showEmptyState()

    /**
     * Skip drops the call unless a view is attached at that moment, and it is never replayed.
     */
    @Skip
    fun reload()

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
