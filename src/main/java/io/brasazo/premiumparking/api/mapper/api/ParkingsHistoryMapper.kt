package io.brasazo.premiumparking.api.mapper.api

import app.extensions.parseIso8601Date
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.api.models.lists.VehicleList
import io.brasazo.premiumparking.api.room.entity.HistoryParkingTime
import java.util.Date
import parking.ParkingsHistoryFragment

/**
 * Builds HistoryParkingTime entities from ParkingsHistoryFragment, handing each vehicle to the
 * injected VehicleMapper.
 */
class ParkingsHistoryMapper(private val vehicleMapper: VehicleMapper) {
    /**
     * A missing address or market name becomes an empty string rather than null.
     */
    private fun mapLocation(gqlHistoryLocation: ParkingsHistoryFragment.Location2) = HistoryParkingTime.Location(
        id = gqlHistoryLocation.id.toInt(),
        friendlyName = gqlHistoryLocation.friendlyName,
        address = gqlHistoryLocation.address ?: "",
        city = gqlHistoryLocation.market.name ?: "",
        gracePeriod = gqlHistoryLocation.updateVehicleGracePeriod
    )


    /**
     * A null or unrecognised type string falls back to SESSION, so a new server value never fails
     * the mapping.
     */
    private fun mapParkingTimeType(type: String?): ParkingTimeType =
        when (type) {
            ParkingTimeType.SESSION.value -> ParkingTimeType.SESSION
            ParkingTimeType.RESERVATION.value -> ParkingTimeType.RESERVATION
            ParkingTimeType.SUBSCRIPTION.value -> ParkingTimeType.SUBSCRIPTION
            ParkingTimeType.GROUP_SUBSCRIPTION.value -> ParkingTimeType.GROUP_SUBSCRIPTION
            else -> ParkingTimeType.SESSION
        }

    private fun mapRate(rate: ParkingsHistoryFragment.Rate2) =
        HistoryParkingTime.Rate(
            id = rate.id.toInt(),
            name = rate.name,
            rateGroupId = rate.rateGroupId,
            kind = rate.kind
        )

    /**
     * Keeps the input order and wraps the mapped vehicles in a VehicleList.
     */
    private fun mapVehicles(vehicles: List<ParkingsHistoryFragment.Vehicle2>) =
        vehicles.map {
            vehicleMapper.mapVehicle(it.fragments.vehicleFragment)
        }.let { mappedVehicles -> VehicleList().apply { addAll(mappedVehicles) } }

    /**
     * Location, rate and vehicles stay null when the fragment lacks them.
     */
    fun mapParkingsHistory(fragment: ParkingsHistoryFragment) =
        HistoryParkingTime(
            orderNumberId = fragment.orderNumberId,
            entityId = fragment.entityId,
            entityType = mapParkingTimeType(fragment.entityType),
            startsAt = fragment.startsAt.toString().parseIso8601Date() ?: Date(),
            expiresAt = fragment.expiresAt.toString().parseIso8601Date() ?: Date(),
            cancelledAt = fragment.cancelledAt.toString().parseIso8601Date(),
            location = fragment.location?.let { mapLocation(it) },
            rate = fragment.rate?.let { mapRate(it) },
            vehicles = fragment.vehicles?.let { mapVehicles(it) },
            kind = fragment.kind,
            debtAmount = fragment.debtAmount.toFloat(),
            durationText = fragment.durationText,
        )

}
