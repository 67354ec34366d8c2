package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.CreateAccountViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for CreatePasswordPresenter: its commands pass through a CreateAccountViewState.
 */
class `CreatePasswordPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CreateAccountViewState()
}
