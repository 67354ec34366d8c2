/*
 * Supplies a new PartnerProductViewState as the Moxy view state for ChooseTicketPresenter whenever
 * getViewState is called.
 */
package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.PartnerProductViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ChooseTicketPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = PartnerProductViewState()
}
