package app.di

import io.brasazo.premiumparking.mvp.presenters.MapFilterPresenter
import sh.TypeReference

/**
 * Subclassing keeps MapFilterPresenter in the generic signature, which erasure would otherwise
 * drop.
 */
class MapFilterPresenterTypeRef : TypeReference<MapFilterPresenter>()
