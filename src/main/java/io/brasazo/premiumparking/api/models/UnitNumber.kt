package io.brasazo.premiumparking.api.models

/**
 * The unit number (or promo code) a condo location asks for, with its hint and description.
 */
data class UnitNumber(
    val name: String,
    val hintText: String?,
    val descriptionText: String?
)
