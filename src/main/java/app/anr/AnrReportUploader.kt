/*
 * Starts ANR handling once per process: it uploads stored ANR reports when automatic app event
 * logging is enabled, then schedules AnrDetector, which writes the reports that later uploads
 * send. uploadReports loads the report files, keeps the valid ones, sorts them with
 * ReportComparator and sends up to five as a JSON array under "anr_reports". Errors go to
 * BelveRa.recordCrash.
 */
package app.anr

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.facebook.GraphRequest
import com.facebook.FacebookSdk
import com.facebook.GraphResponse
import belvera.BelveRa
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONException
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.Utility

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrReportUploader {
    /**
     * This flag is set by the first start call that gets past the BelveRa check. Later calls
     * return at once, so start runs the upload and AnrDetector.schedule at most once.
     */
    private val uploadStarted = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun start() {
        if (BelveRa.isIgnored(AnrReportUploader::class.java)) return

        try {
            if (uploadStarted.getAndSet(true)) {
                return
            }

            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                uploadReports()
            }
            // Detection is scheduled whether or not the upload ran.
            AnrDetector.schedule()
        } catch (e: Throwable) {
            BelveRa.recordCrash(e, AnrReportUploader::class.java)
        }
    }

    @JvmStatic
    @VisibleForTesting
    fun uploadReports() {
        if (BelveRa.isIgnored(AnrReportUploader::class.java)) return

        try {
            // When data processing is restricted, nothing is loaded or sent.
            if (Utility.isDataProcessingRestricted) {
                return
            }

            // Load the stored reports and send up to five valid ones, in comparator order
            val allFiles = InstrumentUtility.listAnrReportFiles().map {
                val builder = InstrumentData.Builder
                builder.load(it)
            }
            val validReports = allFiles.filter { it.isValid }
            val sorted = validReports.sortedWith(ReportComparator)
            val data = JSONArray()
            // Caps the batch: with 8 valid reports, indices 0 to 4 are sent; with 3, all three are
            // sent; with none, an empty array is passed to sendReports.
            for (i in 0 until min(sorted.size, 5)) {
                data.put(sorted[i])
            }
            InstrumentUtility.sendReports(
                "anr_reports",
                data,
                object : GraphRequest.Callback {
                    override fun onCompleted(response: GraphResponse) {
                        try {
                            if (response.error == null) {
                                val result = response.jsonObject
                                // getBoolean throws JSONException when "success" is missing or not
                                // a boolean; the exception is caught below and nothing is cleared.
                                if (result != null && result.getBoolean("success")) {
                                    for (report in sorted) {
                                        report.clear()
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            // swallow exception
                        }
                    }
                })
        } catch (e: Throwable) {
            BelveRa.recordCrash(e, AnrReportUploader::class.java)
        }
    }

    /**
     * Orders reports by InstrumentData's own compareTo, which decides which five come first.
     */
    private object ReportComparator : Comparator<InstrumentData> {
        override fun compare(o1: InstrumentData, o2: InstrumentData): Int {
            return o1.compareTo(o2)
        }
    }
}
