/*
 * Picks the first blackout that is flagged for sessions and under way at the given time, as its
 * display form; a null list, a null time or no match gives null.
 */
package app.parking2

import io.brasazo.premiumparking.api.models.Blackout
import org.joda.time.DateTime

class BlackoutChecker {

    fun findActiveBlackout(blackouts: List<Blackout>?, now: DateTime?): Blackout.Display? {
        return blackouts?.firstNotNullOfOrNull { blackout ->
            blackout.toActiveDisplay(now)
        }
    }

    private fun Blackout.toActiveDisplay(now: DateTime?): Blackout.Display? {
        val isSession = isForSession
        val blackoutName = name
        val blackoutStarts = starts
        val blackoutEnds = ends
        // Every field and now must be non-null and isForSession true, with now strictly between
        // starts and ends, so a blackout starting exactly at now is not yet active.
        val isActive = isSession != null && blackoutName != null && blackoutStarts != null &&
            blackoutEnds != null && now != null &&
            isSession && blackoutStarts.before(now.toDate()) &&
            blackoutEnds.after(now.toDate())

        return if (isActive) {
            Blackout.Display(
                name = blackoutName!!,
                starts = blackoutStarts!!,
                ends = blackoutEnds!!
            )
        } else {
            null
        }
    }
}
