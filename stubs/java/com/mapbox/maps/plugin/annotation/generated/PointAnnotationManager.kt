/*
 * Stand-in for Mapbox Maps SDK v10 (not served). Replaces
 * com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager and the
 * createPointAnnotationManager extension: keeps the map's point annotations (nothing is drawn) and
 * reports a tap at an annotation's screen position (the icon's box, centred on the point; 24 dp
 * without an icon) to the click listeners, topmost annotation first, until one consumes it.
 */
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import kotlin.math.max

class PointAnnotationManager internal constructor(
    private val mapView: MapView
) {
    private val annotationList = CopyOnWriteArrayList<PointAnnotation>()
    private val clickListeners = CopyOnWriteArrayList<OnPointAnnotationClickListener>()
    private var nextId = 0L

    val annotations: List<PointAnnotation>
        get() = annotationList.toList()

    fun create(option: PointAnnotationOptions): PointAnnotation {
        val annotation = option.build(nextId++)
        annotationList.add(annotation)
        mapView.invalidate()
        return annotation
    }

    fun create(options: List<PointAnnotationOptions>): List<PointAnnotation> = options.map { create(it) }

    /**
     * The argument is ignored, unlike the real manager, which redraws the annotation; the list
     * here already holds the caller's object.
     */
    fun update(annotation: PointAnnotation) {
        mapView.invalidate()
    }

    fun update(annotations: List<PointAnnotation>) {
        mapView.invalidate()
    }

    fun delete(annotation: PointAnnotation) {
        annotationList.remove(annotation)
        mapView.invalidate()
    }

    fun delete(annotations: List<PointAnnotation>) {
        annotationList.removeAll(annotations.toSet())
        mapView.invalidate()
    }

    fun deleteAll() {
        annotationList.clear()
        mapView.invalidate()
    }

    fun addClickListener(listener: OnPointAnnotationClickListener): Boolean = clickListeners.add(listener)

    fun removeClickListener(listener: OnPointAnnotationClickListener): Boolean = clickListeners.remove(listener)

    /**
     * The real manager finds the tapped annotation by querying rendered features; this stub tests
     * a box around each point's view pixel.
     */
    internal fun onTap(pixel: ScreenCoordinate): Boolean {
        val map = mapView.getMapboxMap()
        val minHalf = 12 * mapView.resources.displayMetrics.density
        val hit = annotationList
            .sortedBy { it.symbolSortKey ?: 0.0 }
            .lastOrNull { annotation ->
                val position = map.pixelForCoordinate(annotation.point)
                val size = annotation.iconSize ?: 1.0
                val bitmap = annotation.iconImageBitmap
                val halfWidth = max(minHalf.toDouble(), (bitmap?.width ?: 0) * size / 2)
                val halfHeight = max(minHalf.toDouble(), (bitmap?.height ?: 0) * size / 2)
                abs(pixel.x - position.x) <= halfWidth && abs(pixel.y - position.y) <= halfHeight
            } ?: return false
        return clickListeners.any { it.onAnnotationClick(hit) }
    }
}

fun AnnotationPlugin.createPointAnnotationManager(mapView: MapView): PointAnnotationManager =
    PointAnnotationManager(mapView).also { managers.add(it) }
