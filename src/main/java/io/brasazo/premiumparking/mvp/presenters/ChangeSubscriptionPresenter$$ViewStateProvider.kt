package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.CancellationViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for ChangeSubscriptionPresenter: its commands pass through a CancellationViewState.
 */
class `ChangeSubscriptionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CancellationViewState()
}
