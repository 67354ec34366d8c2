/*
 * Holds a process-wide flag that starts off; enable sets it and nothing here resets it.
 */
package app.restrict

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object DebugFlag {
    private var enabled: Boolean = false
    private val TAG: String? = DebugFlag::class.java.canonicalName

    @JvmStatic
    fun enable() {
        enabled = true
    }
}
