package app.di

import io.brasazo.premiumparking.mvp.presenters.MapDurationFilterPresenter
import sh.TypeReference

/**
 * Subclassing keeps MapDurationFilterPresenter in the generic signature, which erasure would
 * otherwise drop.
 */
class MapDurationFilterPresenterTypeRef : TypeReference<MapDurationFilterPresenter>()
