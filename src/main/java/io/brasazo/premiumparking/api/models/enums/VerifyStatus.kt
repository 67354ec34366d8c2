package io.brasazo.premiumparking.api.models.enums

/**
 * Outcome of a phone verification; analytics send its name.
 */
enum class VerifyStatus {
    SUCCESS,
    FAILURE,
    CANCEL
}
