package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.ReoccurringRatesViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for SubscriptionRatesPresenter: its commands pass through a ReoccurringRatesViewState.
 */
class `SubscriptionRatesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ReoccurringRatesViewState()
}
