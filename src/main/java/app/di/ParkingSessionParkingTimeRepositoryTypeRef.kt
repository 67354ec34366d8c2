package app.di

import app.parking.data.ParkingTimeRepository
import sh.TypeReference

/**
 * A named subclass keeps ParkingTimeRepository as its generic supertype at runtime, despite
 * erasure.
 */
class ParkingSessionParkingTimeRepositoryTypeRef : TypeReference<ParkingTimeRepository>()
