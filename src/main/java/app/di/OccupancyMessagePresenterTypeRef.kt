package app.di

import io.brasazo.premiumparking.mvp.presenters.OccupancyMessagePresenter
import sh.TypeReference

/**
 * Subclassing keeps OccupancyMessagePresenter in the generic signature, which erasure would
 * otherwise drop.
 */
class OccupancyMessagePresenterTypeRef : TypeReference<OccupancyMessagePresenter>()
