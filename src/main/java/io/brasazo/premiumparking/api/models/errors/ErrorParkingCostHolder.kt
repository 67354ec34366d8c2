package io.brasazo.premiumparking.api.models.errors

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The error body of a refused parking cost: {"errors": {"code": ..., "message": ...}}.
 */
data class ErrorParkingCostHolder(
    @SerializedName("errors")
    val errors: ErrorList?
) {
    data class ErrorList(
        @SerializedName("code")
        val code: String?,
        @SerializedName("message")
        val message: String?
    ) : Serializable {
        /** The promo code is valid only for parking times up to some hours. */
        val isHoursLimitExceeded: Boolean
            get() = code == HOURS_LIMIT_EXCEEDED
    }

    companion object {
        const val HOURS_LIMIT_EXCEEDED = "promo_code_hours_limit_exceeded"

        /** Null when the body is not such an error. */
        fun parse(body: String?): ErrorParkingCostHolder? =
            try {
                body?.let { Gson().fromJson(it, ErrorParkingCostHolder::class.java) }
            } catch (e: Exception) {
                null
            }
    }
}
