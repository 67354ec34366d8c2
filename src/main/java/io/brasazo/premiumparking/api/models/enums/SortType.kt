/*
 * Three sort orders, by distance, name or price, as plain constants.
 */
package io.brasazo.premiumparking.api.models.enums

enum class SortType {
    SORT_BY_DISTANCE,
    SORT_BY_NAME,
    SORT_BY_PRICE
}
