/*
 * Returns a new AddVehicleViewState each time Moxy calls getViewState. The class is open, so it
 * can be subclassed.
 */
package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.AddVehicleViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ChooseEditVehiclePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AddVehicleViewState()
}
