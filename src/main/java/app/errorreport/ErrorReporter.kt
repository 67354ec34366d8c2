/*
 * Saves error strings as report files and uploads stored reports to the Graph API under
 * "error_reports". Files in the instrument report directory whose names match the error-log
 * pattern are wrapped as ErrorReportData. Invalid reports are dropped, and the rest are sorted and
 * capped at 1000 per request. After a successful response, clear() is called on every collected
 * report.
 */
package app.errorreport

import com.facebook.internal.instrument.InstrumentUtility
import androidx.annotation.RestrictTo
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONArray
import org.json.JSONException
import com.facebook.internal.Utility
import com.facebook.internal.instrument.errorreport.ErrorReportData as ErrorReport
import java.io.File
import java.io.FilenameFilter

/**
 * Handles automatic persistence and sending of error reports.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object ErrorReporter {
    /**
     * Report file names must start with this prefix, followed by digits and then .json.
     */
    private const val ERROR_LOG_PREFIX = "error_log_"

    /**
     * Uploads the stored reports only when the SDK flag checked here is set.
     */
    @JvmStatic
     fun sendReportsIfEnabled() {
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            uploadErrorReports()
        }
    }

    @JvmStatic
    fun getReportFiles(): Array<File> {
        val dir = InstrumentUtility.getInstrumentReportDir()
        // A null directory yields an empty array, so an upload finds nothing to send.
        if (dir != null) {
            return dir.listFiles(ErrorLogFilter)
        }
        return emptyArray()
    }

    internal object ErrorLogFilter : FilenameFilter {
        override fun accept(dir: File, name: String): Boolean {
            // For example, error_log_42.json is accepted, while error_log_.json and
            // error_log_a.json are rejected because at least one digit is required.
            val pattern = String.format("^%s[0-9]+.json$", ERROR_LOG_PREFIX)

            return Regex(pattern).matches(name)
        }
    }

    @JvmStatic
    fun saveErrorReport(e: String) {
        try {
            // Any exception from building or saving the report is swallowed, so callers never see
            // a failure.
            ErrorReport(e).save()
        } catch (e: Exception) {
        }
    }

    internal object ReportAgeComparator : Comparator<ErrorReport> {
        override fun compare(lhs: ErrorReport, rhs: ErrorReport): Int {
            return lhs.compareTo(rhs)
        }
    }

    @JvmStatic
    fun uploadErrorReports() {
        // When data processing is restricted, nothing is read or sent.
        if (Utility.isDataProcessingRestricted) {
            return
        }

        val existingReports = getReportFiles()
        val allReports: MutableList<ErrorReport> = mutableListOf()
        for (report in existingReports) {
            val errorReport = ErrorReport(report)

            // Invalid reports are neither sent nor cleared.
            if (errorReport.isValid) {
                allReports.add(errorReport)
            }
        }

        // Sorted with compareTo before the cap, so the same reports are chosen each time.
        allReports.sortWith(ReportAgeComparator)

        var requestParameters = JSONArray()
        var validReportsCount = 0

        // With 1500 valid reports, the first 1000 in sorted order go into the request and the loop
        // then stops.
        val reportCountInARequest = 1000
        for (report in allReports) {
            if (validReportsCount < reportCountInARequest) {
                requestParameters.put(report)
                validReportsCount++
            } else {
                break
            }
        }

        InstrumentUtility.sendReports("error_reports", requestParameters, object : GraphRequest.Callback {
            override fun onCompleted(graphResponse: GraphResponse) {
                try {
                    // Reports are deleted only when the error is null and the response's success field
                    // is true. A JSONException leaves them on disk.
                    if (graphResponse.error == null) {
                        val responseObject = graphResponse.jsonObject
                        if (responseObject != null) {
                            // getBoolean throws JSONException when success is missing or not a
                            // boolean, and the catch below ignores it.
                            val success = responseObject.getBoolean("success")

                            if (success) {
                               allReports.forEach { it.clear() }
                            }
                        }
                    }
                } catch (e: JSONException) {
                }
            }
        })
    }
}
