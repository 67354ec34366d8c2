package analytics

import android.content.Context
import android.content.Intent
import app.notifications.PushEventType
import io.brasazo.premiumparking.activities.LocationActivity
import io.brasazo.premiumparking.activities.MainActivity
import io.brasazo.premiumparking.activities.ReceiptActivity
import io.brasazo.premiumparking.activities.SplashActivity
import io.brasazo.premiumparking.activities.SubscriptionActivity

/**
 * The task stacks a deep link or a push opens: the main screen under the screen it targets, so
 * Back from that screen lands in the app. startActivities shows the last intent on top.
 */
object BackStackIntents {

    /** A location's details (a LOCATION_DETAILS link). */
    @JvmStatic
    fun createLocationStack(context: Context, locationId: Int): Array<Intent> =
        arrayOf(MainActivity.createIntent(context, false), LocationActivity.createIntent(context, locationId))

    /** The location of a session a push is about, opened to extend that session. */
    @JvmStatic
    fun createPushLocationStack(context: Context, parkingTimeId: Long, orderNumber: Int, locationId: Int): Array<Intent> =
        arrayOf(
            MainActivity.createIntent(context, false),
            LocationActivity.createIntentForOpenByPush(context, parkingTimeId, orderNumber, locationId)
        )

    /** The receipt of an order, over the activity tab it belongs to. */
    @JvmStatic
    fun createReceiptStack(context: Context, orderNumber: Int): Array<Intent> =
        arrayOf(MainActivity.createIntent(context, true), ReceiptActivity.createIntent(context, orderNumber))

    /** A subscription's details, over the activity tab. */
    @JvmStatic
    fun createSubscriptionStack(context: Context, subscriptionId: Long): Array<Intent> =
        arrayOf(MainActivity.createIntent(context, true), SubscriptionActivity.createIntent(context, subscriptionId))

    /**
     * What a notification opens: the launcher screen with the push, which routes it once the app
     * has started. A missing type is OTHER (the plain start).
     */
    @JvmStatic
    fun createSplashIntent(context: Context, parkingTimeId: Long, orderNumber: Int, pushType: PushEventType?): Intent =
        SplashActivity.createIntent(context, parkingTimeId, orderNumber, pushType ?: PushEventType.OTHER)
}
