/*
 * Captures ConfirmProductVehiclePresenter as a runtime type token so Kodein can match its binding.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import io.brasazo.premiumparking.mvp.presenters.ConfirmProductVehiclePresenter
import org.kodein.type.TypeReference

class ConfirmProductVehiclePresenterKey : TypeReference<ConfirmProductVehiclePresenter>()
