/*
 * Shows one article card. Title, date and first category are each hidden when blank. The preview
 * image loads through the supplied Glide RequestManager with high priority and full disk caching.
 * A click reports the article, its adapter position and the image's transition name. No click
 * listener is passed to BaseViewHolder, so bind replaces the base listener with its own.
 */
package app.adapters2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.extensions.hideView
import app.extensions.showView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.content.Article
import io.brasazo.premiumparking.databinding.ItemArticleBinding

class ArticleViewHolder(
    parent: ViewGroup,
    private val onItemClick: (article: Article, position: Int, transitionName: String) -> Unit,
    private val glideManager: RequestManager
) : BaseViewHolder<Article>(R.layout.item_article, parent) {

    private val binding by viewBinding(ItemArticleBinding::class.java)
    /**
     * One options object is reused for every image load made by this holder.
     */
    private val requestOptions = RequestOptions()
        .priority(Priority.HIGH)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    private fun notifyItemClick(item: Article, transitionName: String, v: View) {
        // The position is read when the click happens; bindingAdapterPosition is NO_POSITION (-1)
        // if the holder is no longer bound to an adapter.
        onItemClick.invoke(item, bindingAdapterPosition, transitionName)
    }

    private fun TextView.setTextOrHide(text: String?) {
        // Null, empty or whitespace-only text hides the view; otherwise the text is set and the
        // view is shown again, which undoes a hide from an earlier bind.
        if (text.isNullOrBlank()) {
            hideView()
        } else {
            this.text = text
            showView()
        }
    }

    override fun bind(item: Article) {
        super.bind(item)
        with(binding) {
            tvTitle.setTextOrHide(item.title)
            tvCreateAt.setTextOrHide(item.date)
            // With no categories this falls back to "", which hides the category view.
            tvCategory.setTextOrHide(item.categories.firstOrNull()?.title ?: "")
            // Shared element name, distinct per position and request manager
            val transitionName =
                "${itemView.context.getString(R.string.shared_post)}_" +
                        "${bindingAdapterPosition} ${glideManager.hashCode()}"
            ivImage.transitionName = transitionName
            // Replaces the listener installed by super.bind, so only this handler runs on a row
            // click.
            itemView.setOnClickListener { v -> notifyItemClick(item, transitionName, v) }

            glideManager
                .load(item.resizePreviewUrl)
                .apply(requestOptions)
                .into(ivImage)
        }
    }
}
