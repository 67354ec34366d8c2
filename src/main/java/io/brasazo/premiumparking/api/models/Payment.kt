package io.brasazo.premiumparking.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How a parking time was last paid: the kind of payment method ("Card", "Wallet", ...), the
 * stored method's id, and the price breakdown.
 */
data class Payment(
    @SerializedName("purchase_details")
    val purchaseDetails: List<PurchaseDetails>?,
    @SerializedName("payment_method_type")
    val paymentMethodType: String? = null,
    @SerializedName("payment_method_id")
    val paymentMethodId: Long? = null
) : Serializable {

    val isCard: Boolean
        get() = paymentMethodType == CARD

    val isCheck: Boolean
        get() = paymentMethodType == CHECK

    val isGooglePay: Boolean
        get() = paymentMethodType == GOOGLE_PAY

    companion object {
        private const val CARD = "Card"
        private const val CHECK = "Check"
        private const val GOOGLE_PAY = "GooglePay"
    }
}
