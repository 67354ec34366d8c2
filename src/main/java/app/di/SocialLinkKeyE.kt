package app.di

import app.parking2.VehicleProvider
import types.TypeReference

/**
 * Captures VehicleProvider, the same type as ParkingStopwatchServiceKey.
 */
class SocialLinkKeyE : TypeReference<VehicleProvider>()
