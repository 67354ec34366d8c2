package io.brasazo.premiumparking.api.models.enums

import com.google.gson.annotations.SerializedName

/**
 * Direction of a wallet payment: a debit pays from the wallet, a credit puts money in.
 */
enum class TransactionType {
    @SerializedName("debit")
    DEBIT,

    @SerializedName("credit")
    CREDIT
}
