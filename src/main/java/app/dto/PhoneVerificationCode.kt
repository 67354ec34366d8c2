/*
 * Carries the phone number that a verification code went to and the delay before another code can
 * be requested. Gson reads these from phone and next_resend_delay, and instances compare by both.
 */
package app.dto

import com.google.gson.annotations.SerializedName

class PhoneVerificationCode(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("next_resend_delay")
    val nextResendDelay: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneVerificationCode) return false
        if (phone != other.phone) return false
        if (nextResendDelay != other.nextResendDelay) return false
        return true
    }

    override fun hashCode(): Int {
        var result = phone.hashCode()
        // Long.hashCode folds the high and low 32 bits together, so every bit of the delay affects
        // the hash.
        result = 31 * result + nextResendDelay.hashCode()
        return result
    }

    override fun toString(): String =
        "PhoneVerificationCode(phone=$phone, nextResendDelay=$nextResendDelay)"
}
