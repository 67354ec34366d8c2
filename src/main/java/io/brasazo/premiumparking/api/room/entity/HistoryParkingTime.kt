/*
 * Caches one parking-history entry as a Room row keyed by its order number, with the location and
 * rate embedded as prefixed columns of the same row. Each state flag is worked out on every read
 * by comparing the stored start, expiry and cancel dates with the current time. A cached row
 * therefore moves from upcoming to active to expired without being rewritten. The entity type
 * decides the kind flags, and the kind string marks endless sessions.
 */
package io.brasazo.premiumparking.api.room.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.api.models.lists.VehicleList
import java.io.Serializable
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * One entry of the parking history (sessions, reservations, subscriptions), cached in the order
 * the server listed them ([indexInResponse]).
 */
@Entity(tableName = "history_parking")
data class HistoryParkingTime(
    @PrimaryKey
    @ColumnInfo(name = "order_number_id")
    val orderNumber: Int,
    @ColumnInfo(name = "entity_id")
    val entityId: Int,
    @ColumnInfo(name = "entity_type")
    val type: ParkingTimeType,
    @ColumnInfo(name = "starts_at")
    val startsAt: Date,
    @ColumnInfo(name = "expires_at")
    val expiresAt: Date,
    @ColumnInfo(name = "cancelled_at")
    val cancelledAt: Date?,
    @Embedded(prefix = "location_")
    val location: Location?,
    @Embedded(prefix = "rate_")
    val rate: Rate?,
    @ColumnInfo(name = "vehicles")
    val vehicles: VehicleList?,
    @ColumnInfo(name = "kind")
    val kind: String?,
    @ColumnInfo(name = "debt_amount")
    val orderTotal: Float?,
    @ColumnInfo(name = "duration_text")
    val durationText: String?
) : Serializable {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; a copy starts back
     * at 0.
     */
    @ColumnInfo(name = "indexInResponse")
    var indexInResponse: Int = 0

    val isSession: Boolean
        get() = type == ParkingTimeType.SESSION

    val isReservation: Boolean
        get() = type == ParkingTimeType.RESERVATION

    /**
     * Group subscriptions count as subscriptions too.
     */
    val isSubscription: Boolean
        get() = type == ParkingTimeType.SUBSCRIPTION || type == ParkingTimeType.GROUP_SUBSCRIPTION

    /**
     * A start-stop session: it runs until the user stops it.
     */
    val isEndless: Boolean
        get() = kind.equals(ParkingTime.KIND_START_STOP, ignoreCase = true)

    /**
     * Started, not yet over and not cancelled.
     */
    val isActive: Boolean
        get() = cancelledAt == null && !startsAt.after(Date()) && expiresAt.after(Date())

    /**
     * A cancelled entry is never upcoming, even with a future start.
     */
    val isUpcoming: Boolean
        get() = cancelledAt == null && startsAt.after(Date())

    /**
     * Covers ended and cancelled entries: a reservation cancelled before its start is neither
     * active nor upcoming, so it reads as expired.
     */
    val isExpired: Boolean
        get() = !isActive && !isUpcoming

    /**
     * Length in minutes.
     */
    val duration: Long
        get() = TimeUnit.MILLISECONDS.toMinutes(expiresAt.time - startsAt.time)

    /**
     * Columns get the location_ prefix, so id becomes location_id and address becomes
     * location_address.
     */
    data class Location(
        @ColumnInfo(name = "id")
        val id: Int,
        @ColumnInfo(name = "friendly_name")
        val name: String?,
        @ColumnInfo(name = "address")
        val address: String?,
        @ColumnInfo(name = "market_tzinfo_name")
        val marketTimeZone: String?,
        @ColumnInfo(name = "update_vehicle_grace_period")
        val updateVehicleGracePeriod: Int?
    ) : Serializable

    /**
     * With the rate_ prefix this kind column becomes rate_kind, kept apart from the entry's own
     * kind column.
     */
    data class Rate(
        @ColumnInfo(name = "id")
        val id: Int,
        @ColumnInfo(name = "name")
        val name: String?,
        @ColumnInfo(name = "group_id")
        val rateGroupId: Int?,
        @ColumnInfo(name = "kind")
        val rateKind: String?
    ) : Serializable
}
