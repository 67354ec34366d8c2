/*
 * Stand-in for Mapbox Common's com.mapbox.common.Cancelable (Mapbox Maps SDK v10 is not served): the
 * handle of a camera animation.
 */
package com.mapbox.common

fun interface Cancelable {
    fun cancel()
}
