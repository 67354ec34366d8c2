package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.TicketDetailsViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for TicketDetailsPresenter: its commands pass through a TicketDetailsViewState.
 */
class `TicketDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TicketDetailsViewState()
}
