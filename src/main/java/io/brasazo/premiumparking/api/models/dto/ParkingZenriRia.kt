package io.brasazo.premiumparking.api.models.dto

import io.brasazo.premiumparking.api.models.ParkingCost
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.api.room.entity.Vehicle
import org.joda.time.DateTime

/**
 * Everything a checkout needs to buy a past parking time again: the old time, its location, the
 * new times ([duration] in minutes), vehicle, rate and the cost last shown.
 */
data class ParkingZenriRia(
    val parkingTime: ParkingTime,
    val location: Location,
    val startTime: DateTime,
    val endTime: DateTime,
    val duration: Long,
    val vehicle: Vehicle?,
    val rateId: Int?,
    val rateGroupId: Int?,
    val parkingCost: ParkingCost?
)
