package app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hands a destination to whatever maps app the device has, as a directions request.
 */
object MapNavigator {

    fun navigateTo(context: Context, latitude: Double, longitude: Double) {
        val uri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=$latitude,$longitude")
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
