/*
 * Joda-Time helpers for moving to the start of a day, counting epoch minutes, labelling days and
 * converting time zones.
 */
package app.extensions

import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.joda.time.format.DateTimeFormat

internal fun DateTime.atFirstMinute(): DateTime {
    val dateTime = MutableDateTime(this)
    // Seconds and milliseconds are kept, so 14:35:20 becomes 00:01:20 on the same day.
    dateTime.hourOfDay = 0
    dateTime.minuteOfHour = 1
    return dateTime.toDateTime()
}

fun DateTime.toEpochMinutes(): Long {
    // Truncates: 119,999 ms gives 1 minute.
    return TimeUnit.MILLISECONDS.toMinutes(this.millis)
}

internal fun DateTime.formatDayLabel(): String {
    val timeFormatter = DateTimeFormat.forPattern("MMM dd")
    val now = DateTime.now()

    return if (now.year == this.year && this.dayOfYear == now.dayOfYear) {
        "Today"
    } else {
        timeFormatter.print(this)
    }
}

internal fun DateTime.inTimeZone(timeZone: String?): DateTime {
    // A null id yields the default zone. The instant stays the same and only the zone changes.
    val timeZoneId = DateTimeZone.forID(timeZone)
    return toDateTime(timeZoneId)
}
