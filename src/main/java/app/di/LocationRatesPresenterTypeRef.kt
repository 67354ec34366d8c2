package app.di

import io.brasazo.premiumparking.mvp.presenters.LocationRatesPresenter
import sh.TypeReference

/**
 * Subclassing keeps LocationRatesPresenter in the generic signature, which erasure would otherwise
 * drop.
 */
class LocationRatesPresenterTypeRef : TypeReference<LocationRatesPresenter>()
