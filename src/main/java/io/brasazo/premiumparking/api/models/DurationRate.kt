package io.brasazo.premiumparking.api.models

import java.io.Serializable

/**
 * A length of time offered to extend a session from its notification, in minutes. Serializable:
 * the notification's buttons carry it in their intents.
 */
data class DurationRate(
    val name: String,
    val duration: Long
) : Serializable
