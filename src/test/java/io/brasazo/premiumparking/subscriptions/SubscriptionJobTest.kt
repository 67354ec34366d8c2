package io.brasazo.premiumparking.subscriptions

import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.dialogs.DialogHelper
import app.parking.ProductManager
import com.google.firebase.messaging.RemoteMessage
import io.brasazo.premiumparking.App
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.ChangeSubscriptionActivity
import io.brasazo.premiumparking.activities.ChangeVehicleActivity
import io.brasazo.premiumparking.activities.ConfirmProductVehicleActivity
import io.brasazo.premiumparking.activities.MainActivity
import io.brasazo.premiumparking.activities.ProfileSubscriptionsActivity
import io.brasazo.premiumparking.activities.SubscriptionActivity
import io.brasazo.premiumparking.activities.SubscriptionReactivateActivity
import io.brasazo.premiumparking.find.findText
import io.brasazo.premiumparking.notification.fcm.PushMessagingService
import io.brasazo.premiumparking.start.AppRunner
import io.brasazo.premiumparking.start.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import parkingserver.PayMethod
import parkingserver.Vehicle

/**
 * A monthly subscription bought at a location from the app's start (its vehicle chosen in the
 * picker that the checkout's "Vehicle needed" opens), its details opened from
 * the account tab, its rate changed, then cancelled and reactivated with its card; a group product
 * bought without a vehicle, fetched on its push, asks for its vehicles from its notification.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionJobTest {

    private val runner = AppRunner()
    private val store get() = runner.server.store

    @After
    fun stop() = runner.stop()

    /** Taps the view [id] of the top screen, once shown, as a person does. */
    private fun tap(id: String) {
        check(runner.run(5_000) { runner.view(id)?.let { it.width > 0 && it.height > 0 } == true }) { "no $id on ${runner.describe()}" }
        runner.view(id)!!.tap()
    }

    /** Taps the shown [text] of the top screen, once shown, as a person does; answers the view touched. */
    private fun tapText(text: String): TextView {
        check(runner.run(5_000) { runner.top.findText(text) != null }) { "no \"$text\" on ${runner.describe()}" }
        return runner.top.findText(text)!!.also { it.tap() }
    }

    private fun openDetails() {
        runner.runUntilShown(MainActivity::class.java)
        runner.top.findViewById<View>(R.id.tab_account).tap()
        tapText("Monthly 24/7")
        runner.runUntilShown(SubscriptionActivity::class.java)
    }

    @Test
    fun monthlySubscriptionIsBoughtShownChangedCancelledAndReactivated() {
        // A signed-in driver with a vehicle and a card (what sign-in and the vehicle and card screens leave).
        val account = store.signUp("driver@example.com", "Secret123!").apply { phone = "+15551234567" }
        account.vehicles += Vehicle(store.nextId(), "ABC1234", "Toyota", "Black", "NY", "Sedan")
        account.methods += PayMethod(store.nextId(), "Card", "Visa", "4242", 12, 2040).apply { isDefault = true }
        runner.signIn(account, launched = true)

        // The app started from a link to location 101: its monthly rates, the first, the vehicle, pay.
        runner.openLocation(101)
        // Its rates loaded (the loading shimmer gone) before they are opened, as a user sees them.
        assertTrue(runner.run(10_000) { runner.view("shimmer") == null })
        tap("ll_subscription_rates")
        tapText("Monthly 24/7")
        // The vehicle the confirmation chose is left out here (tapped again), to be chosen at the checkout.
        tapText("Toyota")
        tap("btn_continue")
        runner.runUntilShown(ProfileSubscriptionsActivity::class.java)
        tap("button_purchase")
        // No vehicle: the "Vehicle needed" dialog opens the vehicle picker, where the vehicle is chosen (its mark shown) and Back brings it.
        tapText(runner.app.getString(R.string.add_vehicles))
        runner.runUntilShown(ChangeVehicleActivity::class.java)
        val vehicle = tapText("Toyota").parent as View
        assertTrue(runner.run(1_000) { vehicle.findViewById<View>(R.id.iv_extra).isShown })
        runner.top.onBackPressed()
        runner.runUntilShown(ProfileSubscriptionsActivity::class.java)
        assertTrue(runner.run(5_000) { runner.textShown("Toyota") })
        tap("button_purchase")
        assertTrue(runner.run(10_000) { account.subscriptions.isNotEmpty() && runner.top !is ProfileSubscriptionsActivity })
        val subscription = account.subscriptions.single()
        assertEquals(listOf(account.vehicles.single().id), subscription.vehicleIds)
        assertEquals(450.0, subscription.payments.single().second, 0.001)

        // Its details, from the account tab.
        openDetails()
        assertTrue(runner.run(5_000) { runner.textShown("Monthly 24/7") && runner.textShown("●●●● 4242") && runner.textShown("$450.00 / 1 month") })

        // Back from its change screen, its receipt is e-mailed once.
        tap("btn_change_subscription")
        runner.runUntilShown(ChangeSubscriptionActivity::class.java).onBackPressed()
        runner.runUntilShown(SubscriptionActivity::class.java)
        tap("btn_receipt")
        (runner.awaitDialog("${DialogHelper::class.java.name}.${SubscriptionActivity.RECEIPT_REQUEST_CODE}").dialog as AlertDialog)
            .getButton(AlertDialog.BUTTON_POSITIVE).tap()
        assertTrue(runner.run(5_000) { account.receipts.isNotEmpty() })
        runner.run(1_000)
        assertEquals(1, account.receipts.size)

        // Another rate from the next period.
        tap("btn_change_subscription")
        runner.runUntilShown(ChangeSubscriptionActivity::class.java)
        val rate = tapText("Monthly nights").parent as View
        assertTrue(runner.run(1_000) { rate.findViewById<View>(R.id.iv_is_select).isShown }) // its mark, chosen
        tapText(runner.app.getString(R.string.confirm))
        assertTrue(runner.run(5_000) { subscription.upcomingRate?.get("id") == 1012L })

        // Cancelled with a reason: it no longer renews.
        openDetails()
        tap("btn_change_subscription")
        runner.runUntilShown(ChangeSubscriptionActivity::class.java)
        tap("btn_cancel")
        tapText(runner.app.getString(R.string.cancel_confirm_positive))
        assertTrue(runner.run(5_000) { !subscription.autoDraft })

        // Reactivated from its row's menu with the card: it renews again.
        runner.runUntilShown(MainActivity::class.java)
        tap("iv_more")
        tapText(runner.app.getString(R.string.menu_reactivate))
        runner.runUntilShown(SubscriptionReactivateActivity::class.java)
        assertTrue(runner.run(5_000) { runner.textShown("●●●● 4242") && runner.view("iv_additional") != null }) // its card, chosen
        tap("btn_reactivate")
        assertTrue(runner.run(5_000) { subscription.autoDraft && runner.top is MainActivity })
    }

    @Test
    fun productBoughtWithoutAVehicleIsFetchedOnItsPushAndAsksForItsVehicles() {
        // An invited employee (signed in, with a card) who bought the group product through the app's own call, no vehicle chosen.
        val account = store.signUp("driver@acme.example", "Secret123!")
        val card = PayMethod(store.nextId(), "Card", "Visa", "4242", 12, 2040).apply { isDefault = true }.also { account.methods += it }
        runner.signIn(account, launched = true)
        var bought = false
        (runner.app as App).di.direct.instance<ProductManager>().createSubscription(501, false, emptyList(), card.id.toInt())
            .subscribe({ bought = true }, { throw it })
        assertTrue(runner.run(10_000) { bought })

        runner.letWorkRun()

        // The server's push that the product is made: fetched by its worker, then shown as a notification.
        Robolectric.setupService(PushMessagingService::class.java).onMessageReceived(
            RemoteMessage.Builder("premium-parking@fcm.googleapis.com").addData("type", "product_created")
                .addData("title", "Acme Corp employee parking").addData("body", "Your parking is ready").addData("product_id", "501").build()
        )
        val notifications = shadowOf(runner.app.getSystemService(NotificationManager::class.java))
        assertTrue(runner.run(10_000) { notifications.allNotifications.isNotEmpty() })

        // Its tap opens the vehicle confirmation for the product over the main screen.
        notifications.allNotifications.single().contentIntent.send()
        runner.runUntilShown(ConfirmProductVehicleActivity::class.java)
        assertTrue(runner.run(5_000) { runner.textShown("235 W 44th St") })
        assertEquals(listOf("MainActivity", "ConfirmProductVehicleActivity"), runner.activities.map { it.javaClass.simpleName })
    }
}
