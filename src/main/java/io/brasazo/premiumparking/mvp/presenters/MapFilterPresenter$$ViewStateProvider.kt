/*
 * Supplies FilterViewState as the Moxy view state that MapFilterPresenter's viewState commands go
 * through.
 */
package io.brasazo.premiumparking.mvp.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.parking.view.FilterViewState

class `MapFilterPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return FilterViewState()
    }
}
