package messaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import io.brasazo.premiumparking.App
import io.brasazo.premiumparking.R

/**
 * The app's two notification channels (API 26 and up). Each is registered with the notification
 * manager when first asked for; registering an existing id again only updates its name.
 */
@RequiresApi(Build.VERSION_CODES.O)
class NotificationChannels private constructor(private val context: Context) {

    fun defaultChannel(): NotificationChannel = register(
        NotificationChannel(DEFAULT_ID, context.getString(R.string.notification_channel_default), NotificationManager.IMPORTANCE_HIGH)
    )

    /**
     * Session-ending pushes play the app's own sound.
     */
    fun sessionEndingChannel(): NotificationChannel = register(
        NotificationChannel(SESSION_ENDING_ID, context.getString(R.string.notification_channel_session_ending), NotificationManager.IMPORTANCE_HIGH).apply {
            setSound(
                Uri.parse("android.resource://${context.packageName}/${R.raw.session_ending}"),
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
            )
        }
    )

    /**
     * The channel of the extend-session notifications, which are sent while a session is ending.
     * Null when the notification service is unavailable.
     */
    fun getChannel(): NotificationChannel? =
        if (manager() != null) sessionEndingChannel() else null

    private fun manager() = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

    private fun register(channel: NotificationChannel): NotificationChannel {
        manager()?.createNotificationChannel(channel)
        return channel
    }

    companion object {
        private const val DEFAULT_ID = "default"
        private const val SESSION_ENDING_ID = "session_ending"

        @JvmStatic
        fun getInstance(): NotificationChannels = NotificationChannels(App.appContext)
    }
}

@RequiresApi(Build.VERSION_CODES.O)
fun getNotificationChannel(): NotificationChannels = NotificationChannels.getInstance()
