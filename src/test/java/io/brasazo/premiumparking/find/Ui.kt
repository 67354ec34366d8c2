package io.brasazo.premiumparking.find

import android.app.Activity
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import io.brasazo.premiumparking.start.tap
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * What the top activity shows in all its windows (its own, dialogs, sheets, popups), topmost first; not the
 * windows of the activities under it, which Robolectric keeps shown.
 */
fun Activity.windowRoots(): List<View> {
    val windows = Shadow.extract<ShadowWindowManagerImpl>(windowManager).views
    return (listOf(window.decorView) + windows.drop(windows.indexOf(window.decorView).coerceAtLeast(0))).distinct().asReversed()
}

/** The shown text view reading exactly [text], in any window of the activity. */
fun Activity.findText(text: String): TextView? = windowRoots().firstNotNullOfOrNull { findIn(it, text) }

private fun findIn(view: View, text: String): TextView? = when {
    !view.isShown -> null
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findIn(view.getChildAt(it), text) }
    else -> null
}

/** Taps the shown [text] as a person does ([tap]): the touch goes to its list row or the view that takes it. */
fun Activity.tapText(text: String): Boolean {
    (findText(text) ?: return false).tap()
    return true
}

/** A finger tap on the map at [latitude], [longitude] (the Mapbox stand-in reports it to the marker there). */
fun MapView.tapAt(latitude: Double, longitude: Double) {
    val pixel = getMapboxMap().pixelForCoordinate(Point.fromLngLat(longitude, latitude))
    tap(PointF(pixel.x.toFloat(), pixel.y.toFloat()))
}
