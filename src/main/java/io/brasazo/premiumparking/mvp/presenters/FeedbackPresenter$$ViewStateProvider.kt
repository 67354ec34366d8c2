package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.FeedbackViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for FeedbackPresenter: its commands pass through a FeedbackViewState.
 */
class `FeedbackPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = FeedbackViewState()
}
