package analytics

import android.app.Activity
import android.content.Intent

object LauncherChecker {

    /**
     * True when the launcher started [activity] on top of the app's task that already runs: the
     * task comes back as it was, so this extra start should end.
     */
    fun isLaunchedFromLauncher(activity: Activity): Boolean {
        val intent = activity.intent ?: return false
        return !activity.isTaskRoot &&
            intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            Intent.ACTION_MAIN == intent.action
    }
}
