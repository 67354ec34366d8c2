/*
 * Density helpers: density is densityDpi divided by the 160 baseline, so a 480-dpi screen gives
 * 3.0 and dpToPx(16) returns 48f.
 */
package app.extensions

import android.app.Activity
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View

val Activity.activityDensity: Float get() = resources.density

val Resources.density: Float get() = displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT

fun Resources.dpToPx(dp: Int): Float {
    return (dp * density)
}

val Activity.contentView: View get() = findViewById(android.R.id.content)
