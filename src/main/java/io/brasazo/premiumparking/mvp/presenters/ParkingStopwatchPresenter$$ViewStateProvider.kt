package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.ParkingSessionViewState2

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for ParkingStopwatchPresenter: its commands pass through a ParkingSessionViewState2.
 */
class `ParkingStopwatchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ParkingSessionViewState2()
}
