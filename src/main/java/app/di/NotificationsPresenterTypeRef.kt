package app.di

import io.brasazo.premiumparking.mvp.presenters.NotificationsPresenter
import sh.TypeReference

/**
 * Subclassing keeps NotificationsPresenter in the generic signature, which erasure would otherwise
 * drop.
 */
class NotificationsPresenterTypeRef : TypeReference<NotificationsPresenter>()
