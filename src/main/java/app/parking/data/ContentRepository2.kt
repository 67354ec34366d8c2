/*
 * Loads articles and categories from a content service in three ways: a single article through the
 * Contentful SDK client, categories through a GraphQL query, and paged article lists through a
 * Pager backed by ArticlePagingSource. The SDK and GraphQL results are turned into app models by
 * the two mappers. Screen density is read from the string resources and handed to each paging
 * source.
 */
package app.parking.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.articles.GetCategoriesQuery
import app.extensions.observeSingleOnComputation
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx3.Rx3Apollo
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.brasazo.premiumparking.api.mapper.content.ContentGraphqlMapper
import io.brasazo.premiumparking.api.mapper.content.ContentSDKMapper
import io.brasazo.premiumparking.api.models.ContentFilter
import io.brasazo.premiumparking.api.models.content.Article
import io.brasazo.premiumparking.api.models.content.Category
import io.reactivex.rxjava3.core.Single
import paging.ArticlePagingSource

class ContentRepository2(
    private val content: CDAClient,
    private val contentfulApi: ApolloClient,
    private val apiMapper: ContentGraphqlMapper,
    private val sdkMapper: ContentSDKMapper,
    private val resourceRepository: StringResources,

    ) : ContentRepository {

    /**
     * Lazy, so the density is read the first time a paging source is built and is then reused by
     * every later source.
     */
    private val density: Int by lazy { resourceRepository.density }

    /**
     * Asks for at most one entry of type "article" whose slug matches, in en-US, selecting only
     * Article.articleFields. If no entry matches, items().first() throws and the Single fails. The
     * mapped article's preview URL is then set with quality 72.
     */
    override fun getArticle(slug: String): Single<Article> = RxJavaBridge.toV3Flowable(
        content
            .observe(CDAEntry::class.java)
            .withContentType("article")
            .select(*Article.articleFields)
            .where("fields.slug", slug)
            .withLocale("en-US")
            .limit(1)
            .all()
    )
        .firstOrError()
        .observeSingleOnComputation()
        .map { it.items().first() as CDAEntry }
        .map { sdkMapper.mapFullArticle(it) }
        .map { it.apply { setResizePreviewUrl(quality = 72) } }

    /**
     * A null anywhere along the path to the first section's category list gives an empty list. A
     * null category inside the list still reaches the mapper, as a null fragment.
     */
    override fun getCategories(limit: Int): Single<List<Category>> =
        Rx3Apollo.from(contentfulApi.query(GetCategoriesQuery(Input.optional(limit))))
            .firstOrError()
            .map { response ->
                response.data?.categoriesSectionCollection?.items?.firstOrNull()
                    ?.categoriesCollection?.items?.map { category ->
                        apiMapper.mapGraphqlCategory(category?.fragments?.categoryFragment)
                    } ?: arrayListOf()
            }

    /**
     * The Paging library calls the factory again for each new source, such as after an
     * invalidation, so every page set gets a fresh ArticlePagingSource with the same filter and
     * density.
     */
    override fun getPagedArticles(contentFilter: ContentFilter): Pager<Int, Article> {
        return Pager(
            config = PagingConfig(pageSize = 5),
            pagingSourceFactory = {
                ArticlePagingSource(contentfulApi, contentFilter, apiMapper, density)
            }
        )
    }

    companion object {
        const val PAGE_SIZE = 5
    }
}
