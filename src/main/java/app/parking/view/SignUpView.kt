package app.parking.view

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Navigation and the one-shot clear are not replayed. Everything else is.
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
     * One-shot: kept until a view receives it, so a call made while detached is not lost.
     */
    @OneExecution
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
