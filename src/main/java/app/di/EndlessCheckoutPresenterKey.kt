package app.di

import io.brasazo.premiumparking.mvp.presenters.EndlessCheckoutPresenter
import types.TypeReference

/**
 * Captures EndlessCheckoutPresenter as a type argument, readable through superType.
 */
class EndlessCheckoutPresenterKey : TypeReference<EndlessCheckoutPresenter>()
