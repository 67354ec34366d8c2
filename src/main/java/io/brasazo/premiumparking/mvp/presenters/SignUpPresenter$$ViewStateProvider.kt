package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.SignUpViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for SignUpPresenter: its commands pass through a SignUpViewState.
 */
class `SignUpPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SignUpViewState()
}
