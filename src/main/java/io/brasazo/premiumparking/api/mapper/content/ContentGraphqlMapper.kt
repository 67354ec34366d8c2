package io.brasazo.premiumparking.api.mapper.content

import articles.ArticlePagingItemFragment
import articles.CategoryFragment
import io.brasazo.premiumparking.api.models.content.Article
import io.brasazo.premiumparking.api.models.content.Category

/**
 * Turns the Contentful GraphQL fragments (articles list, categories) into the content models.
 * Contentful fields are all nullable: a missing text becomes an empty string.
 */
class ContentGraphqlMapper {

    fun mapGraphqlCategory(fragment: CategoryFragment?) =
        Category(
            id = fragment?.id ?: "",
            title = fragment?.title ?: ""
        )

    /**
     * The title is a rich-text field: its JSON document is read as plain text. Only the
     * categories the fragment selected (categoriesCollection(limit: 1)) are mapped.
     */
    fun mapPagingArticle(fragment: ArticlePagingItemFragment?) =
        Article(
            slug = fragment?.slug ?: "",
            title = richTextJsonToPlainText(fragment?.title?.json),
            date = fragment?.date ?: "",
            previewUrl = fragment?.preview?.url,
            categories = fragment?.categoriesCollection?.items
                ?.map { mapGraphqlCategory(it.fragments.categoryFragment) }
                ?: emptyList()
        )

    /**
     * A Contentful rich-text document as the JSON scalar yields it (maps and lists): the text
     * nodes' values in document order, one line per block.
     */
    private fun richTextJsonToPlainText(json: Any?): String {
        val node = json as? Map<*, *> ?: return ""
        if (node["nodeType"] == "text") return node["value"] as? String ?: ""
        val children = node["content"] as? List<*> ?: return ""
        val separator = if (node["nodeType"] == "document") "\n" else ""
        return children.joinToString(separator) { richTextJsonToPlainText(it) }.trim()
    }
}
