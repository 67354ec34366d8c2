package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.WalletTransactionsViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for WalletHistoryPresenter: its commands pass through a WalletTransactionsViewState.
 */
class `WalletHistoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = WalletTransactionsViewState()
}
