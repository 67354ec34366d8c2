package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.ParkingViewState6

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for PurchaseConfirmationPresenter: its commands pass through a ParkingViewState6.
 */
class `PurchaseConfirmationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ParkingViewState6()
}
