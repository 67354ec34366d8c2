package app.util

import org.joda.time.DateTime

/**
 * A time that has already passed becomes now (in the same zone); a later one is kept. A
 * reservation window taken from an event cannot start in the past.
 */
fun DateTime.copyDateToNow(): DateTime {
    val now = DateTime.now(zone)
    return if (isBefore(now)) now else this
}
