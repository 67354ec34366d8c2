package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.RatesViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for LocationRatesPresenter: its commands pass through a RatesViewState.
 */
class `LocationRatesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = RatesViewState()
}
