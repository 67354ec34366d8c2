package app.events

import io.brasazo.premiumparking.api.room.entity.ParkingTime

/** A parking time with a promo code applied; the stopwatch screen saves it. */
data class ParkingTimeSelectedEvent(val parkingTime: ParkingTime)
