package io.brasazo.premiumparking.api.models.lists

import com.google.gson.annotations.SerializedName
import parking.OverlayPointFragment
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

    companion object {
        /** The location's overlay points, in the server's order; none when it sends none. */
        fun mapLocationsToOverlayPointsList(points: List<OverlayPointFragment.Overlay_point>?): OverlayPointsList =
            OverlayPointsList().apply { points?.forEach { add(OverlayPoint(it.latitude, it.longitude)) } }
    }
}
