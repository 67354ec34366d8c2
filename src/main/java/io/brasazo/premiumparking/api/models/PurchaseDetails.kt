package io.brasazo.premiumparking.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One line of a price breakdown ("Parking fee", "Service fee", ..., "Total").
 */
data class PurchaseDetails(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("value")
    val value: Double,
    @SerializedName("kind")
    val kind: String?
) : Serializable {

    /**
     * The line that sums up the others.
     */
    val isTotal: Boolean
        get() = kind.equals(TOTAL, ignoreCase = true)

    companion object {
        private const val TOTAL = "total"
    }
}
