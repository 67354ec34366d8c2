package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.PhoneVerificationViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for SocialGalleryPresenter: its commands pass through a PhoneVerificationViewState.
 */
class `SocialGalleryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PhoneVerificationViewState()
}
