/*
 * Supplies Moxy with a new CategoriesViewState as the view state for CategoriesPresenter.
 */
package io.brasazo.premiumparking.mvp.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.parking.view.CategoriesViewState

open class `CategoriesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = CategoriesViewState()
}
