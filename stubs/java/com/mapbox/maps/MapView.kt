/*
 * Stand-in for Mapbox Maps SDK v10 (com.mapbox.maps:android), which no registry serves. Replaces
 * com.mapbox.maps.MapView: a plain view (a solid placeholder colour, no tiles) that owns a MapboxMap
 * and the plugins the app configures. A tap is reported to the point annotation under it (see
 * PointAnnotationManager); a drag moves the camera when scrolling is enabled.
 */
package com.mapbox.maps

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.attribution.AttributionPlugin
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin
import kotlin.math.abs

open class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val mapboxMap = MapboxMap(this)

    internal val annotationPlugin = AnnotationPlugin(this)
    internal val attributionPlugin = AttributionPlugin()
    internal val locationComponentPlugin = LocationComponentPlugin()
    internal val scaleBarPlugin = ScaleBarPlugin()

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    init {
        // The real MapView draws map tiles; this stub only paints this flat colour.
        setBackgroundColor(Color.rgb(0xDD, 0xE6, 0xD5))
        isClickable = true
    }

    fun getMapboxMap(): MapboxMap = mapboxMap

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mapboxMap.deliverStyles()
    }

    /**
     * Only a one-pointer drag pans here; unlike the Mapbox gestures plugin, pinch and double-tap
     * never zoom and nothing rotates.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x; downY = event.y
                lastX = event.x; lastY = event.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && (abs(event.x - downX) > touchSlop || abs(event.y - downY) > touchSlop)) {
                    dragging = true
                }
                if (dragging && mapboxMap.gesturesSettings.scrollEnabled) {
                    val newCenter = mapboxMap.coordinateForPixel(
                        ScreenCoordinate(width / 2.0 - (event.x - lastX), height / 2.0 - (event.y - lastY))
                    )
                    mapboxMap.setCamera(CameraOptions.Builder().center(newCenter).build())
                }
                lastX = event.x; lastY = event.y
            }
            MotionEvent.ACTION_UP -> {
                if (!dragging) {
                    val tapped = annotationPlugin.onTap(ScreenCoordinate(event.x.toDouble(), event.y.toDouble()))
                    if (!tapped) performClick()
                }
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
