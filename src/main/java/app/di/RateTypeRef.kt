package app.di

import app.parking.ParkingSession
import sh.TypeReference

/**
 * Subclassing keeps ParkingSession in the generic signature, which erasure would otherwise drop.
 */
class RateTypeRef : TypeReference<ParkingSession>()
