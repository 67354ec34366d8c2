/*
 * Stand-in for Mapbox Maps SDK v10 (not served). Replaces com.mapbox.maps.plugin.attribution's
 * AttributionPlugin, AttributionSettings and the MapView.attribution extension: the settings of the
 * attribution icon (kept, nothing is drawn).
 */
package com.mapbox.maps.plugin.attribution

import android.graphics.Color
import com.mapbox.maps.MapView

class AttributionSettings {
    var enabled: Boolean = true
    var iconColor: Int = Color.rgb(0x1E, 0x88, 0xE5)
}

class AttributionPlugin internal constructor() {
    private val settings = AttributionSettings()

    fun getSettings(): AttributionSettings = settings

    fun updateSettings(block: AttributionSettings.() -> Unit) {
        settings.block()
    }
}

val MapView.attribution: AttributionPlugin
    get() = attributionPlugin
