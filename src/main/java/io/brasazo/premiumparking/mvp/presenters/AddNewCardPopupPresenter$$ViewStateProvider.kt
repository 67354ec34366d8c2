package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.PaymentViewState2

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for AddNewCardPopupPresenter: its commands pass through a PaymentViewState2.
 */
class `AddNewCardPopupPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PaymentViewState2()
}
