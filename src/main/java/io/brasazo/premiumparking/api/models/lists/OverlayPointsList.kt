package io.brasazo.premiumparking.api.models.lists

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The corners of the polygon a location covers on the map.
 */
class OverlayPointsList : ArrayList<OverlayPointsList.OverlayPoint>() {

    data class OverlayPoint(
        @SerializedName("latitude")
        val latitude: Double,
        @SerializedName("longitude")
        val longitude: Double
    ) : Serializable
}
