/*
 * Keeps a running launch count in a private preferences file and reports each new total; the first
 * call reads the missing key as 0 and stores 1.
 */
package analytics

import android.content.Context

/** Counts the app's launches and reports each count (APP_LAUNCH_COUNT). */
object LaunchTracker {

    private const val PREFERENCES = "launch_tracker"
    private const val LAUNCH_COUNT = "launch_count"

    fun recordLaunch(context: Context) {
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val count = preferences.getInt(LAUNCH_COUNT, 0) + 1
        preferences.edit().putInt(LAUNCH_COUNT, count).apply()
        AnalyticsTracker.trackLaunchCount(count)
    }
}
