/*
 * Gson request body that carries the vehicle ids of a subscription.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class UpdateSubscriptionRequestBody(
    @SerializedName("vehicle_ids") val vehicleIds: List<Int>
)
