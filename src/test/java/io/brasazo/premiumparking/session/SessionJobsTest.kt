package io.brasazo.premiumparking.session

import android.widget.TextView
import api.requests.PaymentToken
import app.fragments.ActiveParkingTimeFragment
import app.parking.data.ParkingService
import io.brasazo.premiumparking.App
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.AppDatabase
import io.brasazo.premiumparking.start.AppRunner
import io.brasazo.premiumparking.activities.LocationActivity
import io.brasazo.premiumparking.activities.SessionCheckoutActivity
import io.brasazo.premiumparking.find.tapText
import io.brasazo.premiumparking.start.tap
import io.brasazo.premiumparking.start.type
import io.brasazo.premiumparking.activities.ReceiptActivity
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.core.Single
import android.view.View
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.dialogs.ConfirmStopDialog
import app.dialogs.ChooseFloorDialog
import app.dialogs.PromoCodeDialog
import android.widget.EditText
import app.fragments.EndlessParkingFragment
import app.dialogs.RateGroupDialogFragment
import app.dialogs.ExtendSessionDialogFragment
import app.fragments.AddNewCardFragment
import app.fragments.ChooseSessionDurationFragment
import app.fragments.PurchaseConfirmationFragment
import app.fragments.StartStopHowWorkFragment
import io.brasazo.premiumparking.activities.EndlessCheckoutActivity
import io.brasazo.premiumparking.activities.ParkingStopwatchActivity
import io.brasazo.premiumparking.activities.SessionPayConfActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import app.util.formatDate
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.app.Activity
import android.app.NotificationManager
import android.app.Notification
import com.google.firebase.messaging.RemoteMessage
import io.brasazo.premiumparking.notification.fcm.PushMessagingService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import parkingserver.Store
import parkingserver.Vehicle
import parkingserver.PayMethod

/**
 * A bought session counts down on the home screen's card and is extended by a chosen rate;
 * a start/stop session, started at its checkout (paid from the wallet), counts up on its stopwatch,
 * takes its floor and a promo code and, stopped, shows its receipt; near a session's end the
 * extend-session notification offers the rates and pays the chosen one.
 */
@RunWith(RobolectricTestRunner::class)
class SessionJobsTest {

    private val runner = AppRunner()
    private val store get() = runner.server.store

    @After
    fun stop() = runner.stop()

    /** "Park until I stop" for a standard space at location 101, opened over [home]; the location screen. */
    private fun parkUntilIStop(home: Activity): Activity {
        home.startActivity(LocationActivity.createIntent(home, 101))
        val location = runner.runUntilShown(LocationActivity::class.java)
        runner.await(10_000) { runner.view("btn_session_choice") != null }
        runner.view("btn_session_choice")!!.tap()
        runner.awaitDialog(RateGroupDialogFragment::class.java.name)
        assertTrue(location.tapText("Standard"))
        runner.await(5_000) { runner.shownFragment() is ChooseSessionDurationFragment && location.tapText("Park until I stop") }
        return location
    }

    /** A signed-in driver with a vehicle and wallet credit (what sign-in and the vehicle screen leave). */
    private fun signedIn(): Long {
        val account = store.signUp("driver@example.com", "Secret123!").apply { wallet = 100.0 }
        account.vehicles += Vehicle(store.nextId(), "ABC1234", "Toyota", "Black", "NY", "Sedan")
        runner.signIn(account)
        return account.id
    }

    private val parking get() = (runner.app as App).di.direct.instance<ParkingService>()

    /** The answer of [single], which the app observes on the main thread (run by [runner]). */
    private fun <T : Any> await(single: Single<T>): T {
        var result: Result<T>? = null
        single.subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
        check(runner.run(10_000) { result != null }) { "no answer" }
        return result!!.getOrThrow()
    }

