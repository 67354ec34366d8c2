package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.ParkingSessionViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for EndlessParkingCardPresenter: its commands pass through a ParkingSessionViewState.
 */
class `EndlessParkingCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ParkingSessionViewState()
}
