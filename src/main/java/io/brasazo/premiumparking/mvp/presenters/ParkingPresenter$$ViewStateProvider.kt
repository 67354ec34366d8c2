package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.ParkingViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for ParkingPresenter: its commands pass through a ParkingViewState.
 */
class `ParkingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ParkingViewState()
}
