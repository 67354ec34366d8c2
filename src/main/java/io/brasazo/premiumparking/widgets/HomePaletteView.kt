/*
 * Builds its one TextView in code, centred in the frame. clearPaletteTheme gives the default look
 * and runs in init. setPaletteThemeFromBitmap replaces that look using the average RGB of a grid
 * of sampled pixels, and calling clearPaletteTheme again restores the default.
 */
package io.brasazo.premiumparking.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import io.brasazo.premiumparking.R

/**
 * The home screen's header panel: the current market's name over a background tinted with the
 * main colour of the header picture. Without a picture it keeps the app's colours.
 */
class HomePaletteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val marketText = TextView(context).apply {
        setTextColor(context.getColor(R.color.t_light_primary))
        gravity = Gravity.CENTER_VERTICAL
    }

    init {
        addView(marketText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // The panel starts with a transparent background and default text colour before any
        // picture arrives.
        clearPaletteTheme()
    }

    fun setClickListener(action: () -> Unit) {
        setOnClickListener { action() }
    }

    fun setMarketName(name: String?) {
        marketText.text = name.orEmpty()
    }

    /** The panel takes the picture's average colour; the text turns light or dark to stay readable. */
    fun setPaletteThemeFromBitmap(bitmap: Bitmap) {
        val color = averageColor(bitmap)
        setBackgroundColor(color)
        // Below half luminance the background counts as dark and gets white text; otherwise the
        // text keeps t_light_primary.
        val dark = ColorUtils.calculateLuminance(color) < 0.5
        marketText.setTextColor(if (dark) Color.WHITE else context.getColor(R.color.t_light_primary))
    }

    fun clearPaletteTheme() {
        setBackgroundColor(context.getColor(R.color.transparent))
        marketText.setTextColor(context.getColor(R.color.t_light_primary))
    }

    private fun averageColor(bitmap: Bitmap): Int {
        // Samples about 16 points along the shorter side, using the same step on both axes. For a
        // 1080×600 bitmap, the step is 600/16 = 37, giving 30×17 = 510 samples. maxOf(1, …) keeps
        // the step positive for pictures under 16 px.
        val step = maxOf(1, minOf(bitmap.width, bitmap.height) / SAMPLES)
        // The channel sums are Longs so many samples of up to 255 cannot overflow.
        var red = 0L
        var green = 0L
        var blue = 0L
        var n = 0L
        for (x in 0 until bitmap.width step step) {
            for (y in 0 until bitmap.height step step) {
                val pixel = bitmap.getPixel(x, y)
                red += Color.red(pixel)
                green += Color.green(pixel)
                blue += Color.blue(pixel)
                n++
            }
        }
        // n stays 0 only when the width or height is 0.
        if (n == 0L) return context.getColor(R.color.transparent)
        // Alpha is ignored, so the resulting colour is always opaque.
        return Color.rgb((red / n).toInt(), (green / n).toInt(), (blue / n).toInt())
    }

    private companion object {
        const val SAMPLES = 16
    }
}
