/*
 * Stand-in for Mapbox Maps SDK v10 (com.mapbox.maps:android), which no registry serves; the geojson
 * Point comes from the served mapbox-sdk-geojson 5.8.0. Replaces com.mapbox.maps.CameraOptions: a
 * camera to set, where a null field keeps the current value.
 */
package com.mapbox.maps

import com.mapbox.geojson.Point

class CameraOptions private constructor(
    val center: Point?,
    val zoom: Double?
) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null

        fun center(center: Point?): Builder = apply { this.center = center }

        fun zoom(zoom: Double?): Builder = apply { this.zoom = zoom }

        fun build(): CameraOptions = CameraOptions(center, zoom)
    }

    override fun toString() = "CameraOptions(center=${center?.toJson()}, zoom=$zoom)"
}
