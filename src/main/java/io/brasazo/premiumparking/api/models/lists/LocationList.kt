package io.brasazo.premiumparking.api.models.lists

import io.brasazo.premiumparking.api.room.entity.Location

/**
 * A list of locations in the form Room stores as one JSON column.
 */
class LocationList : ArrayList<Location>()
