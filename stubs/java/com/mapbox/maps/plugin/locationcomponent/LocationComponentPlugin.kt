/*
 * Stand-in for Mapbox Maps SDK v10 (not served). Replaces com.mapbox.maps.plugin.locationcomponent's
 * LocationComponentPlugin, LocationComponentSettings and the MapView.location extension: whether the
 * user's position puck is shown (kept, nothing is drawn).
 */
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.maps.MapView

class LocationComponentSettings {
    var enabled: Boolean = false
    var pulsingEnabled: Boolean = false
}

class LocationComponentPlugin internal constructor() {
    private val settings = LocationComponentSettings()

    fun getSettings(): LocationComponentSettings = settings

    fun updateSettings(block: LocationComponentSettings.() -> Unit) {
        settings.block()
    }
}

val MapView.location: LocationComponentPlugin
    get() = locationComponentPlugin
