package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.FeaturesView

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for LocationFeaturesPresenter: its commands pass through a FeaturesView.
 */
class `LocationFeaturesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = FeaturesView()
}
