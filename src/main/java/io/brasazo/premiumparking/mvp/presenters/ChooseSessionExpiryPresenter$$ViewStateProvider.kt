package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.ExpiryDateViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for ChooseSessionExpiryPresenter: its commands pass through a ExpiryDateViewState.
 */
class `ChooseSessionExpiryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ExpiryDateViewState()
}
