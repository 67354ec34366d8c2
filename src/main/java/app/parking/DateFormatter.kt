/*
 * Turns Joda and java.util dates, durations and start–end ranges into display strings. The two
 * fixed patterns are built once as fields. The range methods build their patterns per call,
 * depending on whether start and end share a day of year or a year. Duration text comes from
 * TimeFormatter.
 */
package app.parking

import analytics.TimeFormatter
import app.util.pickFormatter
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import java.util.Date

class DateFormatter {

    private val dateTimeFormatter = DateTimeFormat.forPattern("MMM dd, hh:mmaa (z)")

    private val blackoutFormatter: DateTimeFormatter = DateTimeFormat.forPattern("MM/dd/yyyy hh:mm aa")

    fun formatDate(date: Date): String = blackoutFormatter.print(date.time)

    fun formatDateTime(date: DateTime, formatter: DateTimeFormatter = dateTimeFormatter): String {
        return formatter.print(date)
    }

    /**
     * The span is end minus start in milliseconds, so it is negative when end precedes start.
     */
    fun describeDuration(start: DateTime, end: DateTime): String {
        return TimeFormatter.formatDuration(end.millis - start.millis)
    }

    fun describeDurationShort(start: DateTime, end: DateTime): String {
        return TimeFormatter.formatDurationCompact(end.millis - start.millis)
    }

    fun formatRange(start: DateTime, end: DateTime): String {
        // Only dayOfYear is compared, so 5 Jan 2023 to 5 Jan 2024 counts as the same day and
        // prints "hh:mmaa, yyyy" of the end.
        val pattern = if (start.dayOfYear == end.dayOfYear) "hh:mmaa" else "MMM dd, hh:mmaa"
        return DateTimeFormat.forPattern(if (start.year != end.year) "$pattern, yyyy" else pattern).print(end)
    }

    fun formatRangeParts(
        start: DateTime,
        end: DateTime
    ): Pair<String, String> {
        val formatter = pickFormatter(start, end)
        val dateFormatter = DateTimeFormat.forPattern("MMM dd, hh:mmaa")
        val finishFormatter = DateTimeFormat.forPattern("hh:mmaa (z)")

        val sameDay = start.dayOfYear == end.dayOfYear

        val dateSection = dateFormatter.print(start)
        // A different day uses the formatter chosen by pickFormatter rather than the default field
        // pattern.
        val timeSection = if (sameDay) finishFormatter.print(end) else formatDateTime(end, formatter)
        return Pair(dateSection, timeSection)
    }
}
