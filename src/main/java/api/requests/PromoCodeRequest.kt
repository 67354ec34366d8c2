package api.requests

import com.google.gson.annotations.SerializedName

/**
 * Body of POST v1/parking_times/{id}/discount: the promo code to apply and the kind of parking
 * time ("Session", "Reservation", ...) it is applied to.
 */
class PromoCodeRequest(
    @SerializedName("parking_time")
    val parkingTime: PromoCodeData,
    @SerializedName("parking_time_type")
    val parkingTimeType: String?
) {
    class PromoCodeData(
        @SerializedName("promo_code")
        val promoCode: String
    )
}
