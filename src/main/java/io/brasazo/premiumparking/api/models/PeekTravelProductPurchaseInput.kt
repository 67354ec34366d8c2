package io.brasazo.premiumparking.api.models

/**
 * One Peek travel product bought with a parking time, with the buyer's contact details.
 */
data class PeekTravelProductPurchaseInput(
    val id: String,
    val contactInfo: ContactInfo
)
