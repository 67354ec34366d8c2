/*
 * Supplies Moxy with a new LocationViewState each time it asks for the view state behind
 * LocationPresenter.
 */
package io.brasazo.premiumparking.mvp.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.parking.view.LocationViewState

class `LocationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = LocationViewState()
}
