package app.di

import io.brasazo.premiumparking.mvp.presenters.ConfirmProductVehiclePresenter
import types.TypeReference

/**
 * Captures ConfirmProductVehiclePresenter as a type argument, readable through superType.
 */
class ConfirmProductVehiclePresenterKey : TypeReference<ConfirmProductVehiclePresenter>()
