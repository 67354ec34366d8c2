/*
 * Stand-in for Mapbox Maps SDK v10 (not served). Replaces the extension
 * com.mapbox.maps.plugin.animation.flyTo: nothing is drawn, so the camera goes to its target at once
 * (camera listeners are told as for any change); the returned handle has nothing left to cancel.
 */
package com.mapbox.maps.plugin.animation

import com.mapbox.common.Cancelable
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap

fun MapboxMap.flyTo(
    cameraOptions: CameraOptions,
    animationOptions: MapAnimationOptions? = null
): Cancelable {
    setCamera(cameraOptions)
    return Cancelable { }
}
