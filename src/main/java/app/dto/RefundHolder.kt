/*
 * Models the Gson-parsed refund_options array. Each Refund names a refund kind and carries the
 * total refunded amount, how that total splits between payment method and wallet credit, a
 * processing fee percent and a disabled flag. The holder and each Refund compare, hash and print
 * by value, so two parsed responses with the same options in the same order are equal.
 */
package app.dto

import com.google.gson.annotations.SerializedName

class RefundHolder(
    @SerializedName("refund_options")
    val refunds: List<Refund>
) {
    /**
     * The fields hold whatever the server sends. Nothing here checks that the payment method and
     * wallet credit parts add up to refundedAmount, or that the percent lies in any range.
     */
    class Refund(
        @SerializedName("disabled")
        val isDisabled: Boolean,
        @SerializedName("kind")
        val kind: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("refunded_amount")
        val refundedAmount: Double,
        @SerializedName("payment_method_refunded_amount")
        val paymentMethodRefundedAmount: Double,
        @SerializedName("wallet_credit_refunded_amount")
        val walletCreditRefundedAmount: Double,
        @SerializedName("processing_fee_percent")
        val processingFeePercent: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Refund) return false
            if (isDisabled != other.isDisabled) return false
            if (kind != other.kind) return false
            if (name != other.name) return false
            if (refundedAmount != other.refundedAmount) return false
            if (paymentMethodRefundedAmount != other.paymentMethodRefundedAmount) return false
            if (walletCreditRefundedAmount != other.walletCreditRefundedAmount) return false
            if (processingFeePercent != other.processingFeePercent) return false
            return true
        }

        override fun hashCode(): Int {
            // Hashing starts from the flag as 1 or 0 and folds each later field in declaration
            // order with factor 31. The Int percent is added as it stands.
            var result = if (isDisabled) 1 else 0
            result = 31 * result + kind.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + refundedAmount.hashCode()
            result = 31 * result + paymentMethodRefundedAmount.hashCode()
            result = 31 * result + walletCreditRefundedAmount.hashCode()
            result = 31 * result + processingFeePercent
            return result
        }

        override fun toString(): String =
            "Refund(disabled=$isDisabled, kind=$kind, name=$name, refundedAmount=$refundedAmount, paymentMethodRefundedAmount=$paymentMethodRefundedAmount, walletPaymentRefundedAmount=$walletCreditRefundedAmount, processingFeePercent=$processingFeePercent)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefundHolder) return false
        if (refunds != other.refunds) return false
        return true
    }

    override fun hashCode(): Int = refunds.hashCode()

    override fun toString(): String = "RefundHolder(refunds=$refunds)"
}
