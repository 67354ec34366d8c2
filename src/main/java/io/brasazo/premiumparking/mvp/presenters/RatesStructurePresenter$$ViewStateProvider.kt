package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.RatesViewState2

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for RatesStructurePresenter: its commands pass through a RatesViewState2.
 */
class `RatesStructurePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = RatesViewState2()
}
