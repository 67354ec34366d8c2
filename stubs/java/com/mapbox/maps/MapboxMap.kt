/*
 * Stand-in for Mapbox Maps SDK v10 (com.mapbox.maps:android), which no registry serves. Replaces
 * com.mapbox.maps.MapboxMap. A map is a renderer; this one renders nothing and keeps the camera: the
 * center and zoom that were set, told to the camera listeners on each change, with Web Mercator
 * (512-pixel tiles) to go between coordinates and view pixels and to compute the bounds a camera
 * shows in the view. A style "loads" (its callback runs on the main thread) once the view is attached.
 */
package com.mapbox.maps

import android.os.Handler
import android.os.Looper
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.observable.model.CameraChangedEventData
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.gestures.GesturesSettings
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sinh

class MapboxMap internal constructor(private val mapView: MapView) {

    var cameraState: CameraState = CameraState(Point.fromLngLat(0.0, 0.0), 0.0)
        private set

    internal val gesturesSettings = GesturesSettings()

    private val cameraChangeListeners = CopyOnWriteArrayList<OnCameraChangeListener>()
    private val pendingStyles = mutableListOf<Pair<Style, Style.OnStyleLoaded?>>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var style: Style? = null

    fun setCamera(cameraOptions: CameraOptions) {
        val center = cameraOptions.center ?: cameraState.center
        val zoom = (cameraOptions.zoom ?: cameraState.zoom).coerceIn(MIN_ZOOM, MAX_ZOOM)
        cameraState = CameraState(
            Point.fromLngLat(center.longitude().coerceIn(-180.0, 180.0), center.latitude().coerceIn(-MAX_LATITUDE, MAX_LATITUDE)),
            zoom
        )
        val eventData = CameraChangedEventData(System.currentTimeMillis())
        cameraChangeListeners.forEach { it.onCameraChanged(eventData) }
        mapView.invalidate()
    }

    fun addOnCameraChangeListener(listener: OnCameraChangeListener) {
        cameraChangeListeners.add(listener)
    }

    fun removeOnCameraChangeListener(listener: OnCameraChangeListener) {
        cameraChangeListeners.remove(listener)
    }

    fun loadStyleUri(styleUri: String, onStyleLoaded: Style.OnStyleLoaded? = null) {
        pendingStyles.add(Style(styleUri) to onStyleLoaded)
        if (mapView.isAttachedToWindow) deliverStyles()
    }

    fun getStyle(): Style? = style

    internal fun deliverStyles() {
        mainHandler.post {
            if (!mapView.isAttachedToWindow) return@post
            val loaded = pendingStyles.toList()
            pendingStyles.clear()
            loaded.forEach { (loadedStyle, callback) ->
                style = loadedStyle
                callback?.onStyleLoaded(loadedStyle)
            }
        }
    }

    /** Where the coordinate is in the view, in pixels, for the current camera. */
    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate =
        pixelForCoordinate(coordinate, cameraState.center, cameraState.zoom)

    /** The coordinate under the view pixel, for the current camera. */
    fun coordinateForPixel(pixel: ScreenCoordinate): Point =
        coordinateForPixel(pixel, cameraState.center, cameraState.zoom)

    /** The area the view shows with this camera (fields it leaves null are taken from the current one). */
    fun coordinateBoundsForCamera(camera: CameraOptions): CoordinateBounds {
        val center = camera.center ?: cameraState.center
        val zoom = camera.zoom ?: cameraState.zoom
        val width = mapView.width.toDouble()
        val height = mapView.height.toDouble()
        val southwest = coordinateForPixel(ScreenCoordinate(0.0, height), center, zoom)
        val northeast = coordinateForPixel(ScreenCoordinate(width, 0.0), center, zoom)
        return CoordinateBounds(southwest, northeast)
    }

    private fun worldSize(zoom: Double): Double =
        TILE_SIZE * 2.0.pow(zoom) * mapView.resources.displayMetrics.density

    private fun project(point: Point, worldSize: Double): ScreenCoordinate {
        val latitude = point.latitude().coerceIn(-MAX_LATITUDE, MAX_LATITUDE)
        val sinLatitude = sin(latitude * PI / 180.0)
        val x = (point.longitude() + 180.0) / 360.0 * worldSize
        val y = (0.5 - ln((1 + sinLatitude) / (1 - sinLatitude)) / (4 * PI)) * worldSize
        return ScreenCoordinate(x, y)
    }

    private fun pixelForCoordinate(coordinate: Point, center: Point, zoom: Double): ScreenCoordinate {
        val worldSize = worldSize(zoom)
        val centerPixel = project(center, worldSize)
        val pixel = project(coordinate, worldSize)
        return ScreenCoordinate(
            mapView.width / 2.0 + (pixel.x - centerPixel.x),
            mapView.height / 2.0 + (pixel.y - centerPixel.y)
        )
    }

    private fun coordinateForPixel(pixel: ScreenCoordinate, center: Point, zoom: Double): Point {
        val worldSize = worldSize(zoom)
        val centerPixel = project(center, worldSize)
        val x = centerPixel.x + (pixel.x - mapView.width / 2.0)
        val y = centerPixel.y + (pixel.y - mapView.height / 2.0)
        val longitude = (x / worldSize * 360.0 - 180.0).coerceIn(-180.0, 180.0)
        val latitude = (atan(sinh(PI * (1 - 2 * y / worldSize))) * 180.0 / PI)
            .coerceIn(-MAX_LATITUDE, MAX_LATITUDE)
        return Point.fromLngLat(longitude, latitude)
    }

    private companion object {
        const val TILE_SIZE = 512.0
        const val MIN_ZOOM = 0.0
        const val MAX_ZOOM = 22.0
        const val MAX_LATITUDE = 85.051128779807
    }
}
