package io.brasazo.premiumparking.api.models.content

import android.net.Uri
import com.contentful.java.cda.rich.CDARichDocument

/**
 * A blog article from Contentful: its text, preview image, categories and the parking locations
 * it mentions (by name, and optionally a point to search around).
 */
data class Article(
    val slug: String,
    val title: String,
    val date: String,
    val previewUrl: String?,
    val categories: List<Category>,
    val locations: List<String> = emptyList(),
    val latitude: Double? = null,
    val longitude: Double? = null,
    val content: CDARichDocument? = null
) {
    /**
     * The preview image as the list or page loads it: [previewUrl] resized by Contentful's image
     * API.
     */
    var resizePreviewUrl: String? = previewUrl
        private set

    /**
     * Asks Contentful for the preview [pageSize] pixels wide and/or as a JPEG of the given
     * [quality]; without either, the original image.
     */
    fun setResizePreviewUrl(pageSize: Int? = null, quality: Int? = null) {
        val url = previewUrl ?: return
        resizePreviewUrl = Uri.parse(url).buildUpon().apply {
            pageSize?.let { appendQueryParameter("w", it.toString()) }
            quality?.let {
                appendQueryParameter("fm", "jpg")
                appendQueryParameter("q", it.toString())
            }
        }.build().toString()
    }

    companion object {
        /** The Contentful fields an article is read with. */
        val articleFields = arrayOf(
            "fields.slug", "fields.title", "fields.date", "fields.preview", "fields.categories",
            "fields.locations", "fields.latitude", "fields.longitude", "fields.content"
        )
    }
}
