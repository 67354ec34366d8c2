package io.brasazo.premiumparking.api.models.dto

import io.brasazo.premiumparking.api.room.entity.Subscription
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * What the wallet explainer tells about a subscription paid from the wallet: the next
 * [orderTotal] is taken from the wallet on [date].
 */
data class SubscriptionWalletExplainerDto(
    val rateName: String?,
    val locationName: String?,
    val date: String?,
    val orderTotal: Double
)

/**
 * The explainer of this subscription: its renewal at [Subscription.endsAt], in the market's time
 * zone.
 */
fun Subscription.createWalletExplainer() = SubscriptionWalletExplainerDto(
    rateName = reoccurringRateName,
    locationName = locationName,
    date = DateTimeFormat.forPattern("MMM d, yyyy")
        .print(DateTime(endsAt, marketTimeZone?.let { DateTimeZone.forID(it) } ?: DateTimeZone.getDefault())),
    orderTotal = orderTotal.toDouble()
)
