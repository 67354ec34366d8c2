package app.di

import io.brasazo.premiumparking.mvp.presenters.MainPresenter
import types.TypeReference

/**
 * Captures MainPresenter as a type argument, readable through superType.
 */
class MainPresenterKey : TypeReference<MainPresenter>()
