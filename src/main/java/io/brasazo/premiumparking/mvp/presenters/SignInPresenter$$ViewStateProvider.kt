package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.SignInViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for SignInPresenter: its commands pass through a SignInViewState.
 */
class `SignInPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SignInViewState()
}
