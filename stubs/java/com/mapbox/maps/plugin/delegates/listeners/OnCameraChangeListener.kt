/*
 * Stand-in for Mapbox Maps SDK v10 (not served). Replaces
 * com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener: told each time the camera moves.
 */
package com.mapbox.maps.plugin.delegates.listeners

import com.mapbox.maps.extension.observable.model.CameraChangedEventData

fun interface OnCameraChangeListener {
    fun onCameraChanged(eventData: CameraChangedEventData)
}
