package io.brasazo.premiumparking.api.models.enums

import com.google.gson.annotations.SerializedName

/**
 * Direction of a wallet payment: a debit (of a card) puts money in, a credit is wallet credit
 * spent (the history shows it as money out).
 */
enum class TransactionType {
    @SerializedName("debit")
    DEBIT,

    @SerializedName("credit")
    CREDIT
}
