package app.di

import io.brasazo.premiumparking.mvp.presenters.CancelReservationPresenter
import sh.TypeReference

/**
 * Subclassing keeps CancelReservationPresenter in the generic signature, which erasure would
 * otherwise drop.
 */
class CancelReservationPresenterTypeRef : TypeReference<CancelReservationPresenter>()
