/*
 * Converts one parking-history GraphQL fragment into a HistoryParkingTime entity. Private helpers
 * handle the location, rate, time type and vehicles, and vehicle conversion is handed to the
 * injected VehicleMapper. mapParkingsHistory is the single public entry. The helpers hold no
 * state, so calls can run in any order.
 */
package io.brasazo.premiumparking.api.mapper.api

import app.extensions.parseIso8601Date
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.api.models.lists.VehicleList
import io.brasazo.premiumparking.api.room.entity.HistoryParkingTime
import java.util.Date
import parking.ParkingsHistoryGqlFragment

class ParkingsHistoryMapper(private val vehicleMapper: VehicleMapper) {
    /**
     * A missing address becomes an empty string rather than null.
     */
    private fun mapLocation(gqlHistoryLocation: ParkingsHistoryGqlFragment.Location) = HistoryParkingTime.Location(
        id = gqlHistoryLocation.id.toInt(),
        name = gqlHistoryLocation.friendly_name,
        address = gqlHistoryLocation.address ?: "",
        marketTimeZone = gqlHistoryLocation.market.tzinfo_name,
        updateVehicleGracePeriod = gqlHistoryLocation.update_vehicle_grace_period
    )


    /**
     * A null type string, or one that matches none of the four values, falls back to SESSION, so
     * the result is never null. A new ParkingTimeType constant needs its own branch here, or it
     * will read as SESSION.
     */
    private fun mapParkingTimeType(type: String?): ParkingTimeType =
        when (type) {
            ParkingTimeType.SESSION.value -> ParkingTimeType.SESSION
            ParkingTimeType.RESERVATION.value -> ParkingTimeType.RESERVATION
            ParkingTimeType.SUBSCRIPTION.value -> ParkingTimeType.SUBSCRIPTION
            ParkingTimeType.GROUP_SUBSCRIPTION.value -> ParkingTimeType.GROUP_SUBSCRIPTION
            else -> ParkingTimeType.SESSION
        }

    private fun mapRate(rate: ParkingsHistoryGqlFragment.Rate) =
        HistoryParkingTime.Rate(
            id = rate.id.toInt(),
            name = rate.name,
            rateGroupId = rate.rate_group_id,
            rateKind = rate.kind
        )

    /**
     * Each vehicle is converted through the shared VehicleMapper, and the results are copied into
     * a fresh VehicleList in the same order. An empty input yields an empty VehicleList.
     */
    private fun mapVehicles(vehicles: List<ParkingsHistoryGqlFragment.Vehicle>) =
        vehicles.map {
            vehicleMapper.mapVehicle(it.fragments.vehicleGqlFragment)
        }.let { mappedVehicles -> VehicleList().apply { addAll(mappedVehicles) } }

    /**
     * Start and expiry default to the current time when parsing yields null, but cancelledAt stays
     * null. An absent location, rate or vehicle list stays null rather than becoming empty.
     * orderTotal is taken from debt_amount converted to Float.
     */
    fun mapParkingsHistory(fragment: ParkingsHistoryGqlFragment) =
        HistoryParkingTime(
            orderNumber = fragment.order_number_id,
            entityId = fragment.entity_id,
            type = mapParkingTimeType(fragment.entity_type),
            startsAt = fragment.starts_at.toString().parseIso8601Date() ?: Date(),
            expiresAt = fragment.expires_at.toString().parseIso8601Date() ?: Date(),
            cancelledAt = fragment.cancelled_at.toString().parseIso8601Date(),
            location = fragment.location?.let { mapLocation(it) },
            rate = fragment.rate?.let { mapRate(it) },
            vehicles = fragment.vehicles?.let { mapVehicles(it) },
            kind = fragment.kind,
            orderTotal = fragment.debt_amount.toFloat(),
            durationText = fragment.duration_text,
        )

}
