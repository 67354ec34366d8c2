package io.brasazo.premiumparking.api.models

import java.util.Date

/**
 * What a past parking time offers to buy again: its rate, times, vehicle and length in minutes.
 */
data class BuyAgainParams(
    val rateId: Int?,
    val rateGroupId: Int?,
    val startTime: Date?,
    val endTime: Date?,
    val vehicleId: Int?,
    val duration: Long
)
