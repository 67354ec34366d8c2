package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.WalletPaymentViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for PaymentInformationPresenter: its commands pass through a WalletPaymentViewState.
 */
class `PaymentInformationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = WalletPaymentViewState()
}
