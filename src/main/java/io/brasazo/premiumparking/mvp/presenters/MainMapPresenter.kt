/*
 * Drives a MapView2 from three repositories and the shared location model, and keeps each Rx
 * request in compositeDisposable from RxBasePresenter. On first attach it subscribes to the marker
 * stream, then moves the camera to the filter's market if the filter has one. A map tap calls
 * selectLocation, which updates the card at once, loads rate groups in the background and checks
 * active parking times on the calling thread.
 */
package io.brasazo.premiumparking.mvp.presenters

import app.extensions.observableIoToMainThread
import app.extensions.singleIoToMainThread
import app.parking.LocationModel
import app.parking.data.MarketDao
import app.parking.data.ParkingTimeRepository
import app.parking.data.RateGroupRepository
import app.parking.view.MapView2
import com.mapbox.geojson.Point
import io.brasazo.premiumparking.api.models.LocationFilter
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * The map of locations: the ones the shared filter selects as markers, the camera on the chosen
 * market, and for a tapped location its card (the location, its name and rate groups). The
 * locations go through the shared LocationModel, so the sorted list (ChooseLocationPresenter)
 * shows the same ones.
 */
class MainMapPresenter(
    private val locationModel: LocationModel,
    private val locationFilter: LocationFilter,
    private val marketRepository: MarketDao,
    private val rateGroupRepository: RateGroupRepository,
    private val parkingTimeRepository: ParkingTimeRepository
) : RxBasePresenter<MapView2>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadLocations()
        locationFilter.marketId?.let { selectMarket(it) }
    }

    /**
     * Progress shows on subscribe and hides again on each emission or on error, so every new list
     * of locations replaces the markers.
     */
    fun loadLocations() {
        addDisposable(compositeDisposable, locationModel.observeLocations(locationFilter)
            .observableIoToMainThread()
            .doOnSubscribe { viewState.showProgress() }
            .subscribeBy(
                onError = {
                    viewState.hideProgress()
                    handleError(it)
                },
                onNext = {
                    viewState.hideProgress()
                    viewState.showLocationMarkers(it)
                }
            ))
    }

    fun selectMarket(marketId: Long) {
        // Point.fromLngLat takes longitude first: a market at latitude 40.7, longitude -74.0
        // becomes Point(-74.0, 40.7), shown at the market's own zoom.
        addDisposable(compositeDisposable, marketRepository.getMarketById(marketId)
            .singleIoToMainThread()
            .subscribeBy(
                onError = ::handleError,
                onSuccess = { viewState.moveMapCamera(Point.fromLngLat(it.longitude, it.latitude), it.zoom) }
            ))
    }

    fun selectLocation(location: Location) {
        viewState.showLocationName(location.name)
        viewState.showLocationsOnMap(listOf(location))
        // The rate groups arrive after the name and marker are already shown; an empty list hides
        // the section instead of showing it empty.
        addDisposable(compositeDisposable, rateGroupRepository.getRateGroups(location.locationID)
            .singleIoToMainThread()
            .subscribeBy(
                onError = ::handleError,
                onSuccess = {
                    if (it.isEmpty()) viewState.hideRateGroups() else viewState.showRateGroups(ArrayList(it))
                }
            ))
        // Runs on the calling thread, not through Rx, so the no-parking-times notice does not wait
        // for the rate group request.
        if (parkingTimeRepository.getActiveAtLocation(location.locationID.toLong()).isEmpty()) {
            viewState.showNoParkingTimes()
        } else {
            viewState.hideNoParkingTimes()
        }
    }
}
