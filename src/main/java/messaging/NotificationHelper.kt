/*
 * Posts a notification that opens one or more activities when tapped. Each call uses the current
 * notificationId as both the pending intent request code and the notification ID, then advances
 * it, so later notifications do not replace earlier ones. On Android O and later, sound and
 * vibration come from the channel picked by event type; on older versions they are set on the
 * notification itself.
 */
package messaging

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import app.notifications.PushEventType
import io.brasazo.premiumparking.R

/**
 * Helper to show notification.
 *
 */
object NotificationHelper {

    /**
     * Starts at 13932 and goes up by one after each notification posted.
     */
    private var notificationId = 13932

    private fun getNotificationManager(context: Context): NotificationManager? =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

    /**
     * Returns the ID the next notification will use, not the last one shown.
     */
    fun getNotificationId() = notificationId

    fun showNotification(
        context: Context,
        targetIntent: Intent,
        title: String,
        body: String,
        type: PushEventType
    ) {

        // Wraps the single intent in an array so it opens with no back stack.
        showNotifications(context, arrayOf(targetIntent), title, body, type)
    }

    fun showNotifications(
        context: Context,
        targetIntent: Array<Intent>,
        title: String,
        body: String,
        type: PushEventType
    ) {

        // The intents open as a back stack with the last one on top; each notification uses its
        // own ID as the request code.
        val resultPendingIntent = PendingIntent.getActivities(
            context.applicationContext, notificationId, targetIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Channels exist only from O; below that the builder gets "" and the pre-O branch supplies
        // sound and priority.
        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Use the ID of the correct channel
            if (type.isSessionEnding())
                getNotificationChannel().sessionEndingChannel().id
            else
                getNotificationChannel().defaultChannel().id
        } else ""

        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setContentIntent(resultPendingIntent)
            .setSmallIcon(R.drawable.ic_logo)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setLights(Color.RED, 200, 200)
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setContentTitle(title)
            .setContentText(body)

        val notification = notificationBuilder.build()

        // implement sound and vibration directly on notification for pre-oreo devices
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Pattern is off/on pairs in milliseconds: wait 0, vibrate 100, pause 200, vibrate
            // 300.
            notification.vibrate = longArrayOf(0, 100, 200, 300)
            notification.priority = NotificationCompat.PRIORITY_HIGH
            notification.sound =
                if (type.isSessionEnding())
                    Uri.parse("android.resource://${context.packageName}/${R.raw.session_ending}")
                else RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_NOTIFICATION)
        }

        // With no notification manager nothing is posted and the ID is not advanced.
        getNotificationManager(context)?.apply {
            notify(notificationId, notification)
            notificationId++
        }
    }
}
