package markers

import io.brasazo.premiumparking.api.room.entity.Location

/**
 * What a map screen asks of its markers: one marker per location, one of them selected. Markers
 * are keyed by location id.
 */
interface MarkerManager {

    fun showMarkers(locations: List<Location>, selectedLocationId: Int?)

    fun selectLocation(location: Location)
}
