package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.WalletViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for WalletPresenter: its commands pass through a WalletViewState.
 */
class `WalletPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = WalletViewState()
}
