package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.ContactInfoViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for ContactInfoPresenter: its commands pass through a ContactInfoViewState.
 */
class `ContactInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ContactInfoViewState()
}
