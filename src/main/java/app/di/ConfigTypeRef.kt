/*
 * Kodein TypeReference subclass capturing ParkingFlowPresenter as a type token, visibility checks
 * suppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.ParkingFlowPresenter
import org.kodein.type.TypeReference

class ConfigTypeRef : TypeReference<ParkingFlowPresenter>()
