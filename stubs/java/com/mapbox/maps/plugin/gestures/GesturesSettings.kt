/*
 * Stand-in for Mapbox Maps SDK v10 (not served). Replaces com.mapbox.maps.plugin.gestures'
 * GesturesSettings and the getGesturesSettings extension: the map's gesture switches (scrolling moves
 * the stand-in's camera; the view does not rotate or zoom by gesture).
 */
package com.mapbox.maps.plugin.gestures

import com.mapbox.maps.MapboxMap

class GesturesSettings {
    var rotateEnabled: Boolean = true
    var scrollEnabled: Boolean = true
}

fun MapboxMap.getGesturesSettings(): GesturesSettings? = gesturesSettings
