package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.LoadingViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for RecognitionLocationPresenter: its commands pass through a LoadingViewState.
 */
class `RecognitionLocationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = LoadingViewState()
}
