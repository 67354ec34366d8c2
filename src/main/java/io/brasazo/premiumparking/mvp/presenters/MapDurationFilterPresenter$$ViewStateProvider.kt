/*
 * Supplies ParkingTimeViewState2 as the Moxy view state that MapDurationFilterPresenter's
 * viewState commands go through.
 */
package io.brasazo.premiumparking.mvp.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.parking.view.ParkingTimeViewState2

class `MapDurationFilterPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ParkingTimeViewState2()
    }
}
