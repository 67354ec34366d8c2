/*
 * Filter list contract: unannotated methods inherit the interface-level AddToEndSingle default, so
 * the feature list, loading, visibility and enabled state replay on reattach; only the two
 * navigation calls run once.
 */
package app.parking.view

import io.brasazo.premiumparking.api.models.FilterFeature


import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
interface FilterFeaturesView : BaseErrorView {

    @OneExecution
    fun navigateToFilters()

    fun showFilterFeatures(filterFeatures: List<FilterFeature>)

    fun showLoading()

    fun hideLoading()

    fun hideFilters()

    fun showFilters()

    fun hideEmptyMessage()

    fun setFilterEnabled(enabled: Boolean?)

    @OneExecution
    fun navigateBack()
}
