package io.brasazo.premiumparking.api.models

/**
 * Which articles to list: all of them, or those of one category.
 */
data class ContentFilter(
    val categoryId: String? = null,
    val categoryTitle: String? = null
)
