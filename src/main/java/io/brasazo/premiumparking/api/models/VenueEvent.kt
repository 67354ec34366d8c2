package io.brasazo.premiumparking.api.models

import com.google.gson.annotations.SerializedName
import io.brasazo.premiumparking.api.room.entity.Location
import java.util.Date

/**
 * An event at a venue (or a cruise departure), with the nearby locations and their prices for it.
 */
data class VenueEvent(
    @SerializedName("starts_at")
    val startsAt: Date?,
    @SerializedName("ends_at")
    val endsAt: Date?,
    @SerializedName("locations")
    val locations: List<Location>,
    @SerializedName("location_rates")
    val locationRates: List<LocationRate>,
    @SerializedName("cruise")
    val isCruise: Boolean?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("photo")
    val photo: Photo?
)
