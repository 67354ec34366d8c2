package com.contentful.rich.android.renderer.views.span

import android.text.TextPaint
import android.text.style.URLSpan
import androidx.annotation.ColorInt

/**
 *[URLSpan] class which additionally changes the color of the underlined hyperlink. See
 * [a] method.
 */
class UrlSpan(url: String) : URLSpan(url) {
    @ColorInt
    private var a: Int? = null

    /**
     * Set the color of the hyperlink text which is underlined. If [color] is null then the
     * default link color will be used
     */
    fun a(@ColorInt color: Int?) {
        this.a = color
    }

    /**
     * The color is set before super runs, because URLSpan draws the text and underline from
     * ds.linkColor.
     */
    override fun updateDrawState(ds: TextPaint) {
        if (a != null) {
            ds.linkColor = a!!
        }
        super.updateDrawState(ds)
    }
}
