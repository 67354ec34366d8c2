/*
 * Shows an extend-session notification for a parking session, using inputs passed through
 * WorkManager. enqueue3 packs the notification id, session id, order number, title, message and
 * push type into input data and schedules a one-time request that needs a network connection.
 * doWork reads these values back and fetches the parking time by order number. It stores the
 * result, records its location name on the notifier, then zips in the location and its blackouts.
 * If every check passes it offers only the rates that are clear of blackouts; any failed check or
 * error shows the plain notification instead. The fields below are filled by loadInputData and
 * read later in the Rx callbacks, so it must run before the chain is subscribed.
 */
package io.brasazo.premiumparking.workers

import android.content.Context
import android.content.Intent
import analytics.AnalyticsTracker
import analytics.BackStackIntents
import analytics.ErrorHandler
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import logging.Logger2
import app.dto.ParkingTimeResponse
import app.notification.ExtendSessionNotifier
import app.notifications.PushEventType
import app.parking.api.ParkingApi
import app.parking.data.LocationRepository
import app.parking.data.ParkingTimeRepository
import io.brasazo.premiumparking.api.models.Blackout
import io.brasazo.premiumparking.api.models.DurationRate
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Date
import java.util.concurrent.TimeUnit
import messaging.NotificationHelper
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import tuples.Triplet

