package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.PaymentViewState3

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for SessionCheckoutPresenter: its commands pass through a PaymentViewState3.
 */
class `SessionCheckoutPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PaymentViewState3()
}
