package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.TicketViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for TicketFilterPresenter: its commands pass through a TicketViewState.
 */
class `TicketFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TicketViewState()
}
