package app.dto

import com.google.gson.annotations.SerializedName
import io.brasazo.premiumparking.api.room.entity.ParkingTime

/**
 * The REST answer that carries one parking time (v1/parkings/{order_number}, discounts, floors,
 * collection vehicles).
 */
class ParkingTimeResponse(
    @SerializedName("parking_time")
    val parkingTime: ParkingTime
)
