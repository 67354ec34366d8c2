/*
 * Darkens a color by lowering its HSL lightness, converting from Android's HSV form to HSL and
 * back.
 */
package app.util

import android.graphics.Color

fun darkenColor(color: Int, percent: Int = 12): Int {
    val hsv = FloatArray(3).apply {
        Color.colorToHSV(color, this)
    }
    val hsl = hsvToHsl(hsv)
    // The default 12 subtracts 0.12, so lightness 0.5 becomes 0.38, and the result is clamped at
    // 0.
    hsl[2] -= (percent / 100f)
    if (hsl[2] < 0) {
        hsl[2] = 0f
    }
    // HSVToColor yields an opaque color, so the input's alpha is not kept.
    return Color.HSVToColor(hslToHsv(hsl))
}

private fun hslToHsv(hsl: FloatArray): FloatArray {
    val hue = hsl[0]
    var saturationHsv = hsl[1]
    val lightness = hsl[2]
    // delta is S times the smaller of L and 1 - L, and V = L + delta.
    val delta = saturationHsv * (if (lightness < 0.5) lightness else 1 - lightness)
    var value = lightness + delta
    saturationHsv = if (value == 0f) 0f else 2 * delta / value
    val hsv = FloatArray(3)
    hsv[0] = hue // h is the same
    hsv[1] = saturationHsv
    hsv[2] = value
    return hsv
}

private fun hsvToHsl(hsv: FloatArray): FloatArray {
    val hue = hsv[0]
    val saturation = hsv[1]
    val value = hsv[2]
    val lightness = (2f - saturation) * value
    // Divides by the smaller of 2L and 2 - 2L; black or white give 0/0, the NaN becomes 0, and
    // values above 1 are capped.
    val saturationHsl = (saturation * value / (lightness.let {
        if (it < 1f) it else 2f - it
    })).let {
        if (it.isNaN()) 0f else if (it > 1f) 1f else it
    }
    return floatArrayOf(hue, saturationHsl, lightness / 2f)
}
