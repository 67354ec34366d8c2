package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.ParkingTimeViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for ReserveInAdvancePresenter: its commands pass through a ParkingTimeViewState.
 */
class `ReserveInAdvancePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ParkingTimeViewState()
}
