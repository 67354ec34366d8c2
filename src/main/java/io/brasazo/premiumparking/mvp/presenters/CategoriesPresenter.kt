/*
 * Loads the full category list once, when the first view attaches, and shows it in the view. The
 * shimmer is hidden after both success and error, because doAfterTerminate runs in either case.
 */
package io.brasazo.premiumparking.mvp.presenters

import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.parking.ArticleLoader
import app.parking.view.CategoriesView3

class CategoriesPresenter(
    private val articleModel: ArticleLoader
) : RxBasePresenter<CategoriesView3>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addDisposable(compositeDisposable, articleModel.getCategories()
            .doAfterTerminate { viewState.hideShimmer() }
            .subscribeBy(
                onSuccess = { viewState.showCategories(it.toMutableList()) },
                onError = { handleError(it) }
            ))
    }
}
