package app.di

import io.brasazo.premiumparking.mvp.presenters.MainMapPresenter
import sh.TypeReference

/**
 * Subclassing keeps MainMapPresenter in the generic signature, which erasure would otherwise drop.
 */
class MainMapPresenterTypeRef : TypeReference<MainMapPresenter>()
