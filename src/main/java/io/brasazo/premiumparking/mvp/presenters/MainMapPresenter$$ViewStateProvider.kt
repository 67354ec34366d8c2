package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.MapViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for MainMapPresenter: its commands pass through a MapViewState.
 */
class `MainMapPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = MapViewState()
}
