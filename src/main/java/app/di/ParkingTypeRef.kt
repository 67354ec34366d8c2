package app.di

import app.parking.NearbyLocations
import sh.TypeReference

/**
 * Subclassing keeps NearbyLocations in the generic signature, which erasure would otherwise drop.
 */
class ParkingTypeRef : TypeReference<NearbyLocations>()
