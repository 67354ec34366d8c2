/*
 * Lists parking locations and switches their sort order. After the first view attaches, it reloads
 * the nearby list on each locationsSubject emission, observed on the main thread. Name and
 * distance sorting reorder model.locations in place, so other readers of that list see the new
 * order. Price sorting is possible only when the filter has a parking duration.
 */
package io.brasazo.premiumparking.mvp.presenters

import app.extensions.observeOnMainThread
import app.parking.LocationModel
import app.parking.view.SortableLocationsView
import io.brasazo.premiumparking.api.models.LocationFilter
import io.brasazo.premiumparking.api.models.enums.SortType
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.subscribeBy

class ChooseLocationPresenter(private val model: LocationModel, private val filter: LocationFilter) : RxBasePresenter<SortableLocationsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // An error from the subject is swallowed, which ends the subscription, and later reloads
        // stop.
        addDisposable(compositeDisposable, model.locationsSubject.observeOnMainThread().subscribeBy(
                onNext = { loadLocations() },
                onError = {}
        ))
    }

    /**
     * A non-empty nearby list is shown sorted by distance, with its full size as the count. An
     * empty one hides the sort options and title, then hides and re-shows the filter options.
     */
    private fun loadLocations() {
        viewState.showLoading()

        val nearbyLocations = model.getNearbyLocations()
        if (nearbyLocations.isNotEmpty()) {
            // sortedWith returns a copy, so the model's nearby list keeps its order.
            val sorted = nearbyLocations.sortedWith(compareBy{ it.distance })
            viewState.showLocations(sorted)
            viewState.showFilterCount(nearbyLocations.size)
            viewState.showSortType(SortType.SORT_BY_DISTANCE)
            viewState.showSortOptions()
        } else {
            viewState.hideSortOptions()
            viewState.hideTitle()
            viewState.hideFilterOptions()
            viewState.showFilterOptions()
        }
        viewState.hideLoading()
    }

    fun showFilterScreen() {
        viewState.showLocationsError()
    }

    fun highlightLocation(index: Int) {
        viewState.showLocationsTotal(index)
    }

    /**
     * The flag is true exactly when sortByPriceOrDistance can sort by price.
     */
    fun updateDurationVisibility() = viewState.showSortEnabled(filter.parkingDuration != null)

    fun sortByName() {

        val allLocations = model.locations
        // sortBy sorts the mutable list in place.
        allLocations.sortBy { it.name }
        viewState.showLocations(allLocations)
        viewState.showSortType(SortType.SORT_BY_NAME)
    }

    fun sortByDistance() {
        val allLocations = model.locations
        allLocations.sortBy { it.distance }
        viewState.showLocations(allLocations)
        viewState.showSortType(SortType.SORT_BY_DISTANCE)
    }

    /**
     * With a duration set, the list is shown by amount and the method returns early. With
     * parkingDuration null, it falls back to SORT_BY_DISTANCE.
     */
    fun sortByPriceOrDistance() {
        filter.parkingDuration?.let {
            viewState.showLocations(model.getLocationsSortedByAmount())
            viewState.showSortType(SortType.SORT_BY_PRICE)
            return
        }

        sortByDistance()
    }
}
