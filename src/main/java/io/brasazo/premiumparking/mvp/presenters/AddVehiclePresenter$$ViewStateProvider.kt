package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.VehicleEditViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for AddVehiclePresenter: its commands pass through a VehicleEditViewState.
 */
class `AddVehiclePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = VehicleEditViewState()
}
