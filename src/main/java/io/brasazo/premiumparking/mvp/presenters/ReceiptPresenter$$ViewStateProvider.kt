package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.ParkingViewState7

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for ReceiptPresenter: its commands pass through a ParkingViewState7.
 */
class `ReceiptPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ParkingViewState7()
}
