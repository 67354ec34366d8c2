/*
 * Returns a new RemindersViewState on each getViewState call, giving Moxy the view state for this
 * presenter.
 */
package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.RemindersViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EndlessCheckoutPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = RemindersViewState()
}
