/*
 * Handles the confirm step of the extend-session notification. It first rebuilds the notifier for
 * the notification id and stores the cost and rate carried by the intent. Then it either returns
 * to the rate list or starts the payment. The payment looks up the parking time by order number,
 * then calls extendParkingTime with that session's first vehicle, payment card and the rate's
 * duration. Both calls run on the io scheduler. goAsync keeps the broadcast alive until that
 * single finishes, whether it succeeds or fails.
 */
package io.brasazo.premiumparking.notification.extend_session

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import api.requests.PaymentToken
import app.notification.ExtendSessionNotifier
import app.parking.api.ParkingApi
import app.parking.data.ParkingTimeRepository
import app.sessions.CreateSessionRequestBody
import io.brasazo.premiumparking.api.models.DurationRate
import io.brasazo.premiumparking.api.models.ParkingCost
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import timber.log.Timber

/**
 * The confirm step of the extend-session notification. "Go back" shows the rates again; "Ok" and
 * "Retry" pay the chosen rate with the card the session was paid with, then show the outcome.
 */
class PaySessionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A missing notificationId extra reads as 0.
        val notifier = ExtendSessionNotifier.forNotificationId(intent.getIntExtra("notificationId", 0))
        // The application context outlives this receiver, which matters because the notifier is
        // still used after onReceive returns.
        notifier.setContext(context.applicationContext)
        // The retry button carries no cost: the one priced before stays.
        (intent.getSerializableExtra("parkingCost") as? ParkingCost)?.let { notifier.setParkingCost(it) }
        // Without a rate the receiver does nothing more: no notification is shown and nothing is
        // paid.
        val rate = intent.getSerializableExtra("selectedRate") as? DurationRate ?: return
        notifier.setSelectedRate(rate)
        // A missing confirmed extra counts as false, so the intent is treated as "Go back".
        if (!intent.getBooleanExtra("confirmed", false)) {
            notifier.showRatesNotification()
            return
        }
        // The loading notification is shown before any network work, so the user sees progress
        // while the lookup and payment run.
        notifier.showLoadingNotification()

        // These delegates resolve DI only on the confirmed path.
        val di: DI by closestDI(context)
        val api: ParkingApi by di.instance()
        val parkingTimeRepository: ParkingTimeRepository by di.instance()
        // goAsync must be called before onReceive returns. pending.finish in doFinally releases it
        // after either outcome.
        val pending = goAsync()
        // A missing orderNumber reads as 0, and a null paymentMethodId is sent as card id 0.
        parkingTimeRepository.getByOrderNumber(intent.getIntExtra("orderNumber", 0))
            .flatMap { parkingTime ->
                api.extendParkingTime(
                    parkingTime.parkingTimeId.toLong(),
                    CreateSessionRequestBody(
                        vehicleId = parkingTime.firstVehicle.vehicleId.toLong(),
                        payment = PaymentToken.createWithCardId(parkingTime.payment.paymentMethodId ?: 0L),
                        duration = rate.duration.toInt()
                    )
                )
            }
            .subscribeOn(Schedulers.io())
            .doFinally { pending.finish() }
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    notifier.showErrorNotification()
                },
                onSuccess = { notifier.showCompleteNotification() }
            )
    }
}
