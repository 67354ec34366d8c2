package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.ParkingViewState4

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for HomePresenter: its commands pass through a ParkingViewState4.
 */
class `HomePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ParkingViewState4()
}
