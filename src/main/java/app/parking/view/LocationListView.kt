/*
 * Location list and map contract: list contents, loading, search bar, refresh, title and badge
 * states are stored as the latest call per method and replayed, while showing markers, opening
 * details and bulk disabling are one-shot. Paired show and hide methods are separate entries, so
 * replay reapplies both in the order they were last called.
 */
package app.parking.view

import android.text.SpannableString

import io.brasazo.premiumparking.api.models.ColorTheme
import io.brasazo.premiumparking.api.room.entity.Location

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface LocationListView : BaseErrorView {

    @AddToEndSingle
    fun showNoLocations()

    @AddToEndSingle
    fun hideEmptyState()

    /**
     * showMapMarkers is one-shot while hideMapMarkers replays, so after recreation the markers
     * come back hidden if hide was ever called, unless they are shown again.
     */
    @OneExecution
    fun showMapMarkers()

    @AddToEndSingle
    fun clearLocations()

    @AddToEndSingle
    fun showLocations(locations: MutableList<out Location>?)

    @AddToEndSingle
    fun showListLoading()

    @AddToEndSingle
    fun hideListLoading()

    @AddToEndSingle
    fun showSearchHint(text: String?)

    @AddToEndSingle
    fun showLocationBadge(badge: String?, colorTheme: ColorTheme)

    @AddToEndSingle
    fun enableRefresh()

    @AddToEndSingle
    fun disableRefresh()

    @OneExecution
    fun openLocationDetails()

    @AddToEndSingle
    fun changeOccupancyState(location: Location?)

    @AddToEndSingle
    fun showLocationError(cause: String?)

    /**
     * disableAllButtons is one-shot but enableAllButtons replays, so a recreated view receives
     * only the enable if enable was ever called.
     */
    @OneExecution
    fun disableAllButtons()

    @AddToEndSingle
    fun hideSearchBar()

    @AddToEndSingle
    fun showSearchBar()

    @AddToEndSingle
    fun showEmptyList()

    @AddToEndSingle
    fun hideMapMarkers()

    @AddToEndSingle
    fun scrollToTop()

    @AddToEndSingle
    fun showMapLoading()

    @AddToEndSingle
    fun showLocationTitle(title: SpannableString?)

    @AddToEndSingle
    fun hideMapLoading()

    @AddToEndSingle
    fun showRefreshing()

    @OneExecution
    fun disableAllSearch()

    @AddToEndSingle
    fun enableAllButtons()
}
