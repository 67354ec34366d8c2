package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.ParkingViewState5

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for SessionPayConfPresenter: its commands pass through a ParkingViewState5.
 */
class `SessionPayConfPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ParkingViewState5()
}
