/*
 * Stand-in for Mapbox Maps SDK v10 (not served). Replaces com.mapbox.maps.CoordinateBounds: the
 * south-west and north-east corners of an area.
 */
package com.mapbox.maps

import com.mapbox.geojson.Point

data class CoordinateBounds(
    val southwest: Point,
    val northeast: Point
)
