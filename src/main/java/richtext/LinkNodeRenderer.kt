/*
 * Renders rich-text hyperlinks that point to an entry as red MaterialButtons with the medium app
 * font. The button label comes from the hyperlink's first child text node. A click passes the
 * entry's slug field to the injected action. A positive spacing value from the RichContext adds a
 * top margin of half that spacing.
 */
package richtext

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.contentful.java.cda.CDAEntry
import com.contentful.java.cda.rich.CDARichHyperLink
import com.contentful.java.cda.rich.CDARichNode
import com.contentful.java.cda.rich.CDARichText
import com.google.android.material.button.MaterialButton
import app.extensions.dpToPx
import io.brasazo.premiumparking.R
import com.contentful.rich.android.AndroidProcessor
import com.contentful.rich.android.AndroidRenderer

class LinkNodeRenderer(
    processor: AndroidProcessor<View>,
    private val action: (slug: String) -> Unit
) : AndroidRenderer<RichContext, View>(processor) {

    override fun canRender(context: RichContext?, node: CDARichNode): Boolean {
        return node is CDARichHyperLink && node.data is CDAEntry
    }

    override fun render(context: RichContext, node: CDARichNode): View {
        val hyperlink = node as CDARichHyperLink
        val entry = hyperlink.data as CDAEntry
        // Requires the hyperlink's first child to be a text node: an empty content list throws
        // NoSuchElementException, and any other node type throws ClassCastException.
        val richText = hyperlink.content.first() as CDARichText

        val button = MaterialButton(context.androidContext).apply {
            text = richText.text
            textSize = 14F
            typeface = ResourcesCompat.getFont(context.androidContext, R.font.gotham_htf_medium)
            setBackgroundColor(context.androidContext.getColor(R.color.primary_red))

            // Only positive spacing adds a top margin (half of it for buttons)
            val spacing = context.getSpacing()?.value?.takeIf { it.toInt() > 0 }
            // Without a positive spacing, layoutParams stays unset and the parent supplies its
            // default params when the button is added. Example: spacing 24 becomes dpToPx(24)
            // truncated to Int, then halved by integer division.
            if (spacing != null) {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(
                        0,
                        context.androidContext.resources.dpToPx(spacing.toInt()).toInt() / 2,
                        0,
                        0
                    )
                }
            }
        }
        // The listener captures the entry, so the slug is read when the button is clicked, not
        // when it is rendered.
        button.setOnClickListener {
            // A missing slug field becomes an empty string, so action is still called.
            val slug = entry.getField<String>("slug") ?: ""
            action(slug)
        }
        return button
    }
}
