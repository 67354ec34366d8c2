/*
 * Renders one rich-text text node as a TextView with the book font, light primary color and 14sp
 * size. Each mark on the node becomes a span covering the whole string. Any heading ancestors
 * listed in context.path then enlarge the text size. A positive spacing value from the RichContext
 * adds a full-size top margin, unlike the halved margin used for link buttons.
 */
package richtext

import android.graphics.Typeface
import android.graphics.Typeface.BOLD
import android.graphics.Typeface.ITALIC
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.contentful.java.cda.rich.CDARichHeading
import com.contentful.java.cda.rich.CDARichMark
import com.contentful.java.cda.rich.CDARichNode
import com.contentful.java.cda.rich.CDARichText
import app.extensions.dpToPx
import io.brasazo.premiumparking.R
import com.contentful.rich.android.AndroidProcessor
import com.contentful.rich.android.AndroidRenderer
import kotlin.math.min

class TextNodeRenderer(processor: AndroidProcessor<View>) :
    AndroidRenderer<RichContext, View>(processor) {

    override fun canRender(context: RichContext?, node: CDARichNode): Boolean {
        return node is CDARichText
    }

    override fun render(context: RichContext, node: CDARichNode): View {
        val cdaRichText = node as CDARichText

        // A SpannableStringBuilder is used so that mark spans can be attached before the text is
        // assigned to the view.
        val text = SpannableStringBuilder(cdaRichText.text)
        val textView = TextView(context.androidContext).apply {
            setLineSpacing(0f, 1.2F)
            setTextColor(
                context.androidContext.getColor(R.color.t_light_primary)
            )
            textSize = 14F
            typeface = ResourcesCompat.getFont(context.androidContext, R.font.gotham_htf_book)

            // Only positive spacing adds a top margin
            val spacing = context.getSpacing()?.value?.takeIf { it.toInt() > 0 }
            // Example: spacing 8 gives a top margin of dpToPx(8) truncated to Int; zero, negative
            // or absent spacing leaves the layout params unset.
            if (spacing != null) {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(
                        0,
                        context.androidContext.resources.dpToPx(spacing.toInt()).toInt(),
                        0,
                        0
                    )
                }
            }
        }

        // Each mark spans index 0 to text.length, so a mark always styles the whole node. Several
        // marks stack; for example, bold and italic together give bold italic text.
        for (cdaRichMark in cdaRichText.marks) {
            text.setSpan(
                when (cdaRichMark) {
                    is CDARichMark.CDARichMarkUnderline -> UnderlineSpan()
                    is CDARichMark.CDARichMarkBold -> StyleSpan(BOLD)
                    is CDARichMark.CDARichMarkItalic -> StyleSpan(ITALIC)
                    is CDARichMark.CDARichMarkCode -> TextAppearanceSpan(
                        "monospace",
                        Typeface.NORMAL,
                        0,
                        null,
                        null
                    )
                    else -> BackgroundColorSpan(0x80FFFF00.toInt())
                },
                0,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The text is assigned only after all spans are attached, so the view receives the fully
        // styled text.
        textView.text = text

        // Headings scale the text size by their level
        context.path?.forEach {
            // Path entries that are not headings are skipped, and a null path keeps the 14sp size.
            // Example: a single level-2 heading turns 14sp into the pixel equivalent of 35sp.
            if (it is CDARichHeading) {
                // The multiplier is (7 - min(level, 5.5)) / 2. Level 1 gives 3x, level 2 gives
                // 2.5x, level 5 gives 1x and level 6 gives 0.75x. The current size is re-read for
                // each heading in the path, so several headings compound. The pixel unit is needed
                // because textSize is already in px.
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    textView.textSize * (7f - min(it.level.toFloat(), 5.5f)) * 0.5f
                )
            }
        }

        return textView
    }
}
