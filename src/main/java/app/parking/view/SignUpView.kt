package app.parking.view

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip

/**
 * Navigation and the Skip clear are not replayed. Everything else is.
 */
interface SignUpView: BaseErrorView {

    @AddToEndSingle
    fun showSearchResults()

    @AddToEndSingle
    fun hideSearchResults()

    @AddToEndSingle
    fun showEmptySearch()

    @OneExecution
    fun closeSearch()

    /**
     * This is Skip, so a clear issued while detached is lost. The replayed setSearchQuery then
     * restores the query set last.
     */
    @Skip
    fun clearSearch()

    @AddToEndSingle
    fun setSearchQuery(clearSearchQuery: String)

    @AddToEndSingle
    fun showSearchHint(error: String)

    @AddToEndSingle
    fun hideSearchHint()

    @AddToEndSingle
    fun showSearchLoading()

    @AddToEndSingle
    fun hideSearchLoading()

}
