/*
 * Supplies a new ChargeSpaceChoiceViewState as the Moxy view state for ChooseSpaceTypePresenter
 * whenever getViewState is called.
 */
package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.ChargeSpaceChoiceViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ChooseSpaceTypePresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = ChargeSpaceChoiceViewState()
}
