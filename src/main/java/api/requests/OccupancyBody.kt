/*
 * Wraps an `Occupancy` model under the "occupancy" JSON key.
 */
package api.requests

import com.google.gson.annotations.SerializedName

import io.brasazo.premiumparking.api.models.Occupancy

data class OccupancyBody(
    @SerializedName("occupancy")
    val occupancy: Occupancy
)
