/*
 * Loads articles one page at a time for the paging library, choosing a category query when the
 * filter has a category id and the plain article query otherwise. Page keys are zero-based page
 * numbers that are turned into offsets of five items. Each loaded item is mapped to an article and
 * has its preview resized with the constructor's page size. Pages only ever link forward, and an
 * empty result ends the list.
 */
package paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await

import app.articles.ArticlesQuery
import app.articles.GetCategoryArticlesQuery

import io.brasazo.premiumparking.api.mapper.content.ContentGraphqlMapper
import io.brasazo.premiumparking.api.models.ContentFilter
import io.brasazo.premiumparking.api.models.content.Article

/**
 * Paging source for articles, optionally limited to the category of the filter
 *
 * @property api for executing requests
 * @property filter filters search articles
 * @property mapper maps graphql responses to accessible objects
 * @property pageSize passed on to the resizing of article preview images
 */
class ArticlePagingSource(
    private val api: ApolloClient,
    private val filter: ContentFilter,
    private val mapper: ContentGraphqlMapper,
    private val pageSize: Int
) : PagingSource<Int, Article>() {

    /**
     * Returns null when the response has no data or any link in the nested chain is missing; the
     * caller then treats that as an empty page.
     */
    private suspend fun fetchArticles(currentPage: Int): List<Article>? {
        return if (filter.categoryId != null) {
            // Offset is the page number times PAGE_SIZE, so key 2 asks for items 10 to 14.
            val response = api.query(
                GetCategoryArticlesQuery(
                    Input.optional(filter.categoryId),
                    Input.optional(PAGE_SIZE),
                    Input.optional(currentPage * PAGE_SIZE)
                )
            ).await().data
            // Only the first matching category is read; its linked articles are the items of the
            // page.
            response?.categoryCollection?.items?.firstOrNull()?.linkedFrom?.articleCollection?.items?.let { data ->
                data.map {
                    mapper.mapPagingArticle(it?.fragments?.articlePagingItemFragment).apply {
                        setResizePreviewUrl(pageSize = pageSize)
                        // When the filter carries a category title, it replaces the title of the
                        // article's first category, if it has one.
                        filter.categoryTitle?.let { title -> this.categories.firstOrNull()?.title = title }
                    }
                }
            }
        } else {
            val response = api.query(
                ArticlesQuery(Input.optional(PAGE_SIZE), Input.optional(currentPage * PAGE_SIZE))
            ).await().data
            response?.articleCollection?.items?.let { data ->
                data.map {
                    mapper.mapPagingArticle(it?.fragments?.articlePagingItemFragment)
                        .apply {
                            setResizePreviewUrl(pageSize = pageSize)
                        }
                }
            }
        }
    }

    /**
     * prevKey is always null, so only forward loads happen. An empty list sets nextKey to null,
     * which stops further appends.
     */
    private fun createPage(list: List<Article>, currentPage: Int): LoadResult<Int, Article> {
        return LoadResult.Page(
            list,
            null,
            if (list.isEmpty()) null else currentPage + 1
        )
    }

    /**
     * Because prevKey is never set, this falls back to nextKey minus one. For example, an anchor
     * page whose nextKey is 4 refreshes from key 3. A null result makes load start again from key
     * 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Article>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Article> {
        // The first load has no key, so it starts at page 0.
        val currentPage = params.key ?: 0
        return try {
            val items = fetchArticles(currentPage)
            val page = createPage(items ?: arrayListOf(), currentPage)
            page
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    companion object {
        private const val PAGE_SIZE = 5
    }
}
