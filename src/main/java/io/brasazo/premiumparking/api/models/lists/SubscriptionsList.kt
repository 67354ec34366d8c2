package io.brasazo.premiumparking.api.models.lists

import io.brasazo.premiumparking.api.models.SerialParcelable
import io.brasazo.premiumparking.api.models.serialCreator
import io.brasazo.premiumparking.api.room.entity.Subscription

/**
 * The subscriptions a vehicle is registered to; Room stores it as one JSON column.
 */
class SubscriptionsList : ArrayList<Subscription>(), SerialParcelable {
    companion object {
        @JvmField
        val CREATOR = serialCreator<SubscriptionsList>()
    }
}
