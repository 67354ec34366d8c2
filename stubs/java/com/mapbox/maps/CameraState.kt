/*
 * Stand-in for Mapbox Maps SDK v10 (not served). Replaces com.mapbox.maps.CameraState (the map's
 * current camera) and its extension toCameraOptions.
 */
package com.mapbox.maps

import com.mapbox.geojson.Point

class CameraState(
    val center: Point,
    val zoom: Double
) {
    override fun toString() = "CameraState(center=${center.toJson()}, zoom=$zoom)"
}

fun CameraState.toCameraOptions(): CameraOptions =
    CameraOptions.Builder().center(center).zoom(zoom).build()
