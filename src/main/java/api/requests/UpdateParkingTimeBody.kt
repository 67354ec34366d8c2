/*
 * Builds the body for changing parking time. The vehicle id list is nested under the
 * "parking_time" key.
 */
package api.requests

import com.google.gson.annotations.SerializedName

data class UpdateParkingTimeBody(
    @SerializedName("parking_time_type")
    val parkingTimeType: String,
    @SerializedName("parking_time")
    val vehicleHolder: UpdateVehiclesHolder
) {
    data class UpdateVehiclesHolder(
        @SerializedName("vehicle_ids")
        val vehiclesId: List<Int>
    )
}
