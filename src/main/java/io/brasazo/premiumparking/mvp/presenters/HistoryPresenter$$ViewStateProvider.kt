package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.ParkingViewState2

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for HistoryPresenter: its commands pass through a ParkingViewState2.
 */
class `HistoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ParkingViewState2()
}
