/*
 * Builds a partial profile update nested under "profile". It covers names, contact details and
 * password-change fields.
 */
package api.requests

import com.google.gson.annotations.SerializedName

data class UpdateProfileInfoBody(
    @SerializedName("profile")
    val profile: Profile
) {
    /**
     * Every field defaults to null, so callers set only what they change. Gson leaves null fields
     * out unless it is set to serialize nulls.
     */
    data class Profile(
        @SerializedName("first_name")
        val firstName: String? = null,
        @SerializedName("last_name")
        val lastName: String? = null,
        @SerializedName("email")
        val email: String? = null,
        @SerializedName("phone")
        val phone: String? = null,
        @SerializedName("current_password")
        val currentPassword: String? = null,
        @SerializedName("new_password")
        val newPassword: String? = null,
        @SerializedName("confirm_password")
        val confirmPassword: String? = null,
    )
}
