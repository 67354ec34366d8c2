/*
 * Turns a millisecond duration into a per-second Observable of seconds, counting up or down, and
 * splits each second count into hours, minutes and seconds.
 */
package app.util

import app.extensions.millisToSeconds
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

fun Observable<Long>.toTimeParts(): Observable<Triple<Long, Long, Long>> {
    return map {
        splitSeconds(it)
    }
}

private fun splitSeconds(seconds: Long): Triple<Long, Long, Long> {
    // For example, 3725 gives (1, 2, 5); minutes drop whole hours.
    val hours = seconds / 60 / 60
    val minutes = seconds / 60 - hours * 60
    val remSeconds = seconds % 60
    return Triple(hours, minutes, remSeconds)
}

fun countUp(millis: Long): Observable<Long> {
    val initial = millis.millisToSeconds()
    // interval emits 0 at once, so the first value is the starting seconds.
    return Observable.interval(0, 1, TimeUnit.SECONDS)
        .map { addSeconds(initial, it) }

}

private fun addSeconds(initial: Long, diff: Long): Long {
    return initial + diff
}

private fun subtractSeconds(initial: Long, diff: Long): Long {
    return initial - diff
}

fun countDown(millis: Long): Observable<Long> {
    val initial = millis.millisToSeconds()
    return Observable.interval(0, 1, TimeUnit.SECONDS)
        .map {
            subtractSeconds(initial, it)
        }
        .takeUntil { isZero(it) }
}

private fun isZero(seconds: Long): Boolean {
    return seconds <= 0
}
