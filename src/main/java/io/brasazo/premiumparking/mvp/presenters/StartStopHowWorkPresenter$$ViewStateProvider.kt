package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.SplashViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for StartStopHowWorkPresenter: its commands pass through a SplashViewState.
 */
class `StartStopHowWorkPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SplashViewState()
}
