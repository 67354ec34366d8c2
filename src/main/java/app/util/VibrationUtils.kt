/*
 * Vibrates the device once for the given milliseconds, one second by default.
 */
package app.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

fun vibrate(context: Context, duration: Long = 1000) {
    // as? gives null when the service is absent, and then nothing happens.
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    vibrator?.apply {
        // From Oreo on, a one-shot VibrationEffect at default amplitude is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrate(duration)
        }
    }
}
