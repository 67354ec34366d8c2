/*
 * Stand-in for Mapbox Maps SDK v10 (not served). Replaces
 * com.mapbox.maps.extension.observable.model.CameraChangedEventData: when the camera changed.
 */
package com.mapbox.maps.extension.observable.model

data class CameraChangedEventData(
    val begin: Long
)
