package api.requests

import com.google.gson.annotations.SerializedName

/**
 * Body of PATCH v1/parkings/{order_number}/floors: the floor the car is parked on.
 */
class FloorUpdateRequest(
    @SerializedName("parking_time")
    val parkingSession: FloorUpdateData
) {
    class FloorUpdateData(
        @SerializedName("floor_name")
        val name: String
    )
}
