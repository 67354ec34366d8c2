/*
 * Records crashes reported against objects and remembers those objects, so callers can check
 * isIgnored and skip them. Nothing is recorded until enable is called. When the Facebook SDK's
 * automatic event logging is on, the throwable is also analysed and saved as CrashShield data.
 */
package belvera

import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object BelveRa {

    private var enabled = false

    // Objects whose code has crashed; held weakly so they can still be collected
    private val ignoredObjects: MutableSet<Any> =
        Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun recordCrash(throwable: Throwable, context: Any) {
        // Before enable is called, the crash is dropped and the object is not marked.
        if (!enabled) return

        ignoredObjects.add(context)

        if(FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(throwable)
            InstrumentData.Builder.build(throwable, InstrumentData.Type.CrashShield).save()
        }

        rethrowOnMainThread(throwable)
    }

    @JvmStatic
    fun isIgnored(context: Any) = context in ignoredObjects

    @VisibleForTesting
    @JvmStatic
    fun isDebugMode() = false

    @VisibleForTesting
    @JvmStatic
    fun rethrowOnMainThread(throwable: Throwable) {
        if (isDebugMode()) {
            // The throwable is wrapped and posted to the main looper, so it is thrown on the main
            // thread after this call returns.
            Handler(Looper.getMainLooper()).post { throw RuntimeException(throwable) }
        }
    }
}
