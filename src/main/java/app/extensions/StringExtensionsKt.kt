/*
 * String helpers for null-safe text, colour parsing, date parsing and constant-style names.
 */
package app.extensions

import android.graphics.Color
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun CharSequence?.toSafeString() = this?.toString() ?: ""

// Exact white and black are replaced by near-identical shades; an invalid color yields 0.
fun String.toColorInt(): Int =
    try {
        when {
            // The comparison ignores case, so "#FFFFFF" is also swapped.
            lowercase(Locale.US) == "#ffffff" -> Color.parseColor("#fefefe")
            lowercase(Locale.US) == "#000000" -> Color.parseColor("#010101")
            else -> Color.parseColor(this)
        }
    } catch (e: IllegalArgumentException) {
        0
    }

fun String.parseIso8601Date(): Date? =
    try {
        // Z expects a numeric offset such as +0100. A new formatter is created on each call.
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(this)
    } catch (e: ParseException) {
        null
    }

/**
 * For example, "pick-up/drop off" becomes "PICK_UP_DROP_OFF".
 */
fun String.toConstantCase(): String {
    return this.uppercase()
        .replace('/', '_')
        .replace(' ', '_')
        .replace('-', '_')
}
