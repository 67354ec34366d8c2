/*
 * Parses a fixed articles response through the generated ArticlesQuery, with no network or
 * Robolectric. It then maps the first item's articlePagingItemFragment with ContentGraphqlMapper
 * and checks the slug, the preview URL, the categories as id/title pairs, and the title flattened
 * from rich text.
 */
package io.brasazo.premiumparking.api.mapper

import app.articles.ArticlesQuery
import io.brasazo.premiumparking.api.mapper.content.ContentGraphqlMapper
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The articles list: a Contentful response parsed by the operation (the title is a JSON scalar
 * holding a rich-text document) becomes Articles with a plain-text title.
 */
class ContentGraphqlMapperTest {

    @Test
    fun articlesResponseMapsToArticlesWithPlainTextTitle() {
        // The __typename fields let the parser match the fragments. The title's paragraph holds
        // two text nodes, "Park " and "downtown", which join into "Park downtown" with the space
        // taken from the first value.
        val body = """{"data":{"articleCollection":{"__typename":"ArticleCollection","items":[
            {"__typename":"Article","slug":"park-downtown","date":"2021-05-01T00:00:00.000Z",
             "title":{"__typename":"ArticleTitle","json":{"nodeType":"document","content":[
               {"nodeType":"paragraph","content":[{"nodeType":"text","value":"Park "},{"nodeType":"text","value":"downtown"}]}]}},
             "preview":{"__typename":"Asset","url":"https://images.example/p.jpg"},
             "categoriesCollection":{"__typename":"ArticleCategoriesCollection","items":[
               {"__typename":"Category","id":"tips","title":"Tips"}]}}]}}}"""

        // The non-null assertions fail the test if the response parses without data or without its
        // first item.
        val data = ArticlesQuery().parse(body.encodeUtf8()).data!!
        val article = ContentGraphqlMapper().mapPagingArticle(
            data.articleCollection!!.items[0]!!.fragments.articlePagingItemFragment)

        assertEquals("park-downtown", article.slug)
        assertEquals("Park downtown", article.title)
        assertEquals("https://images.example/p.jpg", article.previewUrl)
        // Each category becomes an id/title pair, here only "tips"/"Tips".
        assertEquals(listOf("tips" to "Tips"), article.categories.map { it.id to it.title })
    }
}
