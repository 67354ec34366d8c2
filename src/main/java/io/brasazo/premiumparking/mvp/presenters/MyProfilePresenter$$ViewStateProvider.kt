package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.AccountViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for MyProfilePresenter: its commands pass through a AccountViewState.
 */
class `MyProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AccountViewState()
}
