/*
 * Supplies EditProfileViewState as the Moxy view state that MyAccountPresenter's viewState
 * commands go through.
 */
package io.brasazo.premiumparking.mvp.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.parking.view.EditProfileViewState

class `MyAccountPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return EditProfileViewState()
    }
}
