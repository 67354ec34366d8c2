/*
 * Forwards a click only when intervalMs or more have passed since the last forwarded click;
 * ignored taps do not restart the wait.
 */
package app.ui

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private var intervalMs: Int,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMs) {
            return
        }

        lastClickTime = SystemClock.elapsedRealtime()

        onSafeClick(v)
    }
}
