package io.brasazo.premiumparking.api.models

import java.io.Serializable

/**
 * Contact details a partner (Peek travel) purchase needs.
 */
data class ContactInfo(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val phone: String = "",
    val postalCode: String = ""
) : Serializable
