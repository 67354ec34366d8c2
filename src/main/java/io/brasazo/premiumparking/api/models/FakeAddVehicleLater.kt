package io.brasazo.premiumparking.api.models

import io.brasazo.premiumparking.api.room.entity.Vehicle

/**
 * The "add the vehicle later" entry of a reservation's vehicle list. Its plate is "?", which is
 * how a reservation without a known plate is bought.
 */
class FakeAddVehicleLater : Vehicle() {
    init {
        vehicleId = ID
        licensePlate = PLATE_LATER
    }

    companion object {
        const val ID = -2
        const val PLATE_LATER = "?"
    }
}
