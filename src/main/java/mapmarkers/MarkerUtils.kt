package mapmarkers

import io.brasazo.premiumparking.api.room.entity.Location
import markers.MapMarkersController

/**
 * Puts a search result's locations on its map (ActivityWithMap): one marker per location, none
 * selected.
 */
object MarkerUtils {

    fun addMarkers(controller: MapMarkersController, locations: List<Location>) {
        controller.showMarkers(locations, null)
    }
}
