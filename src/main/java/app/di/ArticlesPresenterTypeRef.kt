package app.di

import io.brasazo.premiumparking.mvp.presenters.ArticlesPresenter
import sh.TypeReference

/**
 * Subclassing keeps ArticlesPresenter in the generic signature, which erasure would otherwise
 * drop.
 */
class ArticlesPresenterTypeRef : TypeReference<ArticlesPresenter>()
