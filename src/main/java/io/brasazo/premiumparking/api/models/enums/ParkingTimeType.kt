package io.brasazo.premiumparking.api.models.enums

import com.google.gson.annotations.SerializedName

/**
 * The kinds of parking time. [value] is the entity type string the server uses ("Session", ...);
 * Room stores the constant's name.
 */
enum class ParkingTimeType(val value: String) {
    @SerializedName("Session")
    SESSION("Session"),

    @SerializedName("Reservation")
    RESERVATION("Reservation"),

    @SerializedName("Subscription")
    SUBSCRIPTION("Subscription"),

    @SerializedName("GroupSubscription")
    GROUP_SUBSCRIPTION("GroupSubscription")
}

val ParkingTimeType.isSession: Boolean
    get() = this == ParkingTimeType.SESSION

val ParkingTimeType.isReservation: Boolean
    get() = this == ParkingTimeType.RESERVATION

/**
 * Products are bought as group subscriptions.
 */
fun ParkingTimeType.isProduct(): Boolean = this == ParkingTimeType.GROUP_SUBSCRIPTION
