package dates

import app.util.formatDate
import io.brasazo.premiumparking.api.room.entity.Subscription

/** When the subscription's period starts, in its market's time zone. */
fun startDate(subscription: Subscription): String = formatDate(subscription.startsAt, subscription.marketTimeZone)

/** When the subscription's period ends (it renews then, unless cancelled), in its market's time zone. */
fun renewDate(subscription: Subscription): String = formatDate(subscription.endsAt, subscription.marketTimeZone)
