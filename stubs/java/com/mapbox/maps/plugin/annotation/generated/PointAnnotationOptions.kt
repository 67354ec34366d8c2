/*
 * Stand-in for Mapbox Maps SDK v10 (not served). Replaces
 * com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions: what PointAnnotationManager.create
 * makes a point annotation from.
 */
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.google.gson.JsonElement
import com.mapbox.geojson.Point

class PointAnnotationOptions {
    private var point: Point? = null
    private var iconImageBitmap: Bitmap? = null
    private var iconImage: String? = null
    private var iconSize: Double? = null
    private var symbolSortKey: Double? = null
    private var textField: String? = null
    private var data: JsonElement? = null

    fun withPoint(point: Point): PointAnnotationOptions = apply { this.point = point }

    fun getPoint(): Point? = point

    fun withIconImage(bitmap: Bitmap): PointAnnotationOptions = apply { iconImageBitmap = bitmap }

    fun withIconImage(iconImage: String): PointAnnotationOptions = apply { this.iconImage = iconImage }

    fun withIconSize(iconSize: Double): PointAnnotationOptions = apply { this.iconSize = iconSize }

    fun withSymbolSortKey(symbolSortKey: Double): PointAnnotationOptions = apply { this.symbolSortKey = symbolSortKey }

    fun withTextField(textField: String): PointAnnotationOptions = apply { this.textField = textField }

    fun withData(data: JsonElement): PointAnnotationOptions = apply { this.data = data }

    internal fun build(id: Long): PointAnnotation {
        val annotation = PointAnnotation(id, point ?: throw IllegalArgumentException("point is required to create a PointAnnotation"))
        annotation.iconImageBitmap = iconImageBitmap
        annotation.iconImage = iconImage
        annotation.iconSize = iconSize
        annotation.symbolSortKey = symbolSortKey
        annotation.textField = textField
        annotation.setData(data)
        return annotation
    }
}
