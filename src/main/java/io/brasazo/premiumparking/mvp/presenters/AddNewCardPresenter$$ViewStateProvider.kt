package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.PromoCodeViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for AddNewCardPresenter: its commands pass through a PromoCodeViewState.
 */
class `AddNewCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PromoCodeViewState()
}
