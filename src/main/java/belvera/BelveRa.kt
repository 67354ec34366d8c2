package belvera

import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import api.Api
import api.ErrorLogger
import com.facebook.j_2
import java.util.Collections
import java.util.WeakHashMap

object BelveRa {

    private var enabled = false

    // Objects whose code has crashed; held weakly so they can still be collected
    private val ignoredObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun recordCrash(throwable: Throwable, context: Any) {
        // Until enable() is called, crashes are neither recorded nor reported.
        if (!enabled) return

        // The context is marked before reporting, so isIgnored holds even if logging or reporting
        // throws.
        ignoredObjects.add(context)

        if(j_2.j()) {
            ErrorLogger.log(throwable)
            Api.Reporter.create(throwable, Api.PromoCodeRequest.CrashShield).report()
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
            // Posting defers the throw until the main looper runs it, so the crash surfaces on the
            // main thread.
            Handler(Looper.getMainLooper()).post { throw RuntimeException(throwable) }
        }
    }
}
