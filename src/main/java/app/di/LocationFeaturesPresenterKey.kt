package app.di

import io.brasazo.premiumparking.mvp.presenters.LocationFeaturesPresenter
import types.TypeReference

/**
 * Captures LocationFeaturesPresenter as a type argument, readable through superType.
 */
class LocationFeaturesPresenterKey : TypeReference<LocationFeaturesPresenter>()
