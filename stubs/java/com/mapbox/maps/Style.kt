/*
 * Stand-in for Mapbox Maps SDK v10 (not served). Replaces com.mapbox.maps.Style: the loaded map style,
 * known by its URI (nothing is fetched or drawn).
 */
package com.mapbox.maps

class Style internal constructor(
    val styleURI: String
) {
    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }
}
