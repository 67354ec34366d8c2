package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.ActionButtonViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for LocationContainerPresenter: its commands pass through a ActionButtonViewState.
 */
class `LocationContainerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ActionButtonViewState()
}
