package app.parking.view

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Unannotated methods are replayed. Navigation runs once.
 */
@AddToEndSingle
interface LoginView: BaseErrorView {

    fun hideSuggestions()
    fun showSuggestions()
    fun showSuggestion(item: String)
    fun clearSuggestions()
    fun showSpinner()
    fun hideSpinner()
    fun showPlaceholder()
    fun hidePlaceholder()

    @OneExecution
    fun navigateBack()

    @OneExecution
    fun closeScreen()

    fun showSelectedItem()

    /**
     * One-shot: kept until a view receives it, so a call made while detached is not lost.
     */
    @OneExecution
    fun refresh()

    fun showTitle(rates: String)
    fun showSubtitle(subtitle: String)
    fun hideSubtitle()
    fun setDescriptionText(description: String)
    fun showRetryLink()
    fun hideRetryLink()


}
