/*
 * Drives a search screen through a Moxy view state. When the first view attaches, it refreshes the
 * market, shows recent searches and loads popular destinations. It then runs market searches as
 * the query changes and routes a chosen result to a view action that depends on the result's type.
 * The market, the market id and the recent searches live in MarketManager; the presenter keeps
 * only the last query and the handle of the running search. A new query disposes the previous
 * search, and changing the market id reruns the last non-empty query.
 */
package io.brasazo.premiumparking.mvp.presenters

import androidx.annotation.VisibleForTesting
import analytics.AnalyticsTracker
import app.parking.MarketManager
import app.parking.view.SearchResultsView
import io.brasazo.premiumparking.api.models.SearchResult
import io.brasazo.premiumparking.api.models.market_search_result.Destination
import io.brasazo.premiumparking.api.room.entity.Market
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import moxy.InjectViewState

@InjectViewState
class SearchPresenter(
    private val model: MarketManager,
    private val openSearchOnStart: Boolean
) : RxBasePresenter<SearchResultsView>() {

    /**
     * The last query passed to search, stored even when it is too short to search, so
     * onMarketIdChanged can run it again.
     */
    private var currentSearch: String = ""
    /**
     * Kept apart from compositeDisposable so a new search can cancel just the previous one;
     * onDestroy disposes it as well.
     */
    private var searchDisposable: Disposable? = null

    private fun onSearchStarted(disposable: Disposable) {
        viewState.showLoading()
    }

    private fun onSearchFinished() {
        viewState.hideLoading()
    }

    fun refreshSearchState() {
        // Clearing comes first, so the list sent to the view is whatever getRecentSearches returns
        // after the clear.
        model.clearRecentSearches()
        viewState.showSearchResultsList(model.getRecentSearches().toMutableList())
    }

    @VisibleForTesting
    fun getSelectedMarketId(): Long {
        return model.getMarketId()
    }

    fun getCurrentMarket(): Market? {
        return model.getMarket()
    }

    @VisibleForTesting
    fun loadDestinations() {
        // Tracked in compositeDisposable; errors go to handleError, and a success hands the view a
        // mutable copy of the destinations.
        addDisposable(
            compositeDisposable,
            model
                .fetchPopularDestinations()
                .subscribeBy(
                    onError = this::handleError,
                    onSuccess = { destinations ->
                        viewState.showSearchDestinations(destinations.toMutableList())
                    }
                )
        )
    }

    fun refreshAndLoadDestinations() {
        viewState.showSearchResultsList(model.getRecentSearches().toMutableList())
        loadDestinations()
    }

    fun openSearchScreen() {
        viewState.showSearchDuration(model.getMarketId())
        AnalyticsTracker.trackMarketsListOpened("search")
    }

    fun onDestinationSelected(destination: Destination) {
        viewState.openDestination(destination)
    }

    fun onSearchResultSelected(selectedResult: SearchResult) {
        // The chosen result's id becomes the model's market id before the view highlights the
        // result.
        model.setMarketId(selectedResult.id)
        viewState.highlightResult(selectedResult)
    }

    fun search(searchString: String) {
        currentSearch = searchString
        // An empty query clears results without searching; one character does neither. For
        // example, "a" leaves the previous results on screen, and "ab" starts a request.
        if (searchString.isEmpty()) viewState.clearResults()
        if (searchString.length >= 2) {
            AnalyticsTracker.trackSearch(searchString)
            // Disposing the earlier search drops its pending answer, so a slower older query
            // cannot replace newer results.
            searchDisposable?.dispose()
            // Loading shows on subscribe, and doAfterTerminate hides it after either success or
            // error. A search disposed by a newer one skips that step, and the newer search hides
            // the loading when it ends.
            searchDisposable = model
                .searchMarkets(searchString)
                .doOnSubscribe(this::onSearchStarted)
                .doAfterTerminate(this::onSearchFinished)
                .subscribeBy(
                    onError = this::handleError,
                    onSuccess = { searchResults ->
                        viewState.showResultsBatch(searchResults.toMutableList())
                    }
                )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        searchDisposable?.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // refreshMarket may return null; then there is nothing to track.
        model.refreshMarket()?.let { addDisposable(compositeDisposable, it) }
        refreshAndLoadDestinations()
        if (openSearchOnStart) viewState.refreshResults()
    }

    fun selectResult(selectedResult: SearchResult, saveRecent: Boolean) {
        if (saveRecent) {
            model.saveRecentSearch(selectedResult)
        }
        // MARKET results go through navigateToResult. Any type not listed falls to a note that
        // carries the current market's name, which may be null.
        when (selectedResult.type) {
            SearchResult.ResultType.MARKET -> {
                navigateToResult(selectedResult)
            }
            SearchResult.ResultType.VENUE -> {
                viewState.selectResult(selectedResult)
            }
            SearchResult.ResultType.LOCATION -> {
                viewState.openSearchResultDetails(selectedResult)
            }
            SearchResult.ResultType.VENUE_EVENT -> {
                viewState.showResultTime(selectedResult, getSelectedMarketId())
            }
            else -> {
                viewState.showResultNote(selectedResult, getCurrentMarket()?.name)
            }
        }
    }

    @VisibleForTesting
    fun navigateToResult(selectedResult: SearchResult) {
        // A result for the market that is already current is highlighted in place; any other
        // result opens on the map.
        if (model.isCurrentMarket(selectedResult.id)) {
            viewState.highlightResult(selectedResult)
        } else {
            viewState.openResultOnMap(selectedResult)
        }
    }

    fun onMarketIdChanged(marketId: Long) {
        model.setMarketId(marketId)
        // Reruns the stored query against the new market id only if it is not empty. A
        // one-character query goes through search again but sends no request.
        currentSearch
            .takeIf { it.isNotEmpty() }
            ?.let { search(it) }
    }
}
