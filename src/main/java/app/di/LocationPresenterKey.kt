package app.di

import io.brasazo.premiumparking.mvp.presenters.LocationPresenter
import types.TypeReference

/**
 * Captures LocationPresenter as a type argument, readable through superType.
 */
class LocationPresenterKey : TypeReference<LocationPresenter>()
