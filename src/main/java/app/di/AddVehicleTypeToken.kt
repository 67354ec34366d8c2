package app.di

import io.brasazo.premiumparking.mvp.presenters.AddVehiclePresenter
import sh.o_2

/**
 * Empty subclass adding only the AddVehiclePresenter type argument.
 */
class AddVehicleTypeToken : o_2<AddVehiclePresenter>()