class LoadRatesSessionWorker(appContext: Context, params: WorkerParameters) :
    Worker(appContext, params), DIAware {

    /**
     * These values are overwritten by loadInputData on every run; -1 and the empty string serve as
     * "missing" markers there.
     */
    private var notificationId: Int = 0
    private var sessionId: Long = 0
    private var orderNumber: Int = 0
    private var title: String = ""
    private var message: String = ""
    private var pushType: PushEventType? = null

    private val api: ParkingApi by instance()
    private val parkingRepository: ParkingTimeRepository by instance()
    private val locationRepository: LocationRepository by instance()
    /**
     * Kept so onStopped can dispose the running chain.
     */
    private var subscription: Disposable? = null

    // Rate options offered in the extend-session notification
    private val rates: ArrayList<DurationRate> by lazy {
        // All rates start at the same moment, so a longer rate overlaps a blackout whenever a
        // shorter one does. Keeping durations ascending makes the prefix taken by subList(0,
        // index) in doWork exactly the rates that end before the blackout.
        arrayListOf(
            DurationRate("1 hour", 60),
            DurationRate("2 hours", 120),
            DurationRate("3 hours", 180)
        )
    }

    override val di: DI by closestDI(appContext)

    private fun showNotification(
        context: Context,
        title: String?,
        message: String?,
        pushType: PushEventType?,
        sessionId: Long,
        orderNumber: Int
    ) {
        val intent = BackStackIntents.createSplashIntent(context, sessionId, orderNumber, pushType)
        // FLAG_ACTIVITY_CLEAR_TASK clears any existing task for the launched activity before it
        // starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // A time-based action makes intents built at different moments differ under
        // Intent.filterEquals, even when their extras are the same.
        intent.action = System.currentTimeMillis().toString()
        // A null title or message becomes an empty string, and a null push type falls back to
        // OTHER.
        NotificationHelper.showNotification(
            context,
            intent,
            title ?: "",
            message ?: "",
            pushType ?: PushEventType.OTHER
        )
    }

    private fun createLocationTrackingMapper(): Function<ParkingTime, ParkingTime> {
        return Function { parkingTime ->
            trackLocation(parkingTime)
        }
    }

    /**
     * Only a side effect: it hands the location name to the notifier keyed by notificationId, and
     * returns the same object so it fits in the map chain.
     */
    private fun trackLocation(time: ParkingTime): ParkingTime {
        ExtendSessionNotifier.forNotificationId(notificationId).setParkingName(time.locationName)
        return time
    }

    /**
     * True only when the parking time exists, its payment method type is exactly "Card", and its
     * method id is neither null nor 0.
     */
    private fun isCardPayment(parkingTime: ParkingTime?): Boolean {
        return !(parkingTime == null ||
                parkingTime.payment.paymentMethodType != "Card" ||
                parkingTime.payment.paymentMethodId == null ||
                parkingTime.payment.paymentMethodId == 0L)
    }

    private fun unwrapTime(parkingTimeResponse: app.dto.ParkingTimeResponse): ParkingTime {
        return parkingTimeResponse.parkingTime
    }

    /**
     * Runs before the location lookups, so the record is stored even if those lookups later fail.
     */
    private fun saveParkingTime(t: ParkingTime): ParkingTime {
        parkingRepository.insert(t)
        return t
    }

    /**
     * Both lookups use the location id as a string. zip emits only once all three sources succeed;
     * an error from either lookup fails the whole Single and leads to onError in doWork.
     */
    private fun zipLocationDetails(parkingTime: ParkingTime): Single<Triplet<Location?, List<Blackout>?, ParkingTime?>> {
        return Single.zip(
            locationRepository.getLocationBySlug(parkingTime.locationId.toString()),
            locationRepository.getBlackouts(parkingTime.locationId.toString()),
            Single.just(parkingTime),
            Triplet.zipper()
        )
    }

    /**
     * Returns the index of the first rate whose window from startStay overlaps a session blackout,
     * or rates.size when none does. The window starts at the expiry time, or 15 minutes from now
     * when that is null. Example: expiry 10:00 and a blackout from 11:30 to 12:00. The 1-hour
     * window ends at 11:00 and does not overlap; the 2-hour window ends at 12:00 and does, so the
     * result is 1.
     */
    private fun computeBlockedRateIndex(list: List<Blackout>?, date: Date?): Int {
        val startStay = date ?: Date(
            System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(15)
        )

        if (list != null && list.isNotEmpty()) {
            for (blackout in list) {
                // Blackouts with no start or end are skipped rather than treated as unbounded.
                val blkoutEnds = blackout.ends ?: continue
                val blkoutStarts = blackout.starts ?: continue

                for (i in rates.indices) {
                    val rateStart = startStay.time
                    val rateEnd = rateStart + TimeUnit.MINUTES.toMillis((rates)[i].duration.toLong())

                    // Both comparisons are strict. A blackout that starts exactly at rateEnd, or
                    // ends exactly at startStay, does not block the rate.
                    if (blkoutEnds.after(startStay) && blkoutStarts.before(Date(rateEnd))
                        && blackout.isForSession == true
                    ) {
                        return i
                    }
                }
            }
        }

        return (rates).size
    }

    /**
     * Returns false when any number is still -1 or any string is empty. This means a real value of
     * -1 or an empty title also fails. pushType is parsed even when its string is empty.
     */
    private fun loadInputData(): Boolean {
        notificationId = inputData.getInt(NOTIFICATION_ID_ATTR, -1)
        sessionId = inputData.getLong(SESSION_ID_ATTR, -1)
        orderNumber = inputData.getInt(ORDER_NUMBER_ATTR, -1)
        title = inputData.getString(TITLE_ATTR) ?: ""
        message = inputData.getString(MESSAGE_ATTR) ?: ""
        val pushTypeStr: String = inputData.getString(PUSH_TYPE_ATTR) ?: ""
        pushType = PushEventType.fromString(pushTypeStr)
        return notificationId != -1 &&
                sessionId != -1L &&
                orderNumber != -1 &&
                title != "" &&
                message != "" &&
                pushTypeStr != ""
    }

    override fun doWork(): Result {
        // Incomplete input ends the work as failed, without a network call or a notification.
        return if (loadInputData()) {
            AnalyticsTracker.trackSimpleEvent("EXT_FROM_NOTIFICATION_LOAD_RATES")

            subscription =
                api
                    .getParkingTime(orderNumber)
                    .map { unwrapTime(it) }
                    .map { saveParkingTime(it) }
                    .map(createLocationTrackingMapper())
                    .flatMap { zipLocationDetails(it) }
                    .subscribeBy(
                        onError = {
                            Logger2.error(it)
                            ErrorHandler.recordCrash(it)
                            showNotification(
                                applicationContext,
                                title,
                                message,
                                pushType,
                                sessionId,
                                orderNumber
                            )
                        },
                        onSuccess = { (location, blackouts, parkingTime) ->

                            if (location == null || !location.isAllowsDurations || parkingTime?.isEndless == true) {
                                // Falls back to the plain notification when the location is
                                // missing, does not allow durations, or the session is endless.
                                showNotification(
                                    applicationContext,
                                    title,
                                    message,
                                    pushType,
                                    sessionId,
                                    orderNumber
                                )
                            } else {

                                val blockedRateindex =
                                    computeBlockedRateIndex(blackouts, parkingTime?.expires)
                                // Index 0 means even the shortest rate overlaps a blackout, so
                                // there is nothing to offer.
                                val hideRates = blockedRateindex == 0

                                if (hideRates || !isCardPayment(parkingTime)) {
                                    showNotification(
                                        applicationContext,
                                        title,
                                        message,
                                        pushType,
                                        sessionId,
                                        orderNumber
                                    )
                                } else {
                                    // This is the same notifier that trackLocation gave the
                                    // parking name to earlier in the chain.
                                    val notifier = ExtendSessionNotifier.forNotificationId(notificationId)

                                    notifier.setContext(applicationContext)
                                    notifier.setTitle(title)
                                    notifier.setSubtitle(message)
                                    // subList returns a view backed by rates, not a copy.
                                    notifier.setRates(rates.subList(0, blockedRateindex))
                                    notifier.setSessionId(sessionId)

                                    notifier.setOrderNumber(orderNumber)
                                    notifier.setPushType(pushType)
                                    notifier.setTimestamp(location.locationID.toLong())

                                    notifier.showRatesNotification()
                                }
                            }
                        }
                    )

            // Success is returned as soon as the chain is subscribed. Request or lookup errors are
            // logged in onError and fall back to the plain notification, and never make WorkManager retry.
            Result.success()
        } else {
            Result.failure()
        }
    }

    override fun onStopped() {
        // Disposing cancels the pending request so no notification is shown after WorkManager
        // stops the worker.
        super.onStopped()
        subscription?.dispose()
    }

    companion object {

        private const val NOTIFICATION_ID_ATTR = "notification_id"
        private const val ORDER_NUMBER_ATTR = "order_number"
        private const val SESSION_ID_ATTR = "session_id"
        private const val TITLE_ATTR = "title"
        private const val MESSAGE_ATTR = "message"
        private const val PUSH_TYPE_ATTR = "push_type"
        private const val WORK_LOAD_RATES_SESSION = "WORK_LOAD_RATES_SESSION"

        /**
         * Each call enqueues a new independent request rather than unique work. The shared tag
         * lets all such requests be found or cancelled together.
         */
        fun enqueue3(
            context: Context,
            notificationId: Int,
            sessionId: Long,
            title: String,
            message: String,
            pushType: String,
            orderNumber: Int
        ) {

            val data = workDataOf(
                NOTIFICATION_ID_ATTR to notificationId,
                SESSION_ID_ATTR to sessionId,
                ORDER_NUMBER_ATTR to orderNumber,
                TITLE_ATTR to title,
                MESSAGE_ATTR to message,
                PUSH_TYPE_ATTR to pushType
            )

            // WorkManager holds the request until a network connection is available, since doWork
            // calls the API right away.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val request: OneTimeWorkRequest = OneTimeWorkRequestBuilder<LoadRatesSessionWorker>()
                .setInputData(data)
                .setConstraints(constraints)
                .addTag(WORK_LOAD_RATES_SESSION)
                .build()

            WorkManager.getInstance(context).enqueue(request)
        }

    }

}
