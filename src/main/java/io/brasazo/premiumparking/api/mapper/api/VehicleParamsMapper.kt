/*
 * Turns the vehicle-parameters query into VehicleParams holding the type, make and color
 * descriptions. Null data yields a default VehicleParams().
 */
package io.brasazo.premiumparking.api.mapper.api

import io.brasazo.premiumparking.api.room.entity.VehicleParams
import app.tickets.VehicleParamsQuery

class VehicleParamsMapper {
    fun mapVehicleParams(data: VehicleParamsQuery.Data?) =
        data?.run {
            VehicleParams(
                vehicleTypes = (vehicleType?.enumValues?.map {
                    it.description?.trim()
                } ?: listOf()).filterNotNull(),
                vehicleMakes = (vehicleMake?.enumValues?.map {
                    it.description?.trim()
                } ?: listOf()).filterNotNull(),
                vehicleColors = (vehicleColor?.enumValues?.map {
                    it.description?.trim()
                } ?: listOf()).filterNotNull()
            )
        } ?: VehicleParams()
}
