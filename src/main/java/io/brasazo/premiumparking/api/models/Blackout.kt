package io.brasazo.premiumparking.api.models

import java.io.Serializable
import java.util.Date

/**
 * A period in which a location sells no sessions and/or no reservations.
 */
data class Blackout(
    val isForSession: Boolean?,
    val isForReservation: Boolean?,
    val name: String?,
    val starts: Date?,
    val ends: Date?
) : Serializable {

    /**
     * A blackout as shown to the user: every field is known.
     */
    data class Display(
        val name: String,
        val starts: Date,
        val ends: Date
    ) : Serializable
}
