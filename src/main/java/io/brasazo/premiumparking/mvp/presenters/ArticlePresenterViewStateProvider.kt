/*
 * Supplies Moxy with a new ArticleViewState as the view state for ArticlePresenter.
 */
package io.brasazo.premiumparking.mvp.presenters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.parking.view.ArticleViewState

open class `ArticlePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ArticleViewState()
}
