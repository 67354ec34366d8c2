/*
 * Hosts a Mapbox map inside a parent fragment that must implement MarkerTapListener. When the view
 * is created, the camera is restored from saved preferences and rotation and the scale bar are
 * turned off. The location puck is shown only with fine location permission, and then the POI
 * style is loaded. Once the style is ready, a MapMarkersController is created and its marker taps
 * are forwarded to the parent. Callers then place markers with addMarkers and highlightLocation,
 * which do nothing until the controller exists and again after onDestroyView clears it.
 */
package app.fragments

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import analytics.ErrorHandler
import app.parking.data.PreferencesStore
import app.ui2.MarkerTapListener
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.gestures.getGesturesSettings
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.scalebar.scalebar
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.databinding.FragmentMapTiltToPanBinding
import org.kodein.di.DIAware
import org.kodein.di.instance
import logging.Logger2
import org.kodein.di.android.x.closestDI
import markers.MapMarkersController
import markers.MarkerManager
import org.kodein.di.DI

open class MapFragment:
    Fragment(R.layout.fragment_map_tilt_to_pan),
    MarkerTapListener,
    DIAware {

    override val di: DI by closestDI()

    private val binding: FragmentMapTiltToPanBinding by viewBinding(CreateMethod.BIND)

    /**
     * Null until the map style finishes loading and again after the view is destroyed; every use
     * goes through ?. so calls made in those windows are dropped.
     */
    private var markerManager: MarkerManager? = null
    /**
     * Target center and optional zoom that setupMap flies to once and then clears.
     */
    private var pendingCameraPosition: Pair<Point, Float?>? = null
    private var markerTapListener: MarkerTapListener? = null

    private val preferencesRepository by instance<PreferencesStore>()

    // Camera center used when no position has been saved
    private fun defaultPointJson() = Point.fromLngLat(-90.071532, 29.951066).toJson()

    /**
     * A null zoom falls back to 15.5, and the fly animation lasts 2000 ms. It uses the live map
     * view, so it needs a created view.
     */
    fun flyToPoint(point: Point?, zoom: Float?) {
        val newCameraPosition = CameraOptions.Builder()
            .center(point)
            .zoom((zoom ?: 15.5f).toDouble())
            .build()
        mapView.getMapboxMap().flyTo(
            newCameraPosition,
            MapAnimationOptions.Builder()
                .duration(2000)
                .build()
        )
    }

    fun addMarkers(locations: List<Location>, selectedIndex: Int?) {
        Logger2.debug("addMarkersToMap begin")
        // Failures while drawing markers are logged and swallowed, so a bad location list does not
        // crash the screen.
        try {
            markerManager?.showMarkers(locations, selectedIndex)
        } catch (e: Exception) {
            Logger2.error(e)
        }
    }

    fun highlightLocation(location: Location) {
        markerManager?.selectLocation(location)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is the tap target; without a parent, or with one that does not
        // implement the interface, attaching fails with ClassCastException.
        markerTapListener = when(val fragment = parentFragment) {
            is MarkerTapListener -> fragment
            else -> throw ClassCastException("$fragment must implement MarkerTapListener")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        markerManager = null
    }

    override fun onTapMarker(index: Int) {
        markerTapListener?.onTapMarker(index)
    }

    /**
     * Reads a saved center as GeoJSON from the camera_state_point preference and falls back to the
     * default point; the zoom is fixed at 16.
     */
    private fun restoreCameraPosition(mapboxMap: MapboxMap) {
        val pointSource = preferencesRepository.getString(
            "camera_state_point",
            defaultPointJson()
        )
        Logger2.debug("Point: $pointSource")

        val cameraPosition = CameraOptions.Builder()
            .center(Point.fromJson(pointSource))
            .zoom(16.0)
            .build()
        mapboxMap.setCamera(cameraPosition)
    }

    private fun setupMap() {
        // Skips setup when the fragment is not attached to an activity, which the permission check
        // needs.
        val activity = activity ?: return
        val mapView = mapView
        val mapboxMap = mapView.getMapboxMap()
        mapboxMap.getGesturesSettings()?.rotateEnabled = false
        restoreCameraPosition(mapboxMap)
        mapView.attribution.updateSettings { iconColor = Color.WHITE }
        mapView.scalebar.enabled = false
        val accessFineLocation =
            PermissionChecker.checkCallingOrSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
        // The location component is turned on, with pulsing, only when fine location is already
        // granted; no permission is requested here.
        if (accessFineLocation == PackageManager.PERMISSION_GRANTED) {
            mapView.location.updateSettings {
                enabled = true
                pulsingEnabled = true
            }
        }
        pendingCameraPosition?.let {
            flyToPoint(it.first, it.second)
        }
        pendingCameraPosition = null
    }

    /**
     * Exposed to subclasses; it reads through the binding, so it is valid only while the view
     * exists.
     */
    protected val mapView: MapView
        get() {
            return binding.mapView
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapView.let { mapView ->
            val mapboxMap = mapView.getMapboxMap()
            setupMap()
            // An IllegalStateException raised here is recorded by ErrorHandler instead of
            // propagating.
            try {
                activity?.resources?.getString(R.string.mapbox_poi_style)?.let {
                    // The marker manager is created once the map style has loaded
                    mapboxMap.loadStyleUri(it) { style ->
                        markerManager = MapMarkersController(
                            requireContext(),
                            mapboxMap,
                            mapView.annotations.createPointAnnotationManager(mapView)
                        ).apply {
                            setOnMarkerTapListener { index -> markerTapListener?.onTapMarker(index) }
                        }
                    }
                }
            } catch (e: IllegalStateException) {
                ErrorHandler.recordCrash(e)
            }
        }
    }
}
