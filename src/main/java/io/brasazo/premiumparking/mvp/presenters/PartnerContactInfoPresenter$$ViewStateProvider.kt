package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.ContactFormView

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for PartnerContactInfoPresenter: its commands pass through a ContactFormView.
 */
class `PartnerContactInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ContactFormView()
}
