/*
 * Runs the map feature-filter screen against a shared LocationFilter. On first attach it loads the
 * features together with the profile and marks each feature selected when its id is already in
 * filter.featureIds. It then shows either the competitor switch or the plain filter list,
 * depending on the account. Edits go straight into the filter: saveFeatures stores ids,
 * setShowCompetitors stores the flag, and clearFilter drops the features and navigates back.
 */
package io.brasazo.premiumparking.mvp.presenters

import analytics.AnalyticsTracker
import io.brasazo.premiumparking.api.models.FilterFeature
import io.brasazo.premiumparking.api.models.LocationFilter
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.subscribeBy
import moxy.InjectViewState
import app.parking.FilterFeatureLoader
import app.parking.view.FilterFeaturesView

@InjectViewState
class MapFilterPresenter(
        private val model: FilterFeatureLoader,
        private val filter: LocationFilter
) : RxBasePresenter<FilterFeaturesView>() {

    private fun loadFeatures() {
        addDisposable(compositeDisposable, model.loadFeaturesAndProfile()
                .map { pair ->
                    pair.first.forEach {
                        // A null featureIds leaves every feature unselected.
                        it.isSelected = filter.featureIds?.contains(it.id) ?: false;
                    }
                    pair
                }
                .doOnSubscribe { viewState.showLoading() }
                .doAfterTerminate { viewState.hideLoading() }
                .subscribeBy(this::handleError) { (features, isCompetitorAccount) ->
                    viewState.showFilterFeatures(features)
                    // Competitor accounts get the switch preset from filter.showCompetitors, which
                    // may be null; other accounts just see the filters.
                    if (isCompetitorAccount) {
                        viewState.setFilterEnabled(filter.showCompetitors)
                    } else {
                        viewState.showFilters()
                    }
                })
    }

    fun clearFilter() {
        filter.clearFeaturesFilter()
        viewState.navigateBack()
        AnalyticsTracker.trackSimpleEvent("CLEAR_MAP_FILTER")
    }

    fun openFeatureList() {
        viewState.navigateToFilters()
    }

    fun setShowCompetitors(showCompetitors: Boolean?) {
        filter.showCompetitors = showCompetitors
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker.trackSimpleEvent("CLOSE_MAP_FILTER")
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadFeatures()
        updateFeatureStatus(filter.featureIds?.size ?: 0)
        AnalyticsTracker.trackSimpleEvent("OPEN_MAP_FILTER")
    }

    fun saveFeatures(features: MutableList<FilterFeature>) {
        AnalyticsTracker.trackMapFilterApplied(features.map { it.title })
        filter.setFeaturesFilter(features.map { it.id })
    }

    fun updateFeatureStatus(listSize: Int) {
        // A count of 0 hides the filter list, and any positive count hides the empty message, e.g.
        // 3 selected ids passed from onFirstViewAttach.
        if (listSize > 0) {
            viewState.hideEmptyMessage()
        } else {
            viewState.hideFilters()
        }
    }
}
