package io.brasazo.premiumparking.api.models

import androidx.room.ColumnInfo
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * A subscription rate (monthly and the like): its price before and after tax, and when its
 * access applies.
 */
data class ReoccurringRate(
    @ColumnInfo(name = "id")
    @SerializedName("id")
    val id: Long,
    @ColumnInfo(name = "name")
    @SerializedName("name")
    var name: String,
    @ColumnInfo(name = "price")
    @SerializedName("price")
    val price: Float,
    @ColumnInfo(name = "deleted_at")
    @SerializedName("deleted_at")
    val deletedAt: Date?,
    @ColumnInfo(name = "pre_tax_price")
    @SerializedName("pre_tax_price")
    val preTaxPrice: Float,
    @ColumnInfo(name = "access_hours_info")
    @SerializedName("access_hours_info")
    val accessHoursInfo: String,
    @ColumnInfo(name = "duration_text")
    @SerializedName("duration_text")
    val durationInfo: String
) : SerialParcelable {
    companion object {
        @JvmField
        val CREATOR = serialCreator<ReoccurringRate>()
    }

    /**
     * Gson wrapper of a list of rates under "reoccurring_rates".
     */
    data class MultipleHolder(
        @SerializedName("reoccurring_rates")
        val reoccurringRates: List<ReoccurringRate>
    )
}
