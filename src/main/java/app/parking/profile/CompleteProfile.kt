package app.parking.profile

import app.parking.data.ProfileRepository

/**
 * The signed-in profile has what the contact-info screen asks for: an e-mail and a phone.
 */
val ProfileRepository.hasCompleteProfile: Boolean
    get() = getCachedProfile()?.let { !it.email.isNullOrEmpty() && !it.phone.isNullOrEmpty() } ?: false
