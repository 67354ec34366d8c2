package app.events

import io.brasazo.premiumparking.api.room.entity.Location

/** A location was chosen (e.g. from the occupancy message); the location screen shows it. */
data class LocationSelectedEvent(val location: Location)
