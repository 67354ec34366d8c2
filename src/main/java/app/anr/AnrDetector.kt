/*
 * Checks the system's list of processes in an error state every 500 ms on one background thread.
 * When this app's own process is not responding, it captures the main thread's stack and saves it
 * as an ANR report. schedule starts the repeating CheckTask, which fetches the ActivityManager and
 * hands it to checkForAnr. lastStack is shared across runs and suppresses a second report for an
 * unchanged stack. Throwables go to BelveRa.recordCrash and do not escape.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.facebook.FacebookSdk
import belvera.BelveRa
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrDetector {
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    // stack of the last recorded ANR, so the same one is not recorded twice
    private var lastStack: String? = ""
    private val currentUid = Process.myUid()

    private object CheckTask : Runnable {
        override fun run() {
            if (BelveRa.isIgnored(this)) return

            // Everything is caught here because a repeating task that throws would not be run
            // again by the executor.
            try {
                val actManager =
                    FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE)
                            as ActivityManager
                checkForAnr(actManager)
            } catch (e: Exception) {
                // swallowed
            } catch (e: Throwable) {
                BelveRa.recordCrash(e, this)
            }
        }
    }

    private val task: Runnable = CheckTask

    @JvmStatic
    @VisibleForTesting
    fun schedule() {
        if (BelveRa.isIgnored(AnrDetector::class.java)) return

        try {
            // There is no initial delay, then one run every 500 ms on the executor's single
            // thread, so runs never overlap; each call to schedule adds another repeating run.
            executor.scheduleAtFixedRate(task, 0, 500, TimeUnit.MILLISECONDS)
        } catch (e: Throwable) {
            BelveRa.recordCrash(e, AnrDetector::class.java)
        }
    }

    @JvmStatic
    @VisibleForTesting
    fun checkForAnr(manager: ActivityManager?) {
        if (BelveRa.isIgnored(AnrDetector::class.java)) return

        try {
            val processes = manager?.processesInErrorState
            // A null list means no process is currently in an error state.
            if (processes == null) return

            for (process in processes) {
                if (process.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                    continue
                }

                if (process.uid != currentUid) {
                    continue
                }

                val looper = Looper.getMainLooper()
                val mainThread = looper.thread

                val stack = InstrumentUtility.getStackTrace(mainThread)

                // This runs before the SDK check, and lastStack changes only when a report is
                // made: a stack seen again at the next check 500 ms later is skipped.
                if (stack == lastStack) {
                    continue
                }
                if (!InstrumentUtility.isSDKRelatedThread(mainThread)) {
                    continue
                }

                lastStack = stack

                val builder = InstrumentData.Builder
                val report = builder.build(process.shortMsg, stack)

                report.save()
            }
        } catch (e: Throwable) {
            BelveRa.recordCrash(e, AnrDetector::class.java)
        }
    }
}
