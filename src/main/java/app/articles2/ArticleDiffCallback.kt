/*
 * Tells a RecyclerView diff that two articles are the same entry when their slugs match, and
 * unchanged when they compare equal with ==.
 */
package app.articles2

import androidx.recyclerview.widget.DiffUtil
import io.brasazo.premiumparking.api.models.content.Article

object ArticleDiffCallback : DiffUtil.ItemCallback<Article>() {
    override fun areItemsTheSame(oldItem: Article, newItem: Article): Boolean {
        return oldItem.slug == newItem.slug
    }

    override fun areContentsTheSame(oldItem: Article, newItem: Article): Boolean {
        return oldItem == newItem
    }
}
