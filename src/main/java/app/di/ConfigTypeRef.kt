package app.di

import app.parking.ParkingFlowPresenter
import sh.TypeReference

/**
 * Subclassing keeps ParkingFlowPresenter in the generic signature, which erasure would otherwise
 * drop.
 */
class ConfigTypeRef : TypeReference<ParkingFlowPresenter>()
