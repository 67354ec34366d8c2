package richtext

import android.content.Context
import com.contentful.rich.android.AndroidContext

/**
 * The rendering context of an article's rich text: the Android context plus the article's
 * [RichOptions], whose margin the renderers read as the spacing above their views.
 */
class RichContext(
    context: Context,
    val options: RichOptions
) : AndroidContext(context) {

    fun getSpacing(): Spacing = Spacing(options.margin)

    /** Spacing in dp. */
    class Spacing(val value: Int)
}
