package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.ResetPasswordViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for ResetPasswordPresenter: its commands pass through a ResetPasswordViewState.
 */
class `ResetPasswordPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ResetPasswordViewState()
}
