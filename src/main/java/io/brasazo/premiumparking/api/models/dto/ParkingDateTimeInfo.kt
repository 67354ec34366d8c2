package io.brasazo.premiumparking.api.models.dto

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * What a date/time picker edits: the arrival or the departure ([isArrival]) of a parking time of
 * [duration] ms, in the location's time zone, coloured with the location's accent colour.
 */
data class ParkingDateTimeInfo(
    val arrivalDate: DateTime,
    val departureDate: DateTime,
    val duration: Long = departureDate.millis - arrivalDate.millis,
    val isArrival: Boolean = true,
    val timeZone: String = DateTimeZone.getDefault().id,
    val accentColor: String = DEFAULT_ACCENT_COLOR
) {
    companion object {
        const val DEFAULT_ACCENT_COLOR = "#d3140c"
    }
}
