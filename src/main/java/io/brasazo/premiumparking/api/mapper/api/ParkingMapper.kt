/*
 * Converts a parking mutation result into a Room ParkingTime entity. Purchase details and payment
 * method go to the two injected mappers, and timestamps are parsed from their text form. Location
 * name, address and market time zone are flattened from nested objects, and each vehicle becomes a
 * Vehicle in a VehicleList.
 */
package io.brasazo.premiumparking.api.mapper.api

import app.extensions.parseIso8601Date
import io.brasazo.premiumparking.api.models.lists.VehicleList
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.api.room.entity.Vehicle
import parking.ParkingGqlFragment

class ParkingMapper (
    private val purchaseDetailsMapper: PurchaseDetailsMapper,
    private val paymentMethodMapper: PaymentMethodMapper
) {

    fun mapParkingMutation(fragment: ParkingGqlFragment): ParkingTime {
        val parkingTime = ParkingTime()
        parkingTime.kind = fragment.kind
        // The nested purchase-details and payment-method fragments are mapped by the injected
        // mappers, so their rules live there.
        parkingTime.purchaseDetails = purchaseDetailsMapper.map(fragment.fragments.purchaseDetailsGqlFragment)
        parkingTime.paymentMethod = paymentMethodMapper.map(fragment.fragments.paymentMethodGqlFragment)
        // orderNumber is stored as Int, and rateAmount, below, as Float.
        parkingTime.orderNumber = fragment.orderNumberId.toInt()
        parkingTime.parkingTimeId = fragment.entityId
        parkingTime.locationId = fragment.locationId
        parkingTime.profileId = fragment.profileId
        parkingTime.type = fragment.entityType
        parkingTime.createdAt = (fragment.createdAt).toString().parseIso8601Date()
        parkingTime.startsAt = (fragment.startsAt).toString().parseIso8601Date()
        parkingTime.expires = (fragment.expiresAt).toString().parseIso8601Date()
        parkingTime.cancelled = fragment.cancelled
        parkingTime.floorName = fragment.floorName
        parkingTime.orderTotal = fragment.orderTotal
        parkingTime.promoCode = fragment.promoCode
        parkingTime.promoCodeProvider = fragment.promoCodeProvidedBy
        parkingTime.rateName = fragment.rateName
        parkingTime.rateGroupId = fragment.rateGroupId
        parkingTime.rateAmount = fragment.rateAmount.toFloat()
        parkingTime.refundedAmount = fragment.refundedAmount
        parkingTime.rateKind = fragment.rateKind
        parkingTime.validationPayerName = fragment.validationPayerName
        parkingTime.locationName = fragment.location.friendlyName
        parkingTime.locationAddress = fragment.location.address
        parkingTime.marketTimeZone = fragment.location.market.tzinfoName

        // Vehicles are collected in order into a fresh VehicleList, which replaces the entity's
        // list as a whole.
        val vehicles = VehicleList()
        fragment.vehicles.forEach {
            // Inside apply, it is the fragment vehicle and this is the new Vehicle, so type here
            // is the vehicle's body type, not parkingTime.type.
            Vehicle().apply {
                vehicleId = it.id.toInt()
                // A missing plate is stored as an empty string.
                licensePlate = it.licensePlate.orEmpty()
                make = it.make
                type = it.bodyType
                state = it.state

                vehicles.add(this)
            }
        }

        parkingTime.vehicles = vehicles
        return parkingTime
    }

}
