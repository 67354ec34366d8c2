/*
 * Search results contract; the result list, destinations and loading states replay as latest
 * values, while per-result actions, notes, times, batches and clearing are one-shot.
 */
package app.parking.view

import io.brasazo.premiumparking.api.models.SearchResult
import io.brasazo.premiumparking.api.models.market_search_result.Destination

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SearchResultsView : BaseErrorView {

    @OneExecution
    fun showSearchDuration(duration: Long)

    @OneExecution
    fun openSearchResultDetails(result: SearchResult)

    @AddToEndSingle
    fun showSearchResultsList(results: List<SearchResult>)

    @AddToEndSingle
    fun showSearchDestinations(destinations: List<Destination>)

    @OneExecution
    fun highlightResult(result: SearchResult)

    @OneExecution
    fun openDestination(destination: Destination)

    /**
     * clearResults is one-shot but showSearchResultsList replays, so a recreated view shows the
     * last stored list even after a clear.
     */
    @OneExecution
    fun clearResults()

    @OneExecution
    fun selectResult(result: SearchResult)

    @OneExecution
    fun showResultNote(result: SearchResult, note: String?)

    /**
     * Batches are not stored, so on reattach only the last full list from showSearchResultsList is
     * restored.
     */
    @OneExecution
    fun showResultsBatch(results: List<SearchResult>)

    @OneExecution
    fun refreshResults()

    @AddToEndSingle
    fun hideLoading()

    @OneExecution
    fun showResultTime(result: SearchResult, time: Long)

    @AddToEndSingle
    fun showLoading()

    @OneExecution
    fun openResultOnMap(result: SearchResult)

}
