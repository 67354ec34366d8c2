/*
 * Stand-in for Mapbox Maps SDK v10 (not served). Replaces com.mapbox.maps.ScreenCoordinate: a position
 * in the map view, in pixels from its top-left corner.
 */
package com.mapbox.maps

data class ScreenCoordinate(
    val x: Double,
    val y: Double
)
