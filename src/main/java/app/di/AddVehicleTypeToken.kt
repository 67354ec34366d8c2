/*
 * Captures AddVehiclePresenter, the type AddVehicleFactory produces, as a TypeReference runtime
 * key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import io.brasazo.premiumparking.mvp.presenters.AddVehiclePresenter
import org.kodein.type.TypeReference as o_2

class AddVehicleTypeToken : o_2<AddVehiclePresenter>()
