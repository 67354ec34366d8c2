package app.di

import io.brasazo.premiumparking.mvp.presenters.SessionPayConfPresenter
import sh.TypeReference

/**
 * Subclassing keeps SessionPayConfPresenter in the generic signature, which erasure would
 * otherwise drop.
 */
class SessionPayConfPresenterTypeRef : TypeReference<SessionPayConfPresenter>()
