/*
 * Drives the single-article screen. On first attach it fetches the article for the current id
 * through ArticleLoader and pushes its fields to the ContentView. It then starts a second request
 * for the article's locations. Both subscriptions go through addDisposable with
 * compositeDisposable. The id and shareUrl fields are shared state: openArticle swaps the id and
 * reloads, while onShareClicked and onLocationSelected read both fields, so a share tapped before
 * the first load succeeds gets only the base link.
 */
package io.brasazo.premiumparking.mvp.presenters

import analytics.AnalyticsTracker
import io.brasazo.premiumparking.api.models.content.Article
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.parking.ArticleLoader
import app.parking.view.ContentView

class ArticlePresenter(
    private var id: String,
    private val model: ArticleLoader
): RxBasePresenter<ContentView>() {

    companion object {
        private const val ARTICLE_SHARE_BASE_URL = "https://spa.staging.brand.example/blog/article/"
    }

    /**
     * Null until an article loads successfully; afterwards it is the base link with the slug
     * appended, so slug "abc" gives the base followed by "abc".
     */
    private var shareUrl: String? = null

    private fun loadArticle() {
        addDisposable(compositeDisposable, model.getArticle(id).subscribeBy(
            onSuccess = { article ->
                viewState.showContentNote(article.title)
                viewState.showContentSubtitle(article.date)
                viewState.showContentTitle(article.resizePreviewUrl.orEmpty())
                loadLocations(article)
                article.content?.let {
                    viewState.showRichContent(it)
                }
                shareUrl = ARTICLE_SHARE_BASE_URL + article.slug
            },
            onError = {
                handleError(it)
            }
        ))
    }

    private fun loadLocations(article: Article) {
        // Skips the network call when the article lists no locations; an empty result and an error
        // hide the section the same way.
        if (article.locations.isNotEmpty()) {
            addDisposable(compositeDisposable, model.getArticleLocations(article).subscribeBy(
                onSuccess = {
                    if (it.isNotEmpty()) {
                        viewState.showContentLocations(it.toMutableList())
                    } else {
                        viewState.hideContent()
                    }
                },
                onError = { viewState.hideContent() }
            ))
        } else {
            viewState.hideContent()
        }
    }

    fun onLocationSelected(location: Location) {
        AnalyticsTracker.trackNearbyBlogSelected(location.name, id)
        viewState.showContentStep(location.locationID)
    }

    fun openArticle(slug: String) {
        // An empty slug never reaches the loader and leaves the current id unchanged.
        if (slug.isNotEmpty()) {
            id = slug
            loadArticle()
        } else {
            viewState.showParsedError("Link is not supported")
        }
    }

    fun onShareClicked() {
        AnalyticsTracker.trackBlogShareTapped(id)
        viewState.showContentLink(shareUrl ?: ARTICLE_SHARE_BASE_URL)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadArticle()
    }
}
