/*
 * Supplies Moxy with a new CategoriesView as the view state for ArticlesPresenter.
 */
package io.brasazo.premiumparking.mvp.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.parking.view.CategoriesView

open class `ArticlesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = CategoriesView()
}
