package app.parking

import io.brasazo.premiumparking.api.room.entity.ParkingTime
import java.util.concurrent.TimeUnit

/**
 * Whole minutes the parking time runs: from its start (startsAt, or createdAt when it has none) to
 * its end; 0 when either is unknown.
 */
fun ParkingTime.duration(): Long {
    val start = startsAt ?: createdAt ?: return 0L
    val end = expires ?: return 0L
    return TimeUnit.MILLISECONDS.toMinutes(end.time - start.time)
}
