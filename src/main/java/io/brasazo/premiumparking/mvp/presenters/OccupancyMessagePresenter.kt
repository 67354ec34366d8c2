/*
 * Drives an occupancy reporting screen for the location held by ParkingFlowPresenter, which
 * supplies the texts, nearby locations and occupancy requests. First attach picks the overloaded
 * or free layout, then loads nearby locations. Each report goes through createOccupancyUpdate with
 * the buttons disabled while it runs. Ordinary reports navigate back when done, while a full or
 * zero-space report stays on screen, marks the location overloaded and reshapes the buttons.
 * Opening a nearby location stores the current static locationId so applyPendingOccupancy can
 * later restore it.
 */
package io.brasazo.premiumparking.mvp.presenters

import androidx.annotation.VisibleForTesting
import analytics.AnalyticsTracker
import app.parking.ParkingFlowPresenter
import app.parking.view.LocationListView
import io.brasazo.premiumparking.activities.base.Screens
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.subscribeBy
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@InjectViewState
class OccupancyMessagePresenter(var locationModel: ParkingFlowPresenter, private val router: Router) :
    RxBasePresenter<LocationListView>() {

    /**
     * Holds the static locationId as it was when openNewLocation navigated away; null until then,
     * and set nowhere else.
     */
    private var pendingOccupancy : Int? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // With no location in the model, nothing is shown, loaded or tracked.
        locationModel.location?.let { loc ->
            viewState.showLocationBadge(loc.name, loc.colorTheme)
            if (loc.isOverloaded) {
                subscribeToOccupancyChanges()
                viewState.showNoLocations()
                viewState.showSearchBar()
                viewState.hideSearchBar()
                viewState.hideEmptyState()
            } else {
                showMessage(
                    locationModel.freeTitle,
                    locationModel.freeMessage
                )
                viewState.showEmptyList()
                viewState.showMapLoading()
                viewState.showListLoading()
                // Only the free_spaces survey type enables refresh; any other type hides the empty
                // state instead.
                if (loc.surveyType == "free_spaces") {
                    viewState.enableRefresh()
                } else {
                    viewState.hideEmptyState()
                }
            }
            subscribeToLocations()
            viewState.showLocationTitle(locationModel.buildLinkedText(router))
            trackLocationView(loc)
        }
    }

    @VisibleForTesting
    fun trackLocationView(location: Location) {
        AnalyticsTracker.trackOccupancyOpened(location.name, location.isOverloaded)
    }

    @VisibleForTesting
    fun showMessage(title: String, message: String) {
        viewState.showLocationError(title)
        viewState.showSearchHint(message)
    }

    fun refreshView() {
        viewState.disableAllSearch()
    }



    @VisibleForTesting
    fun subscribeToOccupancyChanges() {
        // The congested message is built from the createdAt of the last stored occupancy; on error
        // the text set earlier stays and handleError runs.
        addDisposable(compositeDisposable, locationModel.loadLastOccupancy().subscribeBy(
            onSuccess = {
                showMessage(locationModel.congestedTitle, locationModel.formatCongestedMessage(it.createdAt))
            },
            onError = ::handleError
        ))
    }

    @VisibleForTesting
    fun subscribeToLocations() {
        addDisposable(compositeDisposable, locationModel.loadNearbyLocations().subscribeBy(
            onSuccess = {
                viewState.showLocations(it.toMutableList())
                locationModel.location?.let { loc ->
                    if (loc.isOverloaded) {
                        updateButtons()
                    }
                }

            },
            onError = ::handleError
        ))
    }

    /**
     * Returns null when nothing is pending, and acts only when the pending value differs from
     * ParkingFlowPresenter.locationId.
     */
    fun applyPendingOccupancy(): Unit? {
        return pendingOccupancy?.let { occ ->
            if (ParkingFlowPresenter.locationId != pendingOccupancy) {
                locationModel.storeLocationId(occ)
                viewState.openLocationDetails()
                locationModel.usesOrderNumber = false
                locationModel.loadOrderOrParkingTime()
            }
        }
    }

    @VisibleForTesting
    fun reportOverloaded(low: Int?, medium: Int?) {
        // Buttons are disabled when the request subscribes and re-enabled in doFinally, after
        // completion or error alike. Unlike sendOccupancyRequest, success keeps the screen and
        // shows the reported message.
        addDisposable(compositeDisposable, locationModel.createOccupancyUpdate(low, medium).doOnSubscribe {
            viewState.disableAllButtons()
        }.doFinally {
            viewState.enableAllButtons()
        }.subscribeBy(
            onError = ::handleError,
            onComplete = {
                viewState.scrollToTop()
                showMessage(locationModel.reportedTitle, locationModel.reportedMessage)
                viewState.showSearchBar()
                viewState.hideSearchBar()
                locationModel.location?.let {
                    // Marks the location overloaded locally before updateButtons, so later
                    // location-list loads also call updateButtons.
                    it.isOverloaded = true
                    viewState.changeOccupancyState(it)
                }
                updateButtons()
            }
        ))
    }

    @VisibleForTesting
    fun updateButtons() {
        viewState.hideMapLoading()
        viewState.disableRefresh()
        if (locationModel.nearbyLocations.isNotEmpty()) {
            viewState.showRefreshing()
            viewState.clearLocations()
        } else {
            viewState.hideListLoading()
            viewState.hideMapMarkers()
        }
    }

    fun openNewLocation(location: Location) {
        persistLocationName(location.name)
        // Captured before navigating so applyPendingOccupancy can later compare it with the
        // then-current locationId.
        pendingOccupancy = ParkingFlowPresenter.locationId
        router.navigateTo(Screens.NewLocationScreen(location.locationID))
    }

    @VisibleForTesting
    fun persistLocationName(name: String) {
        AnalyticsTracker.trackNearbyOccupancySelected(name)
    }


    fun setOccupancyEmpty() {
       submitOccupancy(0)
    }
    fun setOccupancyLow() {
        submitOccupancy(25)
    }

    fun setOccupancyMedium() {
        submitOccupancy(50)
    }
    fun setOccupancyHigh() {
        submitOccupancy(75)
    }
    fun setOccupancyFull() {
        // Full goes through reportOverloaded with 100 as the first argument, so it stays on
        // screen; the four levels above use submitOccupancy and navigate back.
        reportOverloaded(100, null)
    }

    // no free spaces left is reported as an overloaded location
    fun provideEmptySpaces(emptySpaces: Int) {
        // Example: 0 calls reportOverloaded(null, 0); 3 calls sendOccupancyRequest(null, 3), which
        // navigates back on success.
        if (emptySpaces == 0) {
            reportOverloaded(null, emptySpaces)
        } else {
            sendOccupancyRequest(null, emptySpaces)
        }
    }

    @VisibleForTesting
    fun submitOccupancy(selectedOccupancy: Int) {
        sendOccupancyRequest(selectedOccupancy, null)
    }

    @VisibleForTesting
    fun sendOccupancyRequest(selectedOccupancy: Int?, emptySpaceOccupancy: Int?) {
        addDisposable(compositeDisposable, locationModel.createOccupancyUpdate(selectedOccupancy, emptySpaceOccupancy).doOnSubscribe {
            viewState.disableAllButtons()
        }.doFinally {
            viewState.enableAllButtons()
        }.subscribeBy(
            onError = ::handleError,
            onComplete = {
                if (selectedOccupancy != null) {
                    trackOccupancyEvent("SELECT_OCCUPANCY_FROM_LOCATION", selectedOccupancy)
                } else if (emptySpaceOccupancy != null) {
                    trackOccupancyEvent("PROVIDE_EMPTY_SPACE_OCCUPANCY", emptySpaceOccupancy)
                }
                router.navigateTo(Screens.Back)
            }
        ))
    }

    @VisibleForTesting
    fun trackOccupancyEvent(event: String, occupancy: Int) {
        // Skipped when the model has no location.
        locationModel.location?.let {
            AnalyticsTracker.trackEventWithValue(event, it.name, occupancy)
        }
    }
}
