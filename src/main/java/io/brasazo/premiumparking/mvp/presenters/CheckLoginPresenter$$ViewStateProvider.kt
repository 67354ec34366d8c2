/*
 * Returns a new SocialProfileViewState each time Moxy calls getViewState. The class is open, so it
 * can be subclassed.
 */
package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.SocialProfileViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `CheckLoginPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SocialProfileViewState()
}
