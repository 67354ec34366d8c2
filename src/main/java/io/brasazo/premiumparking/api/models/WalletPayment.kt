package io.brasazo.premiumparking.api.models

import com.google.gson.annotations.SerializedName
import io.brasazo.premiumparking.api.models.enums.TransactionType
import java.util.Date

/**
 * A movement of the wallet: a refill (debit) or a payment from it (credit).
 */
data class WalletPayment(
    @SerializedName("id")
    val id: Long,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("created_at")
    val createdAt: Date,
    @SerializedName("transaction_type")
    val transactionType: TransactionType?,
    @SerializedName("description")
    private val description: String?
) {
    /** What the movement was for, as the history lists it. */
    fun getTransactionDetails(): String = description.orEmpty()

    /** A row of the wallet history: a month header or a payment. */
    sealed class Wrapper {
        data class DateItem(val date: Date) : Wrapper()
        data class PaymentItem(val payment: WalletPayment) : Wrapper()
    }

    /** Gson wrapper of one payment under "wallet_payment". */
    data class Holder(
        @SerializedName("wallet_payment")
        val payment: WalletPayment
    )

    /** Gson wrapper of a page of payments under "wallet_payments". */
    data class ListHolder(
        @SerializedName("wallet_payments")
        val payments: List<WalletPayment>
    )
}