    @Test
    fun boughtSessionCountsDownOnTheHomeCardAndIsExtended() {
        val account = signedIn()
        val vehicle = store.accounts.single().vehicles.single().id.toInt()
        // The purchase the checkout makes: location 101's one-hour rate, paid from the wallet.
        await(parking.purchaseRate(101, 10101, vehicle, PaymentToken.createWithWalletId(Store.WALLET_ID_BASE + account),
            true, null, null, null, null, null, null))
        // the wallet spent: the extension goes on the driver's card
        store.accounts.single().apply { wallet = 0.0; methods += PayMethod(store.nextId(), "Card", "Visa", "4242", 12, 2040).apply { isDefault = true } }

        runner.startToMainScreen()
        lateinit var card: ActiveParkingTimeFragment
        assertTrue(runner.run(10_000) { (runner.shownFragment() as? ActiveParkingTimeFragment)?.also { card = it } != null })
        val timeLeft = { card.requireView().findViewById<TextView>(R.id.tv_time_remind).text.toString() }
        // Under the hour bought, and counting down as the clock moves
        assertTrue(timeLeft(), runner.run(5_000) { timeLeft().startsWith("00:59:") })
        val before = timeLeft()
        runner.run(1_500)
        assertNotEquals(before, timeLeft())

        // Add time: the extension of this session at its location, two more hours chosen: the checkout
        // offers them after the session's end, at the rate's price
        card.requireView().findViewById<View>(R.id.btn_add_time).tap()
        val location = runner.runUntilShown(LocationActivity::class.java, 20_000)
        // by duration where the location allows it, else its "2 hours" rate
        assertTrue(runner.run(10_000) {
            location.findViewById<RecyclerView>(R.id.rv_session_hours_list)
                ?.findViewHolderForAdapterPosition(1)?.itemView?.takeIf { it.isShown }?.let { it.tap(); true } == true || location.tapText("2 hours")
        })
        val checkout = runner.runUntilShown(SessionCheckoutActivity::class.java)
        val session = store.accounts.single().parkings.single()
        val ends = session.expiresAt
        val shown = { id: Int -> checkout.findViewById<TextView>(id).text.toString() }
        assertTrue(runner.run(5_000) { shown(R.id.tv_total) == "$21.60" })
        assertEquals("2 hours", shown(R.id.tv_duration))
        assertEquals(formatDate(Date(ends), "America/New_York"), shown(R.id.tv_start_date))
        assertEquals(formatDate(Date(ends + TimeUnit.HOURS.toMillis(2)), "America/New_York"), shown(R.id.tv_end_date))

        // Paid with the card: the session ends two hours later, and its card counts down from there
        checkout.findViewById<View>(R.id.button_purchase).tap()
        assertTrue(runner.run(10_000) { session.expiresAt == ends + TimeUnit.HOURS.toMillis(2) && runner.activities.none { it is SessionCheckoutActivity } })
        assertEquals(listOf(21.6), session.children.map { it.total })
        assertTrue(runner.run(10_000) { (runner.view("tv_time_remind") as? TextView)?.text?.startsWith("02:59:") == true })
    }

