/*
 * Answers Moxy's getViewState call with a new OccupancyViewState instance each time it is called.
 */
package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.OccupancyViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OccupancyMessagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OccupancyViewState()
    }
}
