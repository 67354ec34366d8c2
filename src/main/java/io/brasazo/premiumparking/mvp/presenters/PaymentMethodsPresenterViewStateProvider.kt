/*
 * Gives PaymentMethodsPresenter its view state: each call returns a new WalletViewState2.
 */
package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.WalletViewState2
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentMethodsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = WalletViewState2()

}
