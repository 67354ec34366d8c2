/*
 * Answers Moxy's getViewState call with a new SubscriptionViewState instance each time it is
 * called.
 */
package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.SubscriptionViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NotificationsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SubscriptionViewState()
    }
}
