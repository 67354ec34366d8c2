package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.WalletExplainerViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for SubscriptionReactivatePresenter: its commands pass through a WalletExplainerViewState.
 */
class `SubscriptionReactivatePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = WalletExplainerViewState()
}
