package io.brasazo.premiumparking.api.mapper.content

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry
import com.contentful.java.cda.rich.CDARichBlock
import com.contentful.java.cda.rich.CDARichDocument
import com.contentful.java.cda.rich.CDARichText
import io.brasazo.premiumparking.api.models.content.Article
import io.brasazo.premiumparking.api.models.content.Category

/**
 * Turns an article entry of the Contentful delivery SDK (the fields of Article.articleFields)
 * into the full Article, rich-text content included.
 */
class ContentSDKMapper {

    fun mapFullArticle(entry: CDAEntry) =
        Article(
            slug = entry.getField<String?>("slug") ?: "",
            title = plainText(entry.getField<Any?>("title")),
            date = entry.getField<String?>("date") ?: "",
            previewUrl = entry.getField<CDAAsset?>("preview")?.url()?.let { absoluteUrl(it) },
            categories = entry.getField<List<CDAEntry>?>("categories")?.map { mapCategory(it) } ?: emptyList(),
            locations = entry.getField<List<String>?>("locations") ?: emptyList(),
            latitude = entry.getField<Number?>("latitude")?.toDouble(),
            longitude = entry.getField<Number?>("longitude")?.toDouble(),
            content = entry.getField<CDARichDocument?>("content")
        )

    private fun mapCategory(entry: CDAEntry) =
        Category(
            id = entry.getField<String?>("id") ?: "",
            title = plainText(entry.getField<Any?>("title"))
        )

    /** A text field, or a rich-text one read as plain text (one line per block). */
    private fun plainText(value: Any?): String = when (value) {
        is String -> value
        is CDARichText -> value.text?.toString() ?: ""
        is CDARichDocument -> value.content.joinToString("\n") { plainText(it) }.trim()
        is CDARichBlock -> value.content.joinToString("") { plainText(it) }
        else -> ""
    }

    /** Contentful gives asset URLs without a scheme ("//images.ctfassets.net/..."). */
    private fun absoluteUrl(url: String) = if (url.startsWith("//")) "https:$url" else url
}
