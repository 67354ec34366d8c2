/*
 * Copies a vehicle fragment into a new Vehicle entity. A null fragment returns a Vehicle with only
 * its default field values.
 */
package io.brasazo.premiumparking.api.mapper.api

import io.brasazo.premiumparking.api.room.entity.Vehicle
import parking.VehicleFragment

class VehicleMapper {
    fun mapVehicle(vehicle: VehicleFragment?) = Vehicle().apply {
        vehicle?.run {
            vehicleId = id.toInt()
            this@apply.make = this@run.make
            this@apply.color = this@run.color
            type = bodyType
            this@apply.state = this@run.state
            stateFull = this@run.stateName
            // A missing plate becomes an empty string.
            this@apply.licensePlate = this@run.licensePlate ?: ""
        }
    }
}
