package io.brasazo.premiumparking.api.models

/**
 * A chosen partner product ticket and how many of it.
 */
data class ProductTicketInput(
    val id: String,
    val quantity: Int
)
