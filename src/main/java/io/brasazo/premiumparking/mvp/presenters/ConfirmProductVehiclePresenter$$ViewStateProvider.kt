package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.VehicleSelectionViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for ConfirmProductVehiclePresenter: its commands pass through a VehicleSelectionViewState.
 */
class `ConfirmProductVehiclePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = VehicleSelectionViewState()
}
