package io.brasazo.premiumparking.api.models.enums

/**
 * How a session is bought from the profile: for a duration, by a rate, or endless.
 */
enum class ProfileSessionType {
    BY_DURATION,
    BY_RATE,
    BY_ENDLESS
}
