/*
 * Stand-in for Mapbox Maps SDK v10 (not served). Replaces
 * com.mapbox.maps.plugin.annotation.generated.PointAnnotation: a marker at a point, with its icon and
 * the app's data; change it, then pass it to PointAnnotationManager.update.
 */
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.google.gson.JsonElement
import com.mapbox.geojson.Point

class PointAnnotation internal constructor(
    val id: Long,
    var point: Point
) {
    var iconImageBitmap: Bitmap? = null
    var iconImage: String? = null
    var iconSize: Double? = null
    var symbolSortKey: Double? = null
    var textField: String? = null
    private var data: JsonElement? = null

    fun getData(): JsonElement? = data

    fun setData(data: JsonElement?) {
        this.data = data
    }
}
