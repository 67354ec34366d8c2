package io.brasazo.premiumparking.api.models

import io.brasazo.premiumparking.api.room.entity.Vehicle

/**
 * The "add a vehicle" entry of a vehicle list: choosing it opens the add-vehicle screen.
 */
class FakeAddVehicle : Vehicle() {
    init {
        vehicleId = ID
    }

    companion object {
        const val ID = -1
    }
}
