/*
 * Binds JsonConverter to LocationList without defining any TypeConverter methods of its own.
 */
package app.room.converter

import io.brasazo.premiumparking.api.models.lists.LocationList

class LocationListConverter : JsonConverter<LocationList>()
