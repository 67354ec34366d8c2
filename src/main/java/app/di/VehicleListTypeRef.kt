package app.di

import io.brasazo.premiumparking.api.room.entity.Vehicle
import sh.TypeReference

/**
 * Keeps the Vehicle element type of the List, which List::class alone would lose.
 */
class VehicleListTypeRef : TypeReference<List<out Vehicle>>()
