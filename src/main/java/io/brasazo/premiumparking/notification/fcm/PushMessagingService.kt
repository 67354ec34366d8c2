package io.brasazo.premiumparking.notification.fcm

import analytics.BackStackIntents
import app.notifications.PushEventType
import app.work.WorkScheduler
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.brasazo.premiumparking.workers.FetchProductWorker
import io.brasazo.premiumparking.workers.LoadRatesSessionWorker
import messaging.FcmTokenStore
import messaging.NotificationHelper

/**
 * The app's FCM endpoint (FcmTokenStore's "instance id listener"): a new token is stored and sent
 * to the server; a push is shown as a notification that opens the app where the push routes it
 * (SplashActivity). A session that is about to end gets the extend-session notification instead,
 * whose rates LoadRatesSessionWorker loads first; a product made for the user is fetched first
 * (FetchProductWorker), its notification opening the screen the product needs.
 *
 * Data keys: type (PushEventType's wire name), title, body, parking_time_id, order_number, product_id.
 */
class PushMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        FcmTokenStore.onTokenReceived(token)
        WorkScheduler.enqueueUpdateFcmToken(applicationContext)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val typeName = data[KEY_TYPE].orEmpty()
        val type = PushEventType.fromString(typeName)
        val title = data[KEY_TITLE] ?: message.notification?.title.orEmpty()
        val body = data[KEY_BODY] ?: message.notification?.body.orEmpty()
        val parkingTimeId = data[KEY_PARKING_TIME_ID]?.toLongOrNull() ?: 0L
        val orderNumber = data[KEY_ORDER_NUMBER]?.toIntOrNull() ?: 0

        val productId = data[KEY_PRODUCT_ID]?.toIntOrNull()

        if (type == PushEventType.PRODUCT_CREATED && productId != null) {
            FetchProductWorker.enqueueFetch(applicationContext, productId, title, body, typeName)
        } else if (type == PushEventType.SESSION_EXPIRES_15_MINUTE && orderNumber != 0) {
            LoadRatesSessionWorker.enqueue3(
                applicationContext, NotificationHelper.getNotificationId(), parkingTimeId, title, body, typeName, orderNumber
            )
        } else {
            val intent = BackStackIntents.createSplashIntent(applicationContext, parkingTimeId, orderNumber, type)
            NotificationHelper.showNotification(applicationContext, intent, title, body, type)
        }
    }

    companion object {
        const val KEY_TYPE = "type"
        const val KEY_TITLE = "title"
        const val KEY_BODY = "body"
        const val KEY_PARKING_TIME_ID = "parking_time_id"
        const val KEY_ORDER_NUMBER = "order_number"
        const val KEY_PRODUCT_ID = "product_id"
    }
}
