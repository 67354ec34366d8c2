package io.brasazo.premiumparking.api.models

/**
 * A feature the map can be filtered by, and whether the user ticked it.
 */
data class FilterFeature(
    val id: Int,
    val title: String
) {
    var isSelected: Boolean = false
}
