/*
 * createIntent packs the ids and the rate into extras under private keys, with the rate stored as
 * a Gson JSON string. onReceive reads them back under the same keys and passes them to
 * SelectRateWorker.enqueue. Because the keys are private, intents for this receiver come only from
 * createIntent.
 */
package io.brasazo.premiumparking.notification.extend_session

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import io.brasazo.premiumparking.api.models.DurationRate
import io.brasazo.premiumparking.workers.SelectRateWorker

/**
 * A rate button of the extend-session notification: SelectRateWorker prices the extension and
 * shows the confirm step.
 */
class SelectRateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Gson returns null for a null or empty string, so a missing rate extra ends here without
        // enqueuing work.
        val rate = Gson().fromJson(intent.getStringExtra(EXTRA_RATE), DurationRate::class.java) ?: return
        // Missing id extras read as 0. The argument order must match enqueue's parameter order.
        SelectRateWorker.enqueue(
            context,
            intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0),
            intent.getIntExtra(EXTRA_ORDER_NUMBER, 0),
            intent.getLongExtra(EXTRA_SESSION_ID, 0),
            intent.getLongExtra(EXTRA_LOCATION_ID, 0),
            rate
        )
    }

    companion object {
        private const val EXTRA_NOTIFICATION_ID = "notificationId"
        private const val EXTRA_ORDER_NUMBER = "orderNumber"
        private const val EXTRA_SESSION_ID = "sessionId"
        private const val EXTRA_LOCATION_ID = "locationId"
        /**
         * The rate is carried as JSON text rather than as a Serializable extra.
         */
        private const val EXTRA_RATE = "selectedRate"

        /** [locationId] is the session's location (the notifier keeps it as its timestamp). */
        @JvmStatic
        fun createIntent(
            context: Context,
            notificationId: Int,
            orderNumber: Int,
            sessionId: Long,
            locationId: Long,
            rate: DurationRate
        ): Intent = Intent(context, SelectRateReceiver::class.java)
            .putExtra(EXTRA_NOTIFICATION_ID, notificationId)
            .putExtra(EXTRA_ORDER_NUMBER, orderNumber)
            .putExtra(EXTRA_SESSION_ID, sessionId)
            .putExtra(EXTRA_LOCATION_ID, locationId)
            .putExtra(EXTRA_RATE, Gson().toJson(rate))
    }
}
