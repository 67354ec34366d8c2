/*
 * Keeps two maps keyed by location id, one for Locations and one for their annotations, plus the
 * selected id. Every marker is built by options(), which reads selectedLocationId, so the
 * selection must be updated before markers are recreated. showMarkers replaces everything,
 * selectLocation redraws all markers, and updateLocationOccupancy redraws one. The yellow pin is
 * held separately, and none of those methods touch it.
 */
package markers

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.Location

/**
 * Draws the locations as point annotations: a free or congested marker per location, or an unavailable
 * one where the chosen time has no price there; the selected one larger and on top. A tap on a marker
 * reports that location's id.
 */
class MapMarkersController(
    private val context: Context,
    private val mapboxMap: MapboxMap,
    private val annotationManager: PointAnnotationManager
) : MarkerManager {

    /**
     * Until a listener is set, marker taps are still consumed but reported to no one.
     */
    private var onMarkerTap: ((Int) -> Unit)? = null
    /**
     * The annotation drawn for each location id. It is kept so the marker can be deleted before it
     * is recreated.
     */
    private val markers = mutableMapOf<Int, PointAnnotation>()
    private val locations = mutableMapOf<Int, Location>()
    private var selectedLocationId: Int? = null
    private var yellowPin: PointAnnotation? = null

    init {
        // Each location marker carries its id as JSON data. An annotation without data, such as
        // the yellow pin, returns false, so its tap is not consumed.
        annotationManager.addClickListener { annotation ->
            val locationId = annotation.getData()?.asInt
            locationId?.let { onMarkerTap?.invoke(it) }
            locationId != null
        }
    }

    fun setOnMarkerTapListener(listener: (Int) -> Unit) {
        onMarkerTap = listener
    }

    override fun showMarkers(locations: List<Location>, selectedLocationId: Int?) {
        // The old annotations are deleted from the manager before the map forgets them; otherwise
        // they would stay on the map.
        markers.values.forEach { annotationManager.delete(it) }
        markers.clear()
        this.locations.clear()
        // The selection is set before the loop so that options() draws the selected marker larger.
        this.selectedLocationId = selectedLocationId
        locations.forEach { location ->
            this.locations[location.locationID] = location
            markers[location.locationID] = annotationManager.create(options(location))
        }
    }

    /**
     * All markers are redrawn so the previously selected one shrinks back. A location not shown
     * before is added as well.
     */
    override fun selectLocation(location: Location) {
        selectedLocationId = location.locationID
        locations[location.locationID] = location
        markers.values.forEach { annotationManager.delete(it) }
        markers.clear()
        locations.values.forEach { markers[it.locationID] = annotationManager.create(options(it)) }
    }

    /** The searched place (address, venue, market): one yellow pin, moved on each call; taps on it are not reported. */
    fun showYellowPin(latitude: Double, longitude: Double) {
        // Only one pin exists at a time; the previous one is removed first.
        yellowPin?.let { annotationManager.delete(it) }
        yellowPin = annotationManager.create(
            PointAnnotationOptions()
                .withPoint(Point.fromLngLat(longitude, latitude))
                .withIconImage(bitmap(R.drawable.bkg_marker_yellow_pin))
                .withSymbolSortKey(2.0)
        )
    }

    /** A location's occupancy changed: its marker is drawn again with its icon. */
    fun updateLocationOccupancy(location: Location) {
        // A location without a marker is ignored rather than added.
        val marker = markers.remove(location.locationID) ?: return
        locations[location.locationID] = location
        annotationManager.delete(marker)
        markers[location.locationID] = annotationManager.create(options(location))
    }

    private fun options(location: Location): PointAnnotationOptions {
        // A selected marker gets size 1.5 and sort key 1, which puts it above the others at 0. The
        // yellow pin, at sort key 2, sits above both.
        val selected = location.locationID == selectedLocationId
        return PointAnnotationOptions()
            .withPoint(Point.fromLngLat(location.longitude.toDouble(), location.latitude.toDouble()))
            .withIconImage(icon(location))
            .withIconSize(if (selected) 1.5 else 1.0)
            .withSymbolSortKey(if (selected) 1.0 else 0.0)
            .withData(JsonPrimitive(location.locationID))
    }

    private fun icon(location: Location): Bitmap = bitmap(
        when {
            // Unavailable wins over overloaded when both are true.
            location.isUnavailable -> R.drawable.bkg_marker_unavailable
            location.isOverloaded -> R.drawable.bkg_marker_congested
            else -> R.drawable.bkg_marker_free
        }
    )

    private fun bitmap(res: Int): Bitmap {
        // Icons are 24 dp square; for example, density 2.75 gives 66 px.
        val size = (24 * context.resources.displayMetrics.density).toInt()
        // The !! throws if the drawable resource cannot be loaded.
        return ContextCompat.getDrawable(context, res)!!.toBitmap(size, size)
    }
}
