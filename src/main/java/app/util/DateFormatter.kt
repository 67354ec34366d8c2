/*
 * Formats dates and ranges with Joda patterns after moving each date into the given zone; the year
 * is shown only when the compared dates fall in different years, and a same-day range shares one
 * date.
 */
@file:JvmName("DateFormatter")

package app.util

import android.content.Context
import app.extensions.inTimeZone
import io.brasazo.premiumparking.R
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * Joda formatters are immutable and thread-safe, so every call shares these.
 */
private val dateFormatter = DateTimeFormat.forPattern("MMM dd")
private val timeFormatter = DateTimeFormat.forPattern("hh:mmaa")
private val zoneFormatter = DateTimeFormat.forPattern("z")
private val dateTimeFormatter = DateTimeFormat.forPattern("MMM dd, hh:mmaa (z)")
private val dateTimeYearFormatter = DateTimeFormat.forPattern("MMM dd hh:mmaa, YYYY (z)")

fun formatDateRange(context: Context, startsAt: Date, expires: Date, timeZoneId: String?): String {
    return formatInterval(
        context = context,
        arrivalDate = DateTime(startsAt).inTimeZone(timeZoneId),
        departureDate = DateTime(expires).inTimeZone(timeZoneId)
    )
}

fun formatInterval(context: Context, arrivalDate: DateTime, departureDate: DateTime): String {
    val sameYear = arrivalDate.isSameYear(departureDate)
    // Same day needs both dayOfYear and year to match; the string resource then gets the date,
    // start time, end time and the departure zone.
    return if (arrivalDate.dayOfYear == departureDate.dayOfYear && sameYear) {
        context.getString(
            R.string.time_interval_format,
            dateFormatter.print(arrivalDate),
            timeFormatter.print(arrivalDate),
            timeFormatter.print(departureDate),
            zoneFormatter.print(departureDate)
        )
    } else {
        // Otherwise each end is printed in full, joined by a dash and a line break.
        val dtFormatter = if (sameYear) dateTimeFormatter else dateTimeYearFormatter
        "${dtFormatter.print(arrivalDate)} -\n${dtFormatter.print(departureDate)}"
    }
}

fun formatDate(date: Date, timeZoneId: String?): String {
    val dateTime = DateTime(date).inTimeZone(timeZoneId)
    // now uses the default zone; only its year matters, so a date in another year gets the year
    // pattern.
    val now = DateTime.now()
    val formatter = pickFormatter(now, dateTime)
    return formatter.print(dateTime)
}

fun DateTime.isSameYear(endTime: DateTime): Boolean {
    return year == endTime.year
}

/**
 * formatDate calls this with the current time first.
 */
fun pickFormatter(arrivalDate: DateTime, departureDate: DateTime): DateTimeFormatter {
    return if (arrivalDate.isSameYear(departureDate)) {
        dateTimeFormatter
    } else {
        dateTimeYearFormatter
    }
}
