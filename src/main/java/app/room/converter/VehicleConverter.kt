/*
 * Binds JsonConverter to Vehicle without defining any TypeConverter methods.
 */
package app.room.converter

import io.brasazo.premiumparking.api.room.entity.Vehicle

class VehicleConverter : JsonConverter<Vehicle>()
