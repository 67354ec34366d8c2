package app.parking.view

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip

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
     * This is Skip, so a refresh called while detached is dropped, not queued.
     */
    @Skip
    fun refresh()

    fun showTitle(rates: String)
    fun showSubtitle(subtitle: String)
    fun hideSubtitle()
    fun setDescriptionText(description: String)
    fun showRetryLink()
    fun hideRetryLink()


}
