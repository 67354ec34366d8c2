/*
 * Kodein TypeReference subclass that captures ArticlesPresenter as a type token, with visibility
 * checks suppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import io.brasazo.premiumparking.mvp.presenters.ArticlesPresenter
import org.kodein.type.TypeReference

class ArticlesPresenterTypeRef : TypeReference<ArticlesPresenter>()
