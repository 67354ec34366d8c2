package app.di

import app.parking2.VehicleProvider
import types.TypeReference

/**
 * Fixes VehicleProvider as the type argument. SocialLinkKeyE captures the same type.
 */
class ParkingStopwatchServiceKey : TypeReference<VehicleProvider>()
