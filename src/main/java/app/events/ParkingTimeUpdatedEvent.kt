package app.events

import io.brasazo.premiumparking.api.room.entity.ParkingTime

/** A parking time was reloaded or changed; cards and lists showing it refresh. */
data class ParkingTimeUpdatedEvent(val parkingTime: ParkingTime)
