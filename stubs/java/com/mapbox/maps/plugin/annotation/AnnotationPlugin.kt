/*
 * Stand-in for Mapbox Maps SDK v10 (not served). Replaces com.mapbox.maps.plugin.annotation's
 * AnnotationPlugin and the MapView.annotations extension: the annotation managers of one map view;
 * a tap goes to the most recently created manager first.
 */
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import java.util.concurrent.CopyOnWriteArrayList

class AnnotationPlugin internal constructor(
    internal val mapView: MapView
) {
    internal val managers = CopyOnWriteArrayList<PointAnnotationManager>()

    fun removeAnnotationManager(manager: PointAnnotationManager) {
        managers.remove(manager)
    }

    internal fun onTap(pixel: ScreenCoordinate): Boolean =
        managers.reversed().any { it.onTap(pixel) }
}

val MapView.annotations: AnnotationPlugin
    get() = annotationPlugin
