package app.di

import io.brasazo.premiumparking.mvp.presenters.ChooseLocationPresenter
import types.TypeReference

/**
 * Captures ChooseLocationPresenter as a type argument, readable through superType.
 */
class ChooseLocationPresenterKey : TypeReference<ChooseLocationPresenter>()
