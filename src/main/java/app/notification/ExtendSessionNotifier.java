/*
 * Drives one status-bar notification per id through the steps of extending a parking session:
 * choosing a rate, confirming, loading, and then completion or an error. forNotificationId returns
 * a cached instance for each id, and callers fill it through the setters. Each show method builds
 * its own buttons as broadcasts to SelectRateReceiver or PaySessionReceiver, then hands off to
 * showNotification. That method posts through one NotificationManager shared by all instances,
 * under the instance's id, so every step replaces the previous notification with that id.
 * setContext must come first: the show methods that test the context return without posting when
 * it is null.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.SparseArray;

import androidx.core.app.NotificationCompat;
import androidx.core.internal.view.SupportMenu;

import analytics.AnalyticsTracker;
import analytics.BackStackIntents;
import analytics.PriceFormatter;

import app.notifications.PushEventType;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.api.models.DurationRate;
import io.brasazo.premiumparking.api.models.ParkingCost;
import io.brasazo.premiumparking.notification.extend_session.PaySessionReceiver;
import io.brasazo.premiumparking.notification.extend_session.SelectRateReceiver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import messaging.NotificationChannels;

public final class ExtendSessionNotifier {
    /**
     * Shared by every instance and filled lazily from the first instance that has a context;
     * showNotification dereferences it, so it must be loaded before anything is posted.
     */
    private static NotificationManager notificationManager;
    /**
     * One instance per notification id, so state set on an id stays visible to later
     * forNotificationId calls for that id; this class never removes entries.
     */
    private static SparseArray<ExtendSessionNotifier> notificationsById = new SparseArray<>();
    private int notificationId;
    private Long timestamp;
    private Context context;
    private long sessionId;
    private int orderNumber;
    private String parkingName;
    private ParkingCost parkingCost;
    private List<DurationRate> rates;
    private DurationRate selectedRate;
    /**
     * title and subtitle are read only by showRatesNotification; the other steps take their text
     * from string resources.
     */
    private String title;
    private String subtitle;
    private PushEventType pushType;

    private ExtendSessionNotifier(int notificationId) {
        this.notificationId = notificationId;
    }

    /**
     * Looks the manager up only while the shared field is still null, so the first context
     * supplied serves all instances; a service of another type leaves the field null.
     */
    private void loadNotificationManager() {
        if (ExtendSessionNotifier.notificationManager == null && this.context != null) {
            Object manager = this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager instanceof NotificationManager) {
                ExtendSessionNotifier.notificationManager = (NotificationManager) manager;
            }
        }
    }

    /**
     * The first call for an id creates and stores an instance, and later calls return the stored
     * one; calling it twice with 7 yields the same object, with earlier setters still applied.
     */
    public static ExtendSessionNotifier forNotificationId(int notificationId) {
        if (ExtendSessionNotifier.notificationsById.indexOfKey(notificationId) < 0) {
            ExtendSessionNotifier.notificationsById.put(notificationId, new ExtendSessionNotifier(notificationId));
        }
        return ExtendSessionNotifier.notificationsById.get(notificationId);
    }

    /**
     * Content intent, icon, public visibility, lights, auto-cancel, title and text are set the
     * same way for every step, and step decides the rest. actions is read only for SHOW_RATE,
     * CONFIRM and PAY_ERROR, so LOAD and COMPLETE may pass null.
     */
    private void showNotification(String title, String subtitle, CheckoutStep step, ArrayList<NotificationCompat.Action> actions) {
        NotificationChannel notificationChannel = null;
        String str;
        // Channels exist only from API 26; below that, or when no channel comes back, the builder
        // gets an empty channel id.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationChannel = NotificationChannels.getInstance().getChannel();
            if (notificationChannel != null) {
                str = notificationChannel.getId();
            } else {
                str = "";
            }
        } else {
            str = "";
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, str);
        Intent intent = BackStackIntents.createSplashIntent(this.context, this.sessionId, this.orderNumber, this.pushType);
        intent.addFlags(32768);
        // getActivity is called without FLAG_UPDATE_CURRENT, and PendingIntent matching compares
        // actions but not extras. A fresh time-based action therefore yields a new PendingIntent
        // with the current session extras instead of an older match.
        intent.setAction(Long.toString(System.currentTimeMillis()));
        builder.setContentIntent(PendingIntent.getActivity(this.context.getApplicationContext(), 1345, intent, PendingIntent.FLAG_IMMUTABLE)).setSmallIcon(R.drawable.ic_logo).setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setLights(SupportMenu.CATEGORY_MASK, 200, 200).setAutoCancel(true).setContentTitle(title).setContentText(subtitle);
        switch (step) {
            case SHOW_RATE:
            case CONFIRM:
            case PAY_ERROR:
                builder.setStyle(new NotificationCompat.BigTextStyle().bigText(subtitle));
                Iterator<NotificationCompat.Action> it = actions.iterator();
                while (it.hasNext()) {
                    builder.addAction(it.next());
                }
                break;
            case LOAD:
                builder.setProgress(0, 0, true);
                break;
            case COMPLETE:
                builder.setStyle(new NotificationCompat.BigTextStyle().bigText(subtitle));
                break;
        }
        Notification build = builder.build();
        // Below API 26 there are no channels, so priority is set directly on the built
        // Notification.
        if (Build.VERSION.SDK_INT < 26) {
            build.priority = 0;
        }
        ExtendSessionNotifier.notificationManager.notify(this.notificationId, build);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setParkingCost(ParkingCost parkingCost) {
        this.parkingCost = parkingCost;
    }

    public void setRates(List<DurationRate> rates) {
        this.rates = rates;
    }

    public void setSelectedRate(DurationRate rate) {
        this.selectedRate = rate;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPushType(PushEventType pushType) {
        this.pushType = pushType;
    }

    /**
     * selectedRate and parkingCost must be set beforehand, because the message reads the rate name
     * and the total. The two buttons send identical session extras and differ only in action and
     * the confirmed flag: Go back sends false, Ok sends true.
     */
    public void showConfirmNotification() {
        if (this.context == null) {
            return;
        }
        AnalyticsTracker.INSTANCE.trackSimpleEvent("EXT_FROM_NOTIF_SHOW_CONFIRM");
        loadNotificationManager();
        ArrayList<NotificationCompat.Action> actions = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            int icon;
            Intent intent = new Intent(this.context, PaySessionReceiver.class);
            intent.putExtra("sessionId", this.sessionId);
            intent.putExtra("notificationId", this.notificationId);
            intent.putExtra("selectedRate", this.selectedRate);
            // The cast selects the Serializable overload of putExtra.
            intent.putExtra("parkingCost", (java.io.Serializable) this.parkingCost);
            intent.putExtra("pushType", this.pushType);
            intent.putExtra("orderNumber", this.orderNumber);
            String label;
            if (i == 0) {
                label = "Go back";
                icon = R.drawable.ic_keyboard_backspace_white_36dp;
                // Both broadcasts use this notification's ID as the request code. Their different
                // actions are what keep the two PendingIntents distinct.
                intent.setAction(label);
                intent.putExtra("confirmed", false);
            } else {
                label = "Ok";
                icon = R.drawable.ic_done_white;
                intent.setAction(label);
                intent.putExtra("confirmed", true);
            }
            // FLAG_UPDATE_CURRENT overwrites the extras of any matching PendingIntent, so a
            // repeated call delivers current values.
            actions.add(new NotificationCompat.Action(icon, label, PendingIntent.getBroadcast(this.context, this.notificationId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)));
        }
        showNotification(
            this.context.getString(R.string.confirm),
            this.context.getString(R.string.confirm_message, this.selectedRate.getName(), this.parkingName,
                PriceFormatter.INSTANCE.formatPrice(this.context, this.parkingCost.getTotal())),
            CheckoutStep.CONFIRM,
            actions);
    }

    public void showCompleteNotification() {
        if (this.context == null) {
            return;
        }
        AnalyticsTracker.INSTANCE.trackSimpleEvent("EXT_FROM_NOTIFICATION_COMPLETE");
        loadNotificationManager();
        showNotification(
            this.context.getString(R.string.congrad_title),
            this.context.getString(R.string.congrad_message, this.parkingName,
                PriceFormatter.INSTANCE.formatPrice(this.context, this.parkingCost.getTotal())),
            CheckoutStep.COMPLETE, null);
    }

    /**
     * Posts one Retry button to PaySessionReceiver with confirmed set to true. Its action differs
     * from Ok and Go back, so under the shared request code it does not match their
     * PendingIntents. selectedRate must be set for the message.
     */
    public void showErrorNotification() {
        if (this.context == null) {
            return;
        }
        AnalyticsTracker.INSTANCE.trackSimpleEvent("EXT_FROM_NOTIFICATION_ERROR");
        loadNotificationManager();
        ArrayList<NotificationCompat.Action> actions = new ArrayList<>();
        Intent retryIntent = new Intent(this.context, PaySessionReceiver.class);
        retryIntent.putExtra("sessionId", this.sessionId);
        retryIntent.putExtra("notificationId", this.notificationId);
        retryIntent.putExtra("selectedRate", this.selectedRate);
        retryIntent.putExtra("pushType", this.pushType);
        retryIntent.putExtra("orderNumber", this.orderNumber);
        retryIntent.putExtra("confirmed", true);
        retryIntent.setAction("Retry");
        actions.add(new NotificationCompat.Action(R.drawable.ic_backup_restore_white_36dp,
            "Retry", PendingIntent.getBroadcast(this.context, this.notificationId, retryIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)));
        showNotification(
            this.context.getString(R.string.error),
            this.context.getString(R.string.error_message, this.selectedRate.getName(), this.parkingName),
            CheckoutStep.PAY_ERROR,
            actions);
    }

    /**
     * Unlike the other show methods, this one neither tests the context nor loads the manager, so
     * it relies on an earlier show call having done both.
     */
    public void showLoadingNotification() {
        showNotification(this.context.getString(R.string.purchasing),
            this.context.getString(R.string.please_wait_dots),
            CheckoutStep.LOAD, null);
    }

    /**
     * rates must be non-null, and an empty list still posts the notification, just without
     * buttons. The text is the stored subtitle, a space, then the you_can_extend string filled
     * with the parking name.
     */
    public void showRatesNotification() {
        if (this.context == null) {
            return;
        }
        AnalyticsTracker.INSTANCE.trackSimpleEvent("EXT_FROM_NOTIFICATION_SHOW_RATES");
        loadNotificationManager();

        ArrayList<NotificationCompat.Action> actions = new ArrayList<>();
        // One button per rate. Each action is the rate's name, which keeps the broadcasts distinct
        // under the notification's request code.
        for (int i = 0; i < this.rates.size(); i++) {
            Intent intent = SelectRateReceiver.createIntent(this.context, this.notificationId, this.orderNumber, this.sessionId, this.timestamp, this.rates.get(i));
            // If two rates share a name, their intents match, and FLAG_UPDATE_CURRENT leaves both
            // buttons delivering the later rate's extras.
            intent.setAction(this.rates.get(i).getName());
            actions.add(new NotificationCompat.Action(R.drawable.ic_av_timer_white_36dp, this.rates.get(i).getName(),
                PendingIntent.getBroadcast(this.context, this.notificationId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)));
        }
        showNotification(this.title, this.subtitle + " " + this.context.getString(R.string.you_can_extend, this.parkingName),
            CheckoutStep.SHOW_RATE, actions);
    }
}
