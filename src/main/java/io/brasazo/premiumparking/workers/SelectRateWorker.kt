/*
 * Runs in the background after a rate is chosen from an extend-session notification. It decodes
 * the chosen rate, records an analytics event and asks the API what a session from now until now
 * plus the rate's duration would cost. It then shows a confirmation notification with the location
 * name and that cost. The companion's enqueue writes the input keys that doWork reads back, and
 * schedules one run that waits for a network connection.
 */
package io.brasazo.premiumparking.workers

import analytics.AnalyticsTracker
import analytics.ErrorHandler
import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.createDiDelegate
import app.extensions.millisToSeconds
import app.notification.ExtendSessionNotifier
import com.google.gson.Gson
import app.parking.api.ParkingApi as Api
import io.brasazo.premiumparking.api.models.DurationRate
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import app.parking.data.ParkingTimeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.concurrent.TimeUnit
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import timber.log.Timber

class SelectRateWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params), DIAware {
    override val di: DI by createDiDelegate()
    private val api: Api by instance()
    private val parkingTimeRepository: ParkingTimeRepository by instance()

    /**
     * The zero defaults apply when a key is absent, so the input must come from enqueue with the
     * same key names.
     */
    override suspend fun doWork(): Result {
        val notificationId = inputData.getInt("notificationId", 0)
        val orderNumber = inputData.getInt("orderNumber", 0)
        val sessionId = inputData.getLong("sessionId", 0)
        val locationId = inputData.getLong("locationId", 0)
        // Gson returns null here when the input string is missing, and the nullable rate is
        // handled further down.
        val rate = Gson().fromJson(
            inputData.getString("selectedRate"),
            DurationRate::class.java
        )
        AnalyticsTracker.trackSimpleEvent("EXT_FROM_NOTIF_SELECT_RATE")
        val notifier = ExtendSessionNotifier.forNotificationId(notificationId)
        // The rate is handed to the notifier before any network work, outside the try block.
        notifier.setSelectedRate(rate)

        // Any exception, including one from the cost or fetch calls, ends in failure without a
        // retry, so WorkManager does not run this request again.
        return try {
            withContext(Dispatchers.IO) {
                val parkingName = parkingTimeRepository.getSessionForLocation(sessionId)?.locationName
                val startTime = Date().time.millisToSeconds()
                // The minutes become milliseconds and then pass through the same millisToSeconds
                // conversion as startTime, so both ends share one unit; for example, a 30-minute
                // rate gives 1,800,000 ms before conversion. A null rate makes endTime equal
                // startTime.
                val endTime = startTime + TimeUnit.MINUTES.toMillis(rate?.duration ?: 0L).millisToSeconds()
                val cost = api.getParkingCostAsync(
                    null,
                    locationId,
                    ParkingTimeType.SESSION.value,
                    null,
                    startTime,
                    endTime,
                    null,
                    null,
                    false,
                    "card"
                )

                // Both branches set the name, then the cost, then show the confirmation, so the
                // notification is complete when it appears.
                if (parkingName != null) {
                    notifier.setParkingName(parkingName)
                    notifier.setParkingCost(cost)
                    notifier.showConfirmNotification()
                } else {
                    // Session is not stored locally yet: fetch it and cache it
                    api.fetchParking(orderNumber.toInt()).parkingTime.let {
                        parkingTimeRepository.insert(it)
                        notifier.setParkingName(it.locationName)
                        notifier.setParkingCost(cost)
                        notifier.showConfirmNotification()
                    }
                }
                // The value returned by withContext becomes the result of doWork.
                Result.success()
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            ErrorHandler.recordCrash(ex)
            Result.failure()
        }
    }

    companion object {
        /**
         * Data holds only primitives and strings, so the rate travels as JSON and is parsed back
         * with Gson in doWork.
         */
        fun enqueue(context: Context, notificationId: Int, orderNumber: Int, sessionId: Long, locationId: Long, selectedRate: DurationRate) {
            val inputData = workDataOf(
                "notificationId" to notificationId,
                "orderNumber" to orderNumber,
                "locationId" to locationId,
                "sessionId" to sessionId,
                "selectedRate" to Gson().toJson(selectedRate),
            )

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val request = OneTimeWorkRequestBuilder<SelectRateWorker>()
                .setInputData(inputData)
                .setConstraints(constraints)
                .build()
            WorkManager.getInstance(context).enqueue(request)
        }
    }
}
