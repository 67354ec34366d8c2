package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.VehiclesViewState2

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for ChangeVehiclesPresenter: its commands pass through a VehiclesViewState2.
 */
class `ChangeVehiclesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = VehiclesViewState2()
}
