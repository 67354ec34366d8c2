package app.di

import io.brasazo.premiumparking.mvp.presenters.HomePresenter
import types.TypeReference

/**
 * Captures HomePresenter as a type argument, readable through superType.
 */
class HomePresenterKey : TypeReference<HomePresenter>()
