package io.brasazo.premiumparking.api.models.content

/**
 * A blog category; the title can be replaced by the one the user picked the category by.
 */
data class Category(
    val id: String,
    var title: String
)
