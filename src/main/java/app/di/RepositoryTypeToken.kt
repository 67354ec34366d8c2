package app.di

import app.parking.ParkingSessionManager
import typetoken.TypeReference

/**
 * Subclassed so superType carries ParkingSessionManager for a typeToken key.
 */
class RepositoryTypeToken : TypeReference<ParkingSessionManager>()
