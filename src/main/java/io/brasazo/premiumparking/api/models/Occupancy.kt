package io.brasazo.premiumparking.api.models

import com.google.gson.annotations.SerializedName

/**
 * An occupancy report: the floor the user parked on (or a value counted) at a location.
 */
data class Occupancy(
    @SerializedName("floor_id")
    val floorId: Int?,
    @SerializedName("value")
    val value: Int?,
    @SerializedName("location_id")
    val locationId: Int
)
