package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.VerifyViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for VisitorPresenter: its commands pass through a VerifyViewState.
 */
class `VisitorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = VerifyViewState()
}
