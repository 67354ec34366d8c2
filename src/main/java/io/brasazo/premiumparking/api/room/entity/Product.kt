package io.brasazo.premiumparking.api.room.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import io.brasazo.premiumparking.api.models.ReoccurringRate
import java.io.Serializable
import java.util.Date

/**
 * A group subscription product given to the user (e.g. by an employer) that still has to be
 * activated: once activated it becomes the subscription [subscriptionId].
 */
@Entity(tableName = "products")
data class Product(
    @PrimaryKey
    @ColumnInfo(name = "id")
    @SerializedName("id")
    val id: Int,
    @ColumnInfo(name = "start_date")
    @SerializedName("start_date")
    val startAt: Date?,
    @ColumnInfo(name = "end_date")
    @SerializedName("end_date")
    val endAt: Date?,
    @ColumnInfo(name = "customer_purchase_amount")
    @SerializedName("customer_purchase_amount")
    val purchaseAmount: Double,
    @ColumnInfo(name = "group_name")
    @SerializedName("group_name")
    val groupName: String,
    @ColumnInfo(name = "subscription_id")
    @SerializedName("subscription_id")
    val subscriptionId: Long?,
    @Embedded(prefix = "location_")
    @SerializedName("location")
    val location: Location,
    @Embedded(prefix = "reoccurring_rate_")
    @SerializedName("reoccurring_rate")
    val reoccurringRate: ReoccurringRate
) : Serializable {

    /** Whether the activated subscription already has its vehicles; not stored. */
    @Ignore
    @SerializedName("have_vehicles")
    var haveVehicles: Boolean = false

    data class Location(
        @ColumnInfo(name = "id")
        @SerializedName("id")
        val id: Int,
        @ColumnInfo(name = "friendly_name")
        @SerializedName("friendly_name")
        val friendlyName: String,
        @ColumnInfo(name = "address")
        @SerializedName("address")
        val address: String,
        @ColumnInfo(name = "market_tzinfo_name")
        @SerializedName("market_tzinfo_name")
        val marketTzInfoName: String
    ) : Serializable

    /** Gson wrapper of one product under "product". */
    data class Holder(
        @SerializedName("product")
        val product: Product
    )

    /** Gson wrapper of a list of products under "products". */
    data class MultipleHolder(
        @SerializedName("products")
        val list: List<Product>
    )
}
