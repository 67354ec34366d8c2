package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.ParkingDateViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for ReserveAtHomePresenter: its commands pass through a ParkingDateViewState.
 */
class `ReserveAtHomePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ParkingDateViewState()
}
