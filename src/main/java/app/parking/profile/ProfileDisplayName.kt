package app.parking.profile

import io.brasazo.premiumparking.api.room.entity.Profile

/**
 * The name a profile goes by: first and last name, or null when it has neither.
 */
fun Profile.profileDisplayName(): String? =
    listOfNotNull(firstName, lastName).joinToString(" ").trim().ifEmpty { null }
