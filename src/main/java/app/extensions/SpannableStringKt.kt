/*
 * Marks the first occurrence of a substring as a bold, clickable span that runs the given action,
 * with optional underline.
 */
package app.extensions

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

fun SpannableString.applyClickableSpan(
    textForSpan: String,
    underline: Boolean,
    action: () -> Unit
): SpannableString {
    val start = indexOf(textForSpan)
    val end = start + textForSpan.length
    setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                action()
            }

            // This does not call super, so it sets bold and the underline choice in place of the
            // default link colour and underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                ds.isUnderlineText = underline
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return this
}
