/*
 * Supplies Moxy with a new RefundsViewState as the view state for CancelReservationPresenter.
 */
package io.brasazo.premiumparking.mvp.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.parking.view.RefundsViewState

open class `CancelReservationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = RefundsViewState()
}
