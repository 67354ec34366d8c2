/*
 * Gives Moxy a new SubscriptionDetailsViewState for SubscriptionPresenter on every getViewState
 * call.
 */
package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.SubscriptionDetailsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SubscriptionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SubscriptionDetailsViewState()
}
