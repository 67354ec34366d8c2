/*
 * A subscription that Gson parses from the server's JSON and Room stores in the Subscription
 * table; its id may arrive as subscription_id or as id. The payment method and the upcoming rate
 * are flattened into columns whose names begin with their prefixes, joined with no separator. The
 * derived properties are not stored and read the clock afresh each time. When startsAt is not
 * after endsAt, exactly one of isUpcoming, isActive and isExpired holds at any instant. duration
 * gives the period in whole minutes, truncated: 30 days between startsAt and endsAt gives 43200.
 */
package io.brasazo.premiumparking.api.room.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import io.brasazo.premiumparking.api.models.ReoccurringRate
import io.brasazo.premiumparking.api.models.lists.PaymentsList
import io.brasazo.premiumparking.api.models.lists.VehicleList
import java.io.Serializable
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * A subscription to a location's reoccurring rate. It renews at [endsAt] while auto-draft is on;
 * turning auto-draft off is how it is cancelled (access lasts until [endsAt]).
 */
@Entity(tableName = "Subscription")
data class Subscription(
    @PrimaryKey
    @ColumnInfo(name = "subscription_id")
    @SerializedName(value = "subscription_id", alternate = ["id"])
    val subscriptionId: Long,
    @ColumnInfo(name = "location_id")
    @SerializedName("location_id")
    val locationId: Long,
    @ColumnInfo(name = "created_at")
    @SerializedName("created_at")
    val createdAt: Date,
    @ColumnInfo(name = "starts_at")
    @SerializedName("starts_at")
    val startsAt: Date,
    @ColumnInfo(name = "ends_at")
    @SerializedName("ends_at")
    val endsAt: Date,
    @ColumnInfo(name = "auto_draft_enabled")
    @SerializedName("auto_draft_enabled")
    val isAutoDraftEnabled: Boolean,
    @ColumnInfo(name = "order_total")
    @SerializedName("order_total")
    val orderTotal: Float,
    @ColumnInfo(name = "last_order_number")
    @SerializedName("last_order_number")
    val lastOrderNumber: Long,
    @ColumnInfo(name = "location_friendly_name")
    @SerializedName("location_friendly_name")
    val locationName: String,
    @ColumnInfo(name = "location_market_tzinfo_name")
    @SerializedName("location_market_tzinfo_name")
    val marketTimeZone: String?,
    @ColumnInfo(name = "location_address")
    @SerializedName("location_address")
    val locationAddress: String?,
    @ColumnInfo(name = "reoccurring_rate_name")
    @SerializedName("reoccurring_rate_name")
    val reoccurringRateName: String?,
    @ColumnInfo(name = "reoccurring_rate_id")
    @SerializedName("reoccurring_rate_id")
    val reoccurringRateId: Long,
    @ColumnInfo(name = "duration_text")
    @SerializedName("duration_text")
    val durationInfo: String?,
    @ColumnInfo(name = "access_hours_info")
    @SerializedName("access_hours_info")
    val accessHoursInfo: String?,
    @ColumnInfo(name = "vehicles")
    @SerializedName("vehicles")
    val vehicles: VehicleList?,
    @ColumnInfo(name = "allow_parkers_to_change_subscription")
    @SerializedName("allow_parkers_to_change_subscription")
    val allowParkersToChange: Boolean?,
    @ColumnInfo(name = "payments")
    @SerializedName("payments")
    val payments: PaymentsList?,
    @Embedded(prefix = "payment_method")
    @SerializedName("payment_method")
    val paymentMethod: PaymentMethod?,
    @ColumnInfo(name = "reactivatable")
    @SerializedName("reactivatable")
    val isReactivatable: Boolean,
    @Embedded(prefix = "upcoming_reoccurring_rate")
    @SerializedName("upcoming_reoccurring_rate")
    val upcomingReoccurringRate: ReoccurringRate?,
    @ColumnInfo(name = "rate_name")
    @SerializedName("rate_name")
    val rateName: String?,
    @ColumnInfo(name = "rate_amount")
    @SerializedName("rate_amount")
    val rateAmount: Float?
) : Serializable {

    /** Auto-draft is off: the subscription ends at [endsAt] instead of renewing. */
    val isCancelled: Boolean
        get() = !isAutoDraftEnabled

    // The start is inclusive and the end exclusive: with startsAt 09:00 and endsAt 17:00, the
    // subscription is active at 09:00 but not at 17:00. Auto-draft is not checked, so a cancelled
    // subscription stays active until endsAt.
    val isActive: Boolean
        get() = Date().let { now -> !startsAt.after(now) && endsAt.after(now) }

    // The start must be strictly after now, so at startsAt itself isActive takes over.
    val isUpcoming: Boolean
        get() = startsAt.after(Date())

    // At endsAt itself this turns true, the same instant isActive turns false.
    val isExpired: Boolean
        get() = !endsAt.after(Date())

    /** The parker may switch this subscription to another rate. */
    val isCanChanged: Boolean
        get() = allowParkersToChange == true

    /** Length of the current period in minutes. */
    val duration: Long
        get() = TimeUnit.MILLISECONDS.toMinutes(endsAt.time - startsAt.time)

    /** Gson wrapper of one subscription under "subscription". */
    data class SingleHolder(
        @SerializedName("subscription")
        val subscription: Subscription
    )

    /** Gson wrapper of a list of subscriptions under "subscriptions". */
    data class MultipleHolder(
        @SerializedName("subscriptions")
        val subscriptions: List<Subscription>
    )
}
