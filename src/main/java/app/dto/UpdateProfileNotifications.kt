/*
 * Data class sent or read through Gson, holding six nullable notification switches, email and push
 * for parking session start, end and expiry, each mapped to the snake_case JSON key in its
 * annotation and defaulting to false.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class UpdateProfileNotifications(
    @SerializedName("parking_time_started")
    var sessionStartEmail: Boolean? = false,

    @SerializedName("parking_time_ended")
    var sessionEndEmail: Boolean? = false,

    @SerializedName("parking_time_expire")
    var sessionExpiryEmail: Boolean? = false,

    @SerializedName("parking_time_started_pushes")
    var sessionStartPushes: Boolean? = false,

    @SerializedName("parking_time_ended_pushes")
    var sessionEndPushes: Boolean? = false,

    @SerializedName("parking_time_expire_pushes")
    var sessionExpirePushes: Boolean? = false,
)
