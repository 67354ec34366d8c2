/*
 * Holds the JSON body for creating a parking session: Gson writes each property under its
 * snake_case key, and only vehicleId and payment have no default.
 */
package app.sessions

import api.requests.PaymentToken
import com.google.gson.annotations.SerializedName
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType

/**
 * category and paymentMethodType default to values read from payment, which works because Kotlin
 * evaluates defaults left to right once payment is set; parkingTimeType defaults to SESSION and
 * source to "Android".
 */
data class CreateSessionRequestBody constructor(
    @SerializedName("location_id") val locationId: Long? = null,
    @SerializedName("vehicle_id") val vehicleId: Long,
    @SerializedName("parking_time_rate_id") val rateId: Long? = null,
    @SerializedName("promo_code") val promoCode: String? = null,
    @SerializedName("payment_method") val payment: PaymentToken,
    @SerializedName("category") val category: String = payment.paymentCategory,
    @SerializedName("parking_time_type") val parkingTimeType: ParkingTimeType = ParkingTimeType.SESSION,
    @SerializedName("ends_at") val endsAt: Long? = null,
    @SerializedName("minutes") val duration: Int? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("rate_group_id") val rateGroupId: Int? = null,
    @SerializedName("apply_wallet_credit") val applyWalletPayment: Boolean? = null,
    @SerializedName("payment_method_type") val paymentMethodType: String = payment.paymentMethodType.rawValue,
    @SerializedName("source") val source: String = "Android"
)
