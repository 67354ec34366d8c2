package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.ParkingViewState3

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for ChooseSessionDurationPresenter: its commands pass through a ParkingViewState3.
 */
class `ChooseSessionDurationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ParkingViewState3()
}
