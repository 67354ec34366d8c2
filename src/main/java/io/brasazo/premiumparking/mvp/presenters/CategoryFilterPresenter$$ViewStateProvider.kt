package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.CategoriesViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name for CategoryFilterPresenter: its commands pass through a CategoriesViewState.
 */
class `CategoryFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CategoriesViewState()
}
