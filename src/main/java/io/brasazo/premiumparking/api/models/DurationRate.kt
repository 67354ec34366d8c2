package io.brasazo.premiumparking.api.models

/**
 * A length of time offered to extend a session from its notification, in minutes.
 */
data class DurationRate(
    val name: String,
    val duration: Long
)
