package app.di

import io.brasazo.premiumparking.mvp.presenters.ArticlePresenter
import nh.m_2
import app.parking.ArticleLoader
import sh.TypeReference
import sh.r_2

object ArticlePresenterFactory : (m_2, String) -> ArticlePresenter {
    /**
     * The slug is passed through unchecked; an empty string reaches the presenter as is.
     */
    override fun invoke(scope: m_2, slug: String): ArticlePresenter {
        val loader: ArticleLoader = scope.b().d(
            sh.d(r_2.e(ArticleTypeRef().superType), ArticleLoader::class.java), null)
        return ArticlePresenter(slug, loader)
    }

    class ArticleTypeRef : TypeReference<ArticleLoader>()
}
