package io.brasazo.premiumparking.history

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import account.HistoryFragment
import api.requests.PaymentToken
import app.adapters.HistoryAdapter
import app.dialogs.DialogHelper
import app.parking.data.ParkingService
import io.brasazo.premiumparking.App
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.CancelReservationActivity
import io.brasazo.premiumparking.activities.MainActivity
import io.brasazo.premiumparking.activities.ReceiptActivity
import io.brasazo.premiumparking.api.models.HistoryWrapper
import io.brasazo.premiumparking.find.tapText
import io.brasazo.premiumparking.start.AppRunner
import io.brasazo.premiumparking.start.tap
import io.reactivex.rxjava3.core.Single
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import java.util.Locale
import parkingserver.Account
import parkingserver.Parking
import parkingserver.Store
import parkingserver.Vehicle

/**
 * The activity tab lists a driver's upcoming, active and past parkings (the past by day) and
 * pages through a long history; a reservation's receipt opens from its row, and the reservation,
 * cancelled there with a refund option, leaves the upcoming list; its cancel screen turned while the
 * refunds load is left usable once they come.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryJobsTest {

    private val runner = AppRunner()
    private val store get() = runner.server.store

    @After
    fun stop() = runner.stop()

    /** The purchase's answer (it arrives on the main looper, which the runner turns). */
    private fun <T : Any> bought(purchase: Single<T>): T {
        var answer: Result<T>? = null
        purchase.subscribe({ answer = Result.success(it) }, { answer = Result.failure(it) })
        check(runner.run(10_000) { answer != null }) { "no answer to the purchase" }
        return answer!!.getOrThrow()
    }

    /** A signed-in driver with a vehicle and wallet credit (what sign-in and the vehicle screen leave). */
    private fun signedInDriver(): Pair<Account, Vehicle> {
        val account = store.signUp("driver@example.com", "Secret123!").apply { wallet = 200.0 }
        val vehicle = Vehicle(store.nextId(), "ABC1234", "Toyota", "Black", "NY", "Sedan").also { account.vehicles += it }
        runner.signIn(account, launched = true)
        return account to vehicle
    }

    /** A reservation for tomorrow, bought through the app's own purchase call and paid from the wallet. */
    private fun reserveTomorrow(parking: ParkingService, wallet: PaymentToken, vehicle: Vehicle) = DateTime.now().plusDays(1).let {
        bought(parking.purchaseParkingTime(101, it.millis / 1000, it.plusHours(2).millis / 1000, wallet, true,
            listOf(vehicle.id.toInt()), null, null, null, null, null))
    }

    @Test
    fun activityTabListsPagesOpensAReceiptAndCancelsAReservation() {
        // A signed-in driver with a vehicle and wallet credit ...
        val (account, vehicle) = signedInDriver()
        // ... who bought (through the app's own purchase calls) a reservation for tomorrow and a session now ...
        val parking = (runner.app as App).di.direct.instance<ParkingService>()
        val wallet = PaymentToken.createWithWalletId(Store.WALLET_ID_BASE + account.id)
        val reservation = reserveTomorrow(parking, wallet, vehicle)
        val rate = store.rates(store.location(101)!!).first()
        bought(parking.purchaseRate(101, (rate["id"] as Number).toLong(), vehicle.id.toInt(), wallet, true, null, null, null, null, null, null))
        // ... and parked once a day for the last 30 days (the server's records of those: more than a page of 20).
        for (day in 1..30) {
            val starts = DateTime.now().minusDays(day).millis
            account.parkings += Parking(store.nextId(), store.nextOrder(), "Session", "duration", store.location(101)!!, rate,
                mutableListOf(vehicle.id), starts, starts + 3_600_000, null).apply { total = 5.0 }
        }

        runner.launch()
        runner.runUntilShown(MainActivity::class.java)
        runner.top.findViewById<View>(R.id.tab_activity).tap()
        lateinit var list: RecyclerView
        assertTrue(runner.run(10_000) {
            (runner.shownFragment() as? HistoryFragment)?.view?.findViewById<RecyclerView>(R.id.rv_history)?.also { list = it } != null
        })
        val history = (list.adapter as ConcatAdapter).adapters.filterIsInstance<HistoryAdapter>().single()
        val rows = { history.currentList.filterNotNull() }
        // upcoming under its title, the running session, then the past by day; scrolled to its end, the list pages on
        assertTrue(runner.run(10_000) { rows().count { it.type == HistoryWrapper.TYPE_EXPIRED } >= 20 - 2 })
        assertEquals(listOf(HistoryWrapper.TYPE_UPCOMING_TITLE, HistoryWrapper.TYPE_UPCOMING, HistoryWrapper.TYPE_ACTIVE,
            HistoryWrapper.TYPE_DATE, HistoryWrapper.TYPE_EXPIRED), rows().take(5).map { it.type })
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue(runner.run(10_000) { rows().count { it.type == HistoryWrapper.TYPE_EXPIRED } == 30 })
        assertEquals(30, rows().count { it.type == HistoryWrapper.TYPE_DATE })

        // The reservation's row opens its receipt; cancelled there with the first refund option offered (all of it back
        // to the wallet), ...
        list.scrollToPosition(0)
        runner.run(200)
        list.findViewHolderForAdapterPosition(rows().indexOfFirst { it.type == HistoryWrapper.TYPE_UPCOMING })!!.itemView.tap()
        val receipt = runner.runUntilShown(ReceiptActivity::class.java)
        assertTrue(runner.run(10_000) { runner.view("btn_cancel") != null })
        runner.view("btn_cancel")!!.tap()
        val cancel = runner.runUntilShown(CancelReservationActivity::class.java)
        val refunds = cancel.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(runner.run(10_000) { (refunds.adapter?.itemCount ?: 0) > 0 })
        val toWallet = refunds.findViewHolderForAdapterPosition(0)!!.itemView
        val paid = account.parkings.single { it.orderNumber == reservation.orderNumber.toLong() }.total
        assertEquals("$%.2f refunded to the wallet".format(Locale.US, paid), toWallet.findViewById<TextView>(R.id.tv_name_and_cost).text.toString())
        toWallet.tap()
        val balance = account.wallet
        assertTrue(cancel.tapText("Confirm"))
        assertTrue(runner.run(10_000) { runner.top === receipt })
        assertEquals(reservation.orderNumber.toLong(), account.parkings.single { it.cancelledAt != null }.orderNumber)
        assertEquals(balance + paid, account.wallet, 0.001)
        // ... and back on the activity tab (reloaded) it has left the upcoming list for the past ones.
        receipt.onBackPressed()
        assertTrue(runner.run(10_000) { runner.top is MainActivity && rows().none { it.type == HistoryWrapper.TYPE_UPCOMING } })
        assertEquals(reservation.orderNumber, rows().first { it.type == HistoryWrapper.TYPE_EXPIRED }.parkingTime!!.orderNumber)
    }

    @Test
    fun cancelScreenTurnedWhileItsRefundsLoadLetsOneBeChosenOnceTheyCome() {
        val (account, vehicle) = signedInDriver()
        reserveTomorrow((runner.app as App).di.direct.instance(), PaymentToken.createWithWalletId(Store.WALLET_ID_BASE + account.id), vehicle)
        // The reservation's cancel screen turned with its spinner up, the server holding the refunds (its lock) ...
        val cancel = synchronized(store) {
            runner.launch(Intent(runner.app, CancelReservationActivity::class.java)
                .putExtra(CancelReservationActivity.KEY_RESERVATION_ID, account.parkings.single().id))
            runner.turn("${DialogHelper::class.java.name}.progress")
            runner.top
        }
        // ... once they come the spinner is gone: the first is chosen with a tap
        val refunds = cancel.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(runner.run(10_000) { (refunds.adapter?.itemCount ?: 0) > 0 })
        refunds.findViewHolderForAdapterPosition(0)!!.itemView.tap()
    }
}
