/*
 * Builds the JSON body for cancelling a subscription, carrying an optional cancellation reason.
 */
package api.requests

import com.google.gson.annotations.SerializedName

data class CancelSubscriptionRequestBody(
    @SerializedName("subscription")
    val subscription: Subscription?
) {
    data class Subscription(
        @SerializedName("cancellation_reason")
        val reason: String
    )
}
