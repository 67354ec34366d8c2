/*
 * Stand-in for Mapbox Maps SDK v10 (not served). Replaces com.mapbox.maps.plugin.scalebar's
 * ScaleBarPlugin and the MapView.scalebar extension: whether the scale bar is shown (kept, nothing is
 * drawn).
 */
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView

class ScaleBarPlugin internal constructor() {
    var enabled: Boolean = true
}

val MapView.scalebar: ScaleBarPlugin
    get() = scaleBarPlugin
