package io.brasazo.premiumparking.api.models.enums

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The kinds of parking time. [value] is the entity type string the server uses ("Session", ...);
 * Room stores the constant's name.
 */
enum class ParkingTimeType(val value: String) : Parcelable {
    @SerializedName("Session")
    SESSION("Session"),

    @SerializedName("Reservation")
    RESERVATION("Reservation"),

    @SerializedName("Subscription")
    SUBSCRIPTION("Subscription"),

    @SerializedName("GroupSubscription")
    GROUP_SUBSCRIPTION("GroupSubscription");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParkingTimeType> {
            override fun createFromParcel(source: Parcel): ParkingTimeType = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<ParkingTimeType?> = arrayOfNulls(size)
        }
    }
}

val ParkingTimeType.isSession: Boolean
    get() = this == ParkingTimeType.SESSION

val ParkingTimeType.isReservation: Boolean
    get() = this == ParkingTimeType.RESERVATION

/**
 * Products are bought as group subscriptions.
 */
fun ParkingTimeType.isProduct(): Boolean = this == ParkingTimeType.GROUP_SUBSCRIPTION
