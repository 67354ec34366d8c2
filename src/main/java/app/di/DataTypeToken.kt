package app.di

import app.params.ParkingCardParams
import typetoken.TypeReference

/**
 * Subclassed so superType carries ParkingCardParams for a typeToken key.
 */
class DataTypeToken : TypeReference<ParkingCardParams>()
