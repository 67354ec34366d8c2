/*
 * Sends the six parking-time notification switches, email and push for start, end and expiry, as
 * 0/1 integers nested under "profile" and then "notifications". Callers can pass booleans through
 * the secondary constructor, which converts each flag to an integer. That way the JSON always
 * holds 1 or 0 instead of true/false.
 */
package api.requests

import com.google.gson.annotations.SerializedName

/**
 * This becomes updated-notification fields on profile
 */
data class UpdateProfileNotificationsBody(
    @SerializedName("profile")
    val profile: ProfileNotificationBody
) {
    /**
     * This is the middle level of nesting, which puts the flags under the "notifications" key.
     */
    data class ProfileNotificationBody(
        @SerializedName("notifications")
        val notifications: NotificationBody
    ) {
        /**
         * The property names differ from the JSON keys. For example, `sessionStartEmail` is sent
         * as "parking_time_started" and `sessionStartPushes` as "parking_time_started_pushes".
         */
        data class NotificationBody(
            @SerializedName("parking_time_started")
            val sessionStartEmail: Int,
            @SerializedName("parking_time_ended")
            val sessionEndEmail: Int,
            @SerializedName("parking_time_expire")
            val sessionExpiryEmail: Int,
            @SerializedName("parking_time_started_pushes")
            val sessionStartPushes: Int,
            @SerializedName("parking_time_ended_pushes")
            val sessionEndPushes: Int,
            @SerializedName("parking_time_expire_pushes")
            val sessionExpirePushes: Int,
        ) {
            /**
             * Each boolean maps to 1 when true and 0 when false. For example, (true, false, true,
             * false, false, true) becomes 1, 0, 1, 0, 0, 1.
             */
            constructor(
                sessionStartEmail: Boolean,
                sessionEndEmail: Boolean,
                sessionExpiryEmail: Boolean,
                sessionStartPushes: Boolean,
                sessionEndPushes: Boolean,
                sessionExpirePushes: Boolean
            ) : this(
                sessionStartEmail = if (sessionStartEmail) 1 else 0,
                sessionEndEmail = if (sessionEndEmail) 1 else 0,
                sessionExpiryEmail = if (sessionExpiryEmail) 1 else 0,
                sessionStartPushes = if (sessionStartPushes) 1 else 0,
                sessionEndPushes = if (sessionEndPushes) 1 else 0,
                sessionExpirePushes = if (sessionExpirePushes) 1 else 0
            )
        }
    }
}
