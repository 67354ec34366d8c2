package io.brasazo.premiumparking.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A promotion that comes with a parking cost, e.g. a bonus for paying from the wallet.
 */
data class Promotion(
    @SerializedName("discount_type")
    val discountType: String?,
    @SerializedName("promotion_type")
    val promotionType: String?,
    @SerializedName("message")
    val message: String?
) : Serializable {

    val isWalletPromo: Boolean
        get() = promotionType.equals(WALLET, ignoreCase = true)

    companion object {
        private const val WALLET = "wallet"
    }
}
