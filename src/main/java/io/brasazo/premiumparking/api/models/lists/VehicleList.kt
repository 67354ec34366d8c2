package io.brasazo.premiumparking.api.models.lists

import io.brasazo.premiumparking.api.room.entity.Vehicle

/**
 * The vehicles of a parking time or subscription; Room stores it as one JSON column.
 */
class VehicleList : ArrayList<Vehicle>()
