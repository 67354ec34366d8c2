/*
 * Applies a colour filter to a drawable, with either multiply or a mode the caller chooses. It
 * uses BlendModeColorFilter from API 29 and the older PorterDuff setColorFilter below that.
 */
package app.extensions

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.ColorInt

fun Drawable.tintMultiply(@ColorInt color: Int) {
    if (Build.VERSION.SDK_INT >= 29) {
        colorFilter = BlendModeColorFilter(color, BlendMode.MULTIPLY)
    } else {
        setColorFilter(color, PorterDuff.Mode.MULTIPLY)
    }
}

fun Drawable.tintWithMode(@ColorInt color: Int, mode: TintMode) {
    if (Build.VERSION.SDK_INT >= 29) {
        colorFilter = BlendModeColorFilter(color, mode.toBlendMode())
    } else {
        @Suppress("DEPRECATION")
        setColorFilter(color, mode.toPorterDuffMode())
    }
}
