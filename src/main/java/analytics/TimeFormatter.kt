package analytics

import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.Hours

/** Durations as the screens show them: "1 day 2 hours 5 minutes", or compact "1d 2h 5m". */
object TimeFormatter {

    /**
     * Whole minutes since the epoch. The checkout keeps a duration as the DateTime at epoch plus
     * its length, so this gives the length in minutes; no duration counts as 0.
     */
    @JvmStatic
    fun toEpochMinutes(time: DateTime?): Long = TimeUnit.MILLISECONDS.toMinutes(time?.millis ?: 0L)

    /** Days, hours and minutes, each left out when 0; less than a minute is "0 minutes". */
    @JvmStatic
    fun formatDuration(millis: Long): String =
        parts(millis).joinToString(" ") { (value, unit) -> "$value $unit" + if (value == 1L) "" else "s" }
            .ifEmpty { "0 minutes" }

    /** The same parts as [formatDuration], written short: "1d 2h 5m"; less than a minute is "0m". */
    @JvmStatic
    fun formatDurationCompact(millis: Long): String =
        parts(millis).joinToString(" ") { (value, unit) -> "$value${unit.first()}" }.ifEmpty { "0m" }

    /** A count of minutes, written as [formatDuration] does. */
    @JvmStatic
    fun formatMinutes(minutes: Int): String = formatDuration(TimeUnit.MINUTES.toMillis(minutes.toLong()))

    /** Whole hours from [start] to [end]. */
    @JvmStatic
    fun hoursBetween(start: DateTime, end: DateTime): Int = Hours.hoursBetween(start, end).hours

    private fun parts(millis: Long): List<Pair<Long, String>> {
        val totalMinutes = TimeUnit.MILLISECONDS.toMinutes(millis.coerceAtLeast(0L))
        return listOf(
            totalMinutes / (24 * 60) to "day",
            totalMinutes / 60 % 24 to "hour",
            totalMinutes % 60 to "minute"
        ).filter { it.first > 0 }
    }
}
