/*
 * Stand-in for Mapbox Maps SDK v10 (not served). Replaces
 * com.mapbox.maps.plugin.animation.MapAnimationOptions: how long a camera animation should take.
 */
package com.mapbox.maps.plugin.animation

class MapAnimationOptions private constructor(
    val duration: Long?
) {
    class Builder {
        private var duration: Long? = null

        fun duration(duration: Long): Builder = apply { this.duration = duration }

        fun build(): MapAnimationOptions = MapAnimationOptions(duration)
    }
}
