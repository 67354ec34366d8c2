/*
 * Holds the Gson-parsed reply to a password reset request: the name of the sending service and the
 * delay before another resend. Instances compare and hash by both fields.
 */
package app.dto

import com.google.gson.annotations.SerializedName

class ForgotPasswordHolder(
    @SerializedName("sending_service")
    val sendService: String,
    @SerializedName("next_resend_delay")
    val nextResendDelay: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForgotPasswordHolder) return false
        if (sendService != other.sendService) return false
        if (nextResendDelay != other.nextResendDelay) return false
        return true
    }

    override fun hashCode(): Int {
        var result = sendService.hashCode()
        // Folds the two field hashes together with the multiplier 31, so swapping the same values
        // between the fields gives a different hash.
        result = 31 * result + nextResendDelay.hashCode()
        return result
    }

    override fun toString(): String =
        "ForgotPasswordHolder(sendService=$sendService, nextResendDelay=$nextResendDelay)"
}
