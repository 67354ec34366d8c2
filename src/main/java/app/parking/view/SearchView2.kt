/*
 * Search screen contract extending ParkingTimeView: most calls are one-shot, while query clearing,
 * result visibility, locations, destinations, error, note, empty state and some loading hides
 * replay as the latest call per method. Several show and hide pairs use different strategies, so
 * after recreation only the replayed half is reapplied. updateNearbyLocations and
 * showSearchLocations each keep their own latest list.
 */
package app.parking.view

import io.brasazo.premiumparking.api.models.market_search_result.Destination
import io.brasazo.premiumparking.api.room.entity.Location

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SearchView2 : ParkingTimeView {

    @OneExecution
    fun showSearchStep(step: Int)

    @OneExecution
    fun openSearchFilters()

    @OneExecution
    fun showSearchEmpty()

    @OneExecution
    fun openLocationOnMap(location: Location)

    /**
     * showSearchQuery is one-shot but clearSearchQuery replays, so a recreated view can receive
     * the clear again without the query.
     */
    @OneExecution
    fun showSearchQuery(query: String)

    @AddToEndSingle
    fun clearSearchQuery()

    @OneExecution
    fun showSearchTime(time: Long)

    @AddToEndSingle
    fun hideSearchResults()

    @AddToEndSingle
    fun showSearchResults()

    @OneExecution
    fun openDestinationPicker()

    @AddToEndSingle
    fun showSearchLocations(locations: List<Location>)

    @OneExecution
    fun hideSearchKeyboard()

    @AddToEndSingle
    fun showSearchError(cause: String?)

    @OneExecution
    fun focusSearchField()

    @OneExecution
    fun showSearchCount(count: Int)

    /**
     * Progress show and hide are both one-shot, so a recreated view gets neither until the
     * presenter sends one.
     */
    @OneExecution
    fun hideSearchProgress()

    @OneExecution
    fun showSearchProgress()

    @OneExecution
    fun openSearchMap()

    @OneExecution
    fun hideSearchMap()

    @OneExecution
    fun showSearchBanner()

    @OneExecution
    fun hideSearchBanner()

    @OneExecution
    fun openSearchHistory()

    @OneExecution
    fun showSearchSuggestion(text: String)

    @AddToEndSingle
    fun showDestinations(destinations: List<Destination>)

    @OneExecution
    fun hideDestinations()

    @OneExecution
    fun openSearchSettings()

    @OneExecution
    fun showSearchSettings()

    @AddToEndSingle
    fun clearSearchResults()

    @OneExecution
    fun showSearchHistory()

    @OneExecution
    fun hideSearchHistory()

    /**
     * showSearchLoading is one-shot while hideSearchLoading replays, so a view recreated during
     * loading receives at most the stored hide, not the show.
     */
    @AddToEndSingle
    fun hideSearchLoading()

    @OneExecution
    fun showSearchLoading()

    @AddToEndSingle
    fun showSearchNote(text: String)

    @OneExecution
    fun hideSearchNote()

    @OneExecution
    fun refreshSearch()

    @OneExecution
    fun openSearchDetails()

    @OneExecution
    fun hideSearchDetails()

    @OneExecution
    fun showSearchDetails()

    @AddToEndSingle
    fun showSearchEmptyState()

    @AddToEndSingle
    fun hideSearchEmptyState()

    @OneExecution
    fun openSearchResult()

    /**
     * The enabled state is one-shot and is not restored on reattach.
     */
    @OneExecution
    fun setSearchEnabled(enabled: Boolean)

    @AddToEndSingle
    fun hideSearchResultsList()

    @AddToEndSingle
    fun hideDestinationsLoading()

    @AddToEndSingle
    fun updateNearbyLocations(list: List<Location>)
}
