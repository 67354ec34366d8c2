/*
 * Lists the kinds of push notification event and converts incoming event strings into them.
 */
package app.notifications

enum class PushEventType {
    SESSION_STARTED,
    SESSION_EXPIRES_15_MINUTE,
    SESSION_EXPIRED,
    UNKNOWN_VEHICLE,
    VALIDATION_RECEIVED,
    OTHER,
    SUBSCRIPTION_STARTED,
    SUBSCRIPTION_UPCOMING_RENEWAL,
    SUBSCRIPTION_RENEW,
    SUBSCRIPTION_CANCELLED,
    SUBSCRIPTION_RENEW_FAILED,
    PRODUCT_CREATED,
    ENDLESS_REMINDER;

    /**
     * Groups the expired kind and the 15-minute warning kind; every other constant, including
     * OTHER, returns false.
     */
    fun isSessionEnding(): Boolean = this == SESSION_EXPIRED || this == SESSION_EXPIRES_15_MINUTE

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Session_started" or an empty string falls to
         * OTHER, and no string maps to OTHER directly. Note that "session_expires" maps to
         * SESSION_EXPIRES_15_MINUTE and "active_start_stop_session" maps to ENDLESS_REMINDER.
         */
        fun fromString(string: String): PushEventType = when (string) {
            "session_started" -> SESSION_STARTED
            "session_expires" -> SESSION_EXPIRES_15_MINUTE
            "session_expired" -> SESSION_EXPIRED
            "unknown_vehicle" -> UNKNOWN_VEHICLE
            "validation_received" -> VALIDATION_RECEIVED
            "subscription_started" -> SUBSCRIPTION_STARTED
            "subscription_upcoming_renewal" -> SUBSCRIPTION_UPCOMING_RENEWAL
            "subscription_renew" -> SUBSCRIPTION_RENEW
            "subscription_cancelled" -> SUBSCRIPTION_CANCELLED
            "subscription_renew_failed" -> SUBSCRIPTION_RENEW_FAILED
            "product_created" -> PRODUCT_CREATED
            "active_start_stop_session" -> ENDLESS_REMINDER
            else -> OTHER
        }
    }
}
