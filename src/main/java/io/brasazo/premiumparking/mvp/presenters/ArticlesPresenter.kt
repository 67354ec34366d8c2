/*
 * Runs the article list screen. On first attach it loads a short preview of categories over RxJava
 * and builds a paged article stream with Jetpack Paging. The paged Flow is cached in
 * presenterScope and exposed through pagingData. Because loadArticles replaces that flow, the view
 * must read pagingData again after each refreshArticles call. Navigation to the article and
 * category screens goes through the Cicerone router, and an analytics event is logged before an
 * article opens.
 */
package io.brasazo.premiumparking.mvp.presenters

import analytics.AnalyticsTracker
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import io.brasazo.premiumparking.activities.base.Screens
import io.brasazo.premiumparking.api.models.ContentFilter
import io.brasazo.premiumparking.api.models.content.Article
import io.brasazo.premiumparking.api.models.content.Category
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.flow.Flow
import app.parking.ArticleLoader
import moxy.presenterScope
import ru.terrakok.cicerone.Router
import app.parking.view.CategoriesView2

class ArticlesPresenter(
    private val articleModel: ArticleLoader,
    private val router: Router
) : RxBasePresenter<CategoriesView2>() {

    /**
     * Null until onFirstViewAttach calls loadArticles, then replaced on every later call.
     */
    private var _pagingData: Flow<PagingData<Article>>? = null

    val pagingData get() = _pagingData

    var categories: List<Category> = ArrayList()

    private fun loadCategories() {
        // One more than shown, so the view knows whether further categories exist
        addDisposable(compositeDisposable, articleModel.getCategories(6)
            .doOnSubscribe { viewState.disableCategories() }
            .subscribeBy(
                onSuccess = {
                    viewState.hideCategoriesLoading()
                    if (it.size > 5) {
                        categories = it.subList(0, 5)
                        viewState.showCategories(categories.toMutableList(), true)
                    } else {
                        categories = it
                        viewState.showCategories(categories.toMutableList(), false)
                    }
                },
                onError = { handleError(it) }
            ))
    }

    fun loadArticles(filter: ContentFilter = ContentFilter()) {
        // cachedIn shares loaded pages across collectors for the lifetime of presenterScope; the
        // field stops pointing at the previous flow.
        _pagingData = articleModel.getArticlesPage(filter).cachedIn(presenterScope)
        viewState.refreshArticles()
        // Runs on every load, including the default filter, with that filter's categoryTitle.
        viewState.showCategoryError(filter.categoryTitle)
    }

    fun handleLoadError(error: LoadState.Error) {
        handleError(error.error)
    }

    fun openArticleScreen(article: Article, position: Int, total: Int, name: String) {
        AnalyticsTracker.trackBlogOpened(article.slug)
        router.navigateTo(Screens.ArticleScreen(article.slug, position, total, name))
    }

    fun openCategories() {
        router.navigateTo(Screens.CategoriesScreen)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCategories()
        loadArticles()
    }
}
