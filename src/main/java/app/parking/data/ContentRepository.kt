/*
 * Declares the content data source: a Paging Pager of articles narrowed by a ContentFilter, plus
 * RxJava Singles for category lists and single articles.
 */
package app.parking.data

import androidx.paging.Pager
import io.brasazo.premiumparking.api.models.ContentFilter
import io.brasazo.premiumparking.api.models.content.Article
import io.brasazo.premiumparking.api.models.content.Category
import io.reactivex.rxjava3.core.Single

interface ContentRepository {

    fun getPagedArticles(contractFilter: ContentFilter): Pager<Int, Article>

    fun getCategories(categoryId: Int): Single<List<Category>>

    fun getArticle(articleId: String): Single<Article>

}
