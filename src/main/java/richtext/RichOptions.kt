package richtext

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.FontRes

/**
 * How an article's rich text is laid out: its text colour, accent (link) colour and font, and the
 * margin, in dp, the renderers put above each view they make (0 = none).
 */
class RichOptions(
    @ColorRes val textColorRes: Int,
    @ColorInt val accentColor: Int,
    @FontRes val fontRes: Int,
    val margin: Int = 0
)
