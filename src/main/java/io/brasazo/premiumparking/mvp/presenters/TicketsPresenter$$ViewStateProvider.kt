package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.TicketViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for TicketsPresenter: its commands pass through a TicketViewState.
 */
class `TicketsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TicketViewState()
}
