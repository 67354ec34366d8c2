/*
 * Renders embedded rich-text blocks that carry an asset as full-width images loaded through the
 * injected Glide RequestManager. canRender accepts only embedded blocks whose data is a CDAAsset.
 * render relies on that check, because its two casts throw ClassCastException for any other node.
 * The returned ImageView is empty at first and Glide fills it asynchronously.
 */
package richtext

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.RequestManager
import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.rich.CDARichEmbeddedBlock
import com.contentful.java.cda.rich.CDARichNode
import app.extensions.dpToPx
import com.contentful.rich.android.AndroidProcessor
import com.contentful.rich.android.AndroidRenderer

class ImageNodeRenderer(
    processor: AndroidProcessor<View>,
    private val glideManager: RequestManager
) : AndroidRenderer<RichContext, View>(processor) {

    companion object;

    override fun canRender(context: RichContext?, node: CDARichNode): Boolean {
        return node is CDARichEmbeddedBlock && node.data is CDAAsset
    }

    override fun render(context: RichContext, node: CDARichNode): View {
        val embeddedBlock = node as CDARichEmbeddedBlock
        val asset = embeddedBlock.data as CDAAsset

        // Width matches the parent and height wraps the loaded image, so the image keeps its own
        // aspect within the column.
        val imageView = ImageView(context.androidContext).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Only a top margin is set: 16dp is converted to pixels and truncated to Int,
                // which separates the image from the block above it.
                setMargins(
                    0,
                    context.androidContext.resources.dpToPx(16).toInt(),
                    0,
                    0
                )
            }
        }

        // The scheme is prepended to the asset URL, so the URL is treated as protocol-relative: a
        // value beginning with // becomes an https address.
        glideManager.load("https:" + asset.url()).into(imageView)

        return imageView
    }

}
