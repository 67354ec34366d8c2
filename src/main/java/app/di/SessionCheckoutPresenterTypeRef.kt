package app.di

import io.brasazo.premiumparking.mvp.presenters.SessionCheckoutPresenter
import sh.TypeReference

/**
 * Subclassing keeps SessionCheckoutPresenter in the generic signature, which erasure would
 * otherwise drop.
 */
class SessionCheckoutPresenterTypeRef : TypeReference<SessionCheckoutPresenter>()
