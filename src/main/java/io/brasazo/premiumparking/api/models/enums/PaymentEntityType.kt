package io.brasazo.premiumparking.api.models.enums

import com.google.gson.annotations.SerializedName

/**
 * The kinds of payment method; [value] is the server's entity_type string.
 */
enum class PaymentEntityType(val value: String) {
    @SerializedName("Card")
    CARD("Card"),

    @SerializedName("Wallet")
    WALLET("Wallet"),

    @SerializedName("BankAccount")
    ACH("BankAccount"),

    @SerializedName("GooglePay")
    GOOGLE_PAY("GooglePay"),

    @SerializedName("Check")
    CHECK("Check");

    companion object {
        /**
         * Matches the server string or the constant's name, ignoring case; null for null or an
         * unknown type.
         */
        @JvmStatic
        fun fromString(type: String?): PaymentEntityType? =
            values().firstOrNull { it.value.equals(type, true) || it.name.equals(type, true) }
    }
}
