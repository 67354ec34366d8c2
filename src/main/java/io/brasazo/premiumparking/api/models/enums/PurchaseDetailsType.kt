package io.brasazo.premiumparking.api.models.enums

/**
 * Which row layout a purchase details list uses.
 */
enum class PurchaseDetailsType {
    PURCHASE,
    PARKING
}
