package io.brasazo.premiumparking.api.models

/**
 * The tickets chosen for one Peek travel product at one start time, keyed by ticket id.
 */
data class PeekTravelProductInput(
    val id: String,
    val timeId: String,
    val tickets: MutableMap<String, ProductTicketInput>
)
