package app.di

import io.brasazo.premiumparking.mvp.presenters.LocationContainerPresenter
import sh.TypeReference

/**
 * Subclassing keeps LocationContainerPresenter in the generic signature, which erasure would
 * otherwise drop.
 */
class LocationContainerPresenterTypeRef : TypeReference<LocationContainerPresenter>()
