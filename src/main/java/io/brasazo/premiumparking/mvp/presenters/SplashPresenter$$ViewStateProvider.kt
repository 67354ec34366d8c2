/*
 * Supplies Moxy with a new NavigationViewState each time this provider is asked for
 * SplashPresenter's view state.
 */
package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.NavigationViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SplashPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = NavigationViewState()
}
