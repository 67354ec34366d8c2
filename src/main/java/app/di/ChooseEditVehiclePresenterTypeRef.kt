package app.di

import io.brasazo.premiumparking.mvp.presenters.ChooseEditVehiclePresenter
import sh.TypeReference

/**
 * Subclassing keeps ChooseEditVehiclePresenter in the generic signature, which erasure would
 * otherwise drop.
 */
class ChooseEditVehiclePresenterTypeRef : TypeReference<ChooseEditVehiclePresenter>()
