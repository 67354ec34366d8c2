/*
 * Shows the user's saved vehicles from SubscriptionVehicleManager, either as a list or as an
 * empty-state message. Loading, deletion and reload each pass their resulting list to
 * renderVehicles, while edit and add only ask the view to navigate. Subscriptions are collected in
 * compositeDisposable.
 */
package io.brasazo.premiumparking.mvp.presenters

import analytics.AnalyticsTracker
import app.parking.SubscriptionVehicleManager
import app.parking.view.VehiclesView
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import moxy.InjectViewState

@InjectViewState
class ProfileVehiclesPresenter(private val model: SubscriptionVehicleManager) : RxBasePresenter<VehiclesView>() {

    private fun trackOpenScreen() {
        AnalyticsTracker.trackEventWithProfileId("OPEN_PROFILE_VEHICLES")
    }

    /**
     * Progress shows at subscription and hides after success or failure.
     */
    fun loadVehicles() {
        compositeDisposable += model.loadVehicles()
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
            onSuccess = ::renderVehicles,
            onError = ::handleError
        )
    }

    /**
     * An empty list hides the list and shows the no-vehicle message; a non-empty list does the
     * reverse.
     */
    private fun renderVehicles(vehicles: List<Vehicle>) {
        if (vehicles.isNotEmpty()) {
            viewState.hideNoSavedVehicle()
            viewState.showVehicles(vehicles)
        } else {
            viewState.hideVehicles()
            viewState.showNoSavedVehicle()
        }
    }

    /**
     * The list emitted after deletion replaces what is shown.
     */
    fun removeVehicle(vehicle: Vehicle) {
        compositeDisposable += model.deleteVehicle(vehicle)
            .subscribeBy (
                onSuccess = ::renderVehicles,
                onError = ::handleError
            )
    }

    fun editVehicle(vehicle: Vehicle) {
        viewState.navigateToEditVehicle(vehicle.vehicleId)
    }

    /**
     * Unlike loadVehicles, this shows no progress and ignores errors, so the current list stays on
     * screen.
     */
    fun reloadVehicles() {
        compositeDisposable += model.getVehicleList()
            .subscribeBy(
                onSuccess = ::renderVehicles,
                onError = {}
            )
    }

    fun addVehicle() {
        viewState.navigateToAddNewVehicle()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadVehicles()
        trackOpenScreen()
    }
}
