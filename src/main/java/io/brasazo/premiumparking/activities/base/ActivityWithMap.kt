/*
 * Shows a Mapbox map in the subclass layout and opens the location screen when a marker is tapped.
 * onCreate inflates the layout, finds the map view, applies map settings and calls onMapReady. It
 * then loads the POI style, whose callback creates the marker controller. The protected helpers
 * that add markers, show a pin or update occupancy do nothing while that controller is null, which
 * holds before the style loads and after onDestroy. A camera move the map could not start is kept
 * and replayed once initMap reaches its end.
 */
package io.brasazo.premiumparking.activities.base

import timber.log.Timber
import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.core.content.PermissionChecker
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.gestures.getGesturesSettings
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.scalebar.scalebar
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.LocationActivity
import io.brasazo.premiumparking.api.room.entity.Location
import app.ui2.MarkerTapListener
import markers.MapMarkersController
import markers.MapMarkersController as MapStyleLoader
import mapmarkers.MarkerUtils

abstract class ActivityWithMap : BaseAppCompatActivity(), MarkerTapListener {

    protected var mapView: MapView? = null
    /**
     * Created in the style-load callback. It is null until then and again after onDestroy, and
     * every call through it is skipped during those times.
     */
    private var mapboxManager: MapStyleLoader? = null
    /**
     * Target point and zoom of a camera move that could not start; initMap replays it and then
     * clears it.
     */
    private var delayedMoveCamera: Pair<Point, Float>? = null

    companion object {
        const val DEFAULT_MAP_ZOOM = 14
    }

    @LayoutRes
    protected abstract fun getLayoutRes(): Int
    protected abstract fun onMapReady()

    protected open fun initViews() {
        mapView = findViewById(R.id.mapview)
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        setContentView(getLayoutRes())

        initViews()

        mapView?.let {
            with(it.getMapboxMap()) {
                // This runs before loadStyleUri is called, so onMapReady always sees mapboxManager
                // still null on the first onCreate.
                initMap()

                loadStyleUri(getString(R.string.mapbox_poi_style)) { style ->
                    val mapboxManager = MapMarkersController(
                        this@ActivityWithMap,
                        this,
                        it.annotations.createPointAnnotationManager(it)
                    )
                    // Marker taps go to onTapMarker, which opens LocationActivity for the tapped
                    // id.
                    mapboxManager.setOnMarkerTapListener { markerId ->
                        onTapMarker(markerId)
                    }
                    this@ActivityWithMap.mapboxManager = mapboxManager
                }
            }
        }
    }

    private fun initMap() {
        mapView?.let {
            it.getMapboxMap().getGesturesSettings()?.rotateEnabled = false

            it.attribution.updateSettings {
                iconColor = Color.WHITE
            }

            it.scalebar.enabled = false

            // The user-location puck is turned on only if fine location permission is already
            // granted; no permission is requested here.
            if (PermissionChecker.checkCallingOrSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                it.location.updateSettings {
                    enabled = true
                    pulsingEnabled = true
                }
            }
        }
        // Subclass setup runs after the settings above and before any stored camera move is
        // replayed.
        onMapReady()

        delayedMoveCamera?.let {
            moveCameraTo(it.first, it.second)
            delayedMoveCamera = null
        }
    }

    protected fun moveCameraTo(point: Point, zoom: Float) {
        val cameraPosition = CameraOptions.Builder()
            .center(point)
            .zoom(zoom.toDouble())
            .build()

        // Stays true when mapView is null or flyTo returns null, and in either case the move is
        // stored in delayedMoveCamera.
        var needToWaitCamera = true
        mapView?.let {
            it.getMapboxMap().flyTo(
                cameraPosition,
                MapAnimationOptions.Builder().duration(2000).build())?.let {
                needToWaitCamera = false
            }
        }

        // The move is repeated from initMap when the map could not take it yet
        if (needToWaitCamera) {
            delayedMoveCamera = Pair(point, zoom)
        }
    }

    override fun onTapMarker(markerId: Int) {
        openSelectedLocation(markerId)
    }

    protected fun openSelectedLocation(locationId: Int) {
        val intentSpot = LocationActivity.createIntent(this, locationId)
        // Request code 40 marks this launch when its result comes back through onActivityResult.
        startActivityForResult(intentSpot, 40)
    }

    protected fun addMarkersToMap(locations: List<Location>) {
        Timber.d("addMarkersToMap begin")
        // Errors while adding markers are logged and not rethrown.
        try {
            mapboxManager?.let {
                MarkerUtils.addMarkers(it, locations)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    protected fun showYellowPin(latitude: Double, longitude: Double) {
        mapboxManager?.showYellowPin(latitude, longitude)
    }

    fun updateLocationOccupancy(location: Location) {
        mapboxManager?.updateLocationOccupancy(location)
    }

    override fun onDestroy() {
        // Clearing the controller turns any later call to the marker helpers into a no-op.
        mapboxManager = null

        super.onDestroy()
    }
}
