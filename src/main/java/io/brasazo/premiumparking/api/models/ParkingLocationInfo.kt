package io.brasazo.premiumparking.api.models

import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.api.room.entity.Subscription

/**
 * Where a receipt's parking is and at what rate, as the location card shows it.
 */
data class ParkingLocationInfo(
    val locationName: String?,
    val locationAddress: String?,
    val rateName: String?
)

fun ParkingTime.getParkingLocationInfo() = ParkingLocationInfo(locationName, locationAddress, rateName)

val Subscription.parkingLocationInfo: ParkingLocationInfo
    get() = ParkingLocationInfo(locationName, locationAddress, reoccurringRateName)
