/*
 * Supplies Moxy with the view state for PhoneVerifyPresenter by returning a new VerifyViewState on
 * each call.
 */
package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.VerifyViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PhoneVerifyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return VerifyViewState()
    }
}
