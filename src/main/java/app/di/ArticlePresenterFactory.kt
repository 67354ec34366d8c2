/*
 * Builds an ArticlePresenter for the given slug, taking its ArticleLoader from the DirectDI scope
 * passed to each call.
 */
package app.di

import io.brasazo.premiumparking.mvp.presenters.ArticlePresenter
import org.kodein.di.DirectDI as m_2
import app.parking.ArticleLoader
import org.kodein.di.instance

object ArticlePresenterFactory : (m_2, String) -> ArticlePresenter {
    override fun invoke(scope: m_2, slug: String): ArticlePresenter {
        val loader: ArticleLoader = scope.instance<ArticleLoader>()
        return ArticlePresenter(slug, loader)
    }

}
