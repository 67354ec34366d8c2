/*
 * Builds the JSON body for activating a group subscription: a wallet-credit flag plus the vehicle
 * ids and an optional card id.
 */
package api.requests

import com.google.gson.annotations.SerializedName

data class ActivateGroupSubBody(
    @SerializedName("apply_wallet_credit")
    val applyWallet: Boolean,
    @SerializedName("subscription")
    val subscription: Subscription
) {
    data class Subscription(
        @SerializedName("vehicle_ids")
        val vehiclesIds: List<Int>,
        @SerializedName("card_id")
        val cardId: Int?
    )
}
