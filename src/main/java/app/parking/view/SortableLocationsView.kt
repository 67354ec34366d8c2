/*
 * Location list with sorting and filtering. The list, sort type, sort and filter panels, filter
 * count and title are replayed as the latest state. The error, total, loading and sort-enabled
 * updates run once, waiting for a view if none is attached.
 */
package app.parking.view

import io.brasazo.premiumparking.api.models.enums.SortType
import io.brasazo.premiumparking.api.room.entity.Location
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SortableLocationsView : BaseErrorView {

    @AddToEndSingle
    fun showLocations(locations: List<Location>)

    @AddToEndSingle
    fun showSortType(sortType: SortType)

    @AddToEndSingle
    fun showSortOptions()

    @OneExecution
    fun showLocationsError()

    @AddToEndSingle
    fun hideSortOptions()

    @AddToEndSingle
    fun showFilterOptions()

    @AddToEndSingle
    fun hideFilterOptions()

    @AddToEndSingle
    fun showFilterCount(count: Int)

    @OneExecution
    fun showLocationsTotal(total: Int)

    @AddToEndSingle
    fun hideTitle()

    @OneExecution
    fun showLoading()

    @OneExecution
    fun hideLoading()

    @OneExecution
    fun showSortEnabled(isTime: Boolean)
}
