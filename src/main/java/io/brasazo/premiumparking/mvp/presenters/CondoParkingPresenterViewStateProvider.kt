/*
 * Supplies a new FormViewState as the Moxy view state for CondoParkingPresenter whenever
 * getViewState is called.
 */
package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.FormViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `CondoParkingPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = FormViewState()
}
