/*
 * Feeds paged Article items into a list, comparing pages with ArticleDiffCallback and creating
 * ArticleViewHolder rows that get the click callback and Glide request manager.
 */
package app.adapters

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.adapters2.ArticleViewHolder
import app.articles2.ArticleDiffCallback
import com.bumptech.glide.RequestManager
import io.brasazo.premiumparking.api.models.content.Article

class ArticleAdapter(
    private val glideManager: RequestManager,
    private val onItemClick: (article: Article, position: Int, type: String) -> Unit
) : PagingDataAdapter<Article, ArticleViewHolder>(ArticleDiffCallback) {

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        // getItem returns null for a position that is still a placeholder, so that row is not
        // bound and keeps its previous content.
        getItem(position)?.let { article ->
            holder.bind(article)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        return ArticleViewHolder(parent, onItemClick, glideManager)
    }
}
