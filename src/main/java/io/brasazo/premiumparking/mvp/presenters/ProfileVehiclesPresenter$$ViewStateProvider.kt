/*
 * Supplies Moxy with the view state for ProfileVehiclesPresenter by returning a new
 * VehiclesViewState on each call.
 */
package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.VehiclesViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfileVehiclesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return VehiclesViewState()
    }
}
