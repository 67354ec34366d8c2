package app.di

import io.brasazo.premiumparking.mvp.presenters.ArticlePresenter
import sh.TypeReference

/**
 * Subclassing keeps ArticlePresenter in the generic signature, which erasure would otherwise drop.
 */
class ArticlePresenterTypeRef : TypeReference<ArticlePresenter>()
