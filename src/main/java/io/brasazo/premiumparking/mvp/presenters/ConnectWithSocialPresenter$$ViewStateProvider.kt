package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.LoginViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for ConnectWithSocialPresenter: its commands pass through a LoginViewState.
 */
class `ConnectWithSocialPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = LoginViewState()
}
