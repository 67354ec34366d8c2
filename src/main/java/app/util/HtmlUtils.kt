/*
 * Parses HTML into a Spanned with the API the running Android version offers.
 */
package app.util

import android.os.Build
import android.text.Html
import android.text.Spanned

fun fromHtml(text: String): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(text)
    }
}

/**
 * Both functions compile to the same static fromHtml(String), so this one is renamed on the JVM.
 */
@JvmName("fromHtmlOf")
fun String.fromHtml(): Spanned = fromHtml(this)
