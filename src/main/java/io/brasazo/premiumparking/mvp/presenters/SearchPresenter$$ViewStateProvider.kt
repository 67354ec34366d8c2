package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.MarketSearchViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for SearchPresenter: its commands pass through a MarketSearchViewState.
 */
class `SearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = MarketSearchViewState()
}
