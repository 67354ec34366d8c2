package app.events

import io.brasazo.premiumparking.api.room.entity.Location

/** The occupancy of a location changed after a purchase. */
data class OccupancyChangedEvent(val location: Location)
