package io.brasazo.premiumparking.find

import android.app.Activity
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import io.brasazo.premiumparking.start.tap
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/** What the top activity shows in all its windows (its own, dialogs, sheets, popups), topmost first. */
fun Activity.windowRoots(): List<View> =
    (listOf(window.decorView) + Shadow.extract<ShadowWindowManagerImpl>(windowManager).views).distinct().asReversed()

/** The shown text view reading exactly [text], in any window of the activity. */
fun Activity.findText(text: String): TextView? = windowRoots().firstNotNullOfOrNull { findIn(it, text) }

private fun findIn(view: View, text: String): TextView? = when {
    !view.isShown -> null
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findIn(view.getChildAt(it), text) }
    else -> null
}

/** Taps the shown [text] as a user would: its list row, or the nearest view that listens for clicks. */
fun Activity.clickText(text: String): Boolean {
    var view: View = findText(text) ?: return false
    while (true) {
        val parent = view.parent as? View
        if (parent is AdapterView<*>) {
            val position = parent.getPositionForView(view)
            return parent.performItemClick(view, position, parent.getItemIdAtPosition(position))
        }
        if (view.hasOnClickListeners() || parent == null) return view.performClick()
        view = parent
    }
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
