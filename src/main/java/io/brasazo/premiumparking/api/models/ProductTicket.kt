package io.brasazo.premiumparking.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A ticket option of a partner product, and how many of it the user chose.
 */
data class ProductTicket(
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("amount_percentage")
    val amountPercentage: Double?,
    @SerializedName("id")
    val id: String,
    @SerializedName("kind")
    val kind: String,
    @SerializedName("max_quantity")
    val maxQuantity: Int,
    @SerializedName("min_quantity")
    val minQuantity: Int,
    @SerializedName("title")
    val title: String
) : Serializable {
    var chooseCount: Int = 0
}
