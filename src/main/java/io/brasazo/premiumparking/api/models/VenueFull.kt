package io.brasazo.premiumparking.api.models

import com.google.gson.annotations.SerializedName
import io.brasazo.premiumparking.api.room.entity.Location

/**
 * A venue (stadium, cruise port, ...) with the locations near it.
 */
data class VenueFull(
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("cruise")
    val isCruise: Boolean,
    @SerializedName("url")
    val url: String?,
    @SerializedName("locations")
    val locations: List<Location>,
    @SerializedName("photo")
    val photo: Photo
)
