package api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of POST v1/subscriptions/{id}/receipt: where the receipt goes.
 */
class SubscriptionReceiptRequestBody(
    @SerializedName("to_email")
    val toEmail: String
)