    @Test
    fun sessionRunningAtTheLocationIsChosenInItsDialogAfterTheScreenTurns() {
        val account = signedIn()
        val vehicle = store.accounts.single().vehicles.single().id.toInt()
        await(parking.purchaseRate(101, 10101, vehicle, PaymentToken.createWithWalletId(Store.WALLET_ID_BASE + account),
            true, null, null, null, null, null, null))
        val home = runner.startToMainScreen()
        home.startActivity(LocationActivity.createIntent(home, 101))
        runner.runUntilShown(LocationActivity::class.java)
        runner.await(10_000) { runner.view("btn_session_choice") != null }
        runner.view("btn_session_choice")!!.tap()
        runner.awaitDialog(ExtendSessionDialogFragment::class.java.name)
        // Turned with the dialog open (the screen re-created): confirming its first row extends that session
        (runner.turn(ExtendSessionDialogFragment::class.java.name) as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        runner.await(10_000) { runner.shownFragment() is ChooseSessionDurationFragment }
    }

    @Test
    fun sessionBoughtOverTheOpenHomeShowsItsCardThereWhichOpensItsReceipt() {
        val account = signedIn()
        val vehicle = store.accounts.single().vehicles.single().id.toInt()
        val home = runner.startToMainScreen()
        // The home open, a location opened over it (as its nearby list does) and a session bought there (the checkout's purchase)
        home.startActivity(LocationActivity.createIntent(home, 101))
        val location = runner.runUntilShown(LocationActivity::class.java)
        await(parking.purchaseRate(101, 10101, vehicle, PaymentToken.createWithWalletId(Store.WALLET_ID_BASE + account),
            true, null, null, null, null, null, null))
        // Back on the home that was open, its card shows the session
        location.onBackPressed()
        lateinit var card: ActiveParkingTimeFragment
        assertTrue(runner.run(10_000) { runner.top === home && (runner.shownFragment() as? ActiveParkingTimeFragment)?.also { card = it } != null })
        // Tapped, the card opens the session's receipt
        card.requireView().findViewById<View>(R.id.layout_item).tap()
        val receipt = runner.runUntilShown(ReceiptActivity::class.java)
        val order = store.accounts.single().parkings.single().orderNumber.toString()
        assertTrue(runner.run(5_000) { receipt.findViewById<TextView>(R.id.tv_order_number).text.toString() == order })
    }

    @Test
    fun startStopSessionCountsUpOnItsStopwatchAndStoppedShowsItsReceipt() {
        signedIn()
        // The start/stop session started at location 101, opened over the home: a standard space, "Park until I stop", how it
        // works, the vehicle, a card typed in (no Google Pay here); the endless checkout pays it from the wallet, its row says so.
        val home = runner.startToMainScreen()
        val location = parkUntilIStop(home)
        runner.await(5_000) { runner.shownFragment() is StartStopHowWorkFragment }
        runner.shownFragment()!!.requireView().findViewById<View>(R.id.btn_continue).tap()
        runner.await(10_000) { runner.shownFragment() is PurchaseConfirmationFragment && location.tapText("ABC1234") }
        runner.await(5_000) { runner.shownFragment() is AddNewCardFragment }
        val form = runner.shownFragment()!!.requireView()
        mapOf(R.id.et_card_number to "4242424242424242", R.id.et_card_expiry to "1230", R.id.et_card_cv2 to "123", R.id.et_zip_code to "10036")
            .forEach { (field, text) -> form.findViewById<TextView>(field).type(text) }
        form.findViewById<View>(R.id.btn_continue).tap()
        val checkout = runner.runUntilShown(EndlessCheckoutActivity::class.java, 20_000)
        runner.await(10_000) { runner.textShown("Wallet") && runner.textShown("$100.00") }
        checkout.findViewById<View>(R.id.btn_start_parking).tap()
        runner.runUntilShown(ParkingStopwatchActivity::class.java).onBackPressed()

        // Back on the home, its card shows the session and opens its stopwatch
        lateinit var card: EndlessParkingFragment
        assertTrue(runner.run(10_000) {
            runner.top === home && (runner.shownFragment() as? EndlessParkingFragment)?.also { card = it }?.view?.findViewById<View>(R.id.layout_item)?.width ?: 0 > 0
        })
        card.requireView().findViewById<View>(R.id.layout_item).tap()
        val stopwatch = runner.runUntilShown(ParkingStopwatchActivity::class.java)
        // Its total: what stopping now costs (the first hour's rate)
        val total = { stopwatch.findViewById<TextView>(R.id.tv_total).text.toString() }
        assertTrue(total(), runner.run(5_000) { total() == "$12.00" })
        val seconds = { stopwatch.findViewById<TextView>(R.id.tv_seconds).text.toString() }
        assertTrue(runner.run(3_000) { seconds() != "00" })
        val first = seconds()
        runner.run(1_500)
        assertNotEquals(first, seconds()) // counting up
        val session = store.accounts.single().parkings.single()

        // The location has floors: it asks where the car is; P2 chosen is kept with the session
        stopwatch.findViewById<View>(R.id.btn_set_floor).tap()
        val floors = runner.run(5_000) { stopwatch.supportFragmentManager.findFragmentByTag(ChooseFloorDialog::class.java.name) != null }
        val floorDialog = (stopwatch.supportFragmentManager.findFragmentByTag(ChooseFloorDialog::class.java.name) as ChooseFloorDialog).dialog as AlertDialog
        assertTrue(floors)
        assertTrue(stopwatch.tapText("P2"))
        floorDialog.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        assertTrue(runner.run(5_000) { session.floor == "P2" && stopwatch.findViewById<TextView>(R.id.tv_selected_floor).text.contains("P2") })
        assertEquals("P2", AppDatabase.getInstance().parkingTimeDao().findByIdSync(session.id)?.floorName)

        // A promo code, applied to the running session
        stopwatch.findViewById<View>(R.id.layout_promo_code).tap()
        lateinit var promo: PromoCodeDialog
        assertTrue(runner.run(5_000) { stopwatch.supportFragmentManager.fragments.filterIsInstance<PromoCodeDialog>().firstOrNull()?.also { promo = it } != null })
        val promoDialog = promo.dialog as AlertDialog
        promoDialog.findViewById<EditText>(R.id.et_promo_code)!!.type("WELCOME10")
        promoDialog.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        assertTrue(runner.run(5_000) { session.promoCode == "WELCOME10" && !promo.isAdded })

        // Stop, confirmed at the discounted total shown: the server charges it for the time parked and the receipt of the order is shown
        stopwatch.findViewById<View>(R.id.btn_action).tap()
        lateinit var confirm: ConfirmStopDialog
        assertTrue(runner.run(5_000) { stopwatch.supportFragmentManager.fragments.filterIsInstance<ConfirmStopDialog>().firstOrNull()?.also { confirm = it } != null })
        val stopDialog = confirm.dialog as AlertDialog
        assertEquals("Your parking will end now. Total: $10.80", stopDialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("$10.80", total())
        stopDialog.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        val receipt = runner.runUntilShown(SessionPayConfActivity::class.java)
        assertNotNull(session.cancelledAt)
        assertEquals(10.8, session.total, 0.001)
        assertEquals("Promo code WELCOME10", session.details.single { it.kind == "discount" }.title)
        assertTrue(runner.run(3_000) { receipt.findViewById<TextView>(R.id.tv_confirm).text == session.orderNumber.toString() })
    }

    @Test
    fun startStopInstructionsAskedNotToShowAgainAreSkippedNextTime() {
        signedIn()
        val home = runner.startToMainScreen()
        parkUntilIStop(home)
        runner.await(5_000) { runner.shownFragment() is StartStopHowWorkFragment }
        runner.shownFragment()!!.requireView().findViewById<View>(R.id.tv_dont_show_again).tap()
        runner.await(10_000) { runner.shownFragment() is PurchaseConfirmationFragment }
        // Back to the home and there again: straight on to the purchase
        runner.await(10_000) { (runner.top === home).also { if (!it) runner.top.onBackPressed() } }
        parkUntilIStop(home)
        runner.await(10_000) { runner.shownFragment() is PurchaseConfirmationFragment || runner.shownFragment() is StartStopHowWorkFragment }
        assertTrue(runner.shownFragment() is PurchaseConfirmationFragment)
    }

    @Test
    fun extendSessionNotificationOffersTheRatesAndPaysTheChosenOne() {
        signedIn()
        val card = PayMethod(store.nextId(), "Card", "Visa", "4242", 12, 2040).apply { isDefault = true }
        store.accounts.single().methods += card
        val vehicle = store.accounts.single().vehicles.single().id.toInt()
        // A one-hour session at location 101 paid with the card
        await(parking.purchaseRate(101, 10101, vehicle, PaymentToken.createWithCardId(card.id), false, null, null, null, null, null, null))
        val session = store.accounts.single().parkings.single()
        val ends = session.expiresAt
        runner.letWorkRun()
        runner.startToMainScreen()

        // The server's push near the end: the notification offers the location's rates
        val push = RemoteMessage.Builder("server@fcm.googleapis.com").setData(mapOf(
            "type" to "session_expires", "title" to "Your session ends soon", "body" to "15 minutes left.",
            "parking_time_id" to session.id.toString(), "order_number" to session.orderNumber.toString()
        )).build()
        Robolectric.buildService(PushMessagingService::class.java).create().get().onMessageReceived(push)
        val notifications = shadowOf(runner.app.getSystemService(NotificationManager::class.java))
        val shown = { notifications.allNotifications.lastOrNull() }
        val text = { shown()?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString() }
        val action = { title: String -> shown()?.actions?.singleOrNull { it.title == title }?.actionIntent }
        assertTrue(runner.run(15_000) { shown()?.actions?.map { it.title } == listOf("1 hour", "2 hours", "3 hours") })
        assertEquals("15 minutes left. You can extend your parking at Times Square Garage.", text())

        // "2 hours": SelectRateWorker prices it and asks to confirm; "Ok" pays it with the session's card
        action("2 hours")!!.send()
        assertTrue(runner.run(15_000) { action("Ok") != null })
        assertEquals("Extend with 2 hours at Times Square Garage for $21.60?", text())
        action("Ok")!!.send()
        assertTrue(runner.run(15_000) { session.expiresAt == ends + TimeUnit.HOURS.toMillis(2) })
        assertEquals(card, session.children.single().method)
        assertTrue(runner.run(5_000) { text() == "Your parking at Times Square Garage was extended for $21.60." })
    }
}
