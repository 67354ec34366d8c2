package io.brasazo.premiumparking.history

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.requests.PaymentToken
import app.adapters.PagedTicketAdapter
import app.fragments.TicketsFragment
import app.parking.data.ParkingService
import io.brasazo.premiumparking.App
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.MainActivity
import io.brasazo.premiumparking.activities.TicketDetailsActivity
import io.brasazo.premiumparking.api.models.ProductTicketInput
import io.brasazo.premiumparking.start.AppRunner
import io.brasazo.premiumparking.start.tap
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import parkingserver.Store
import parkingserver.Ticket
import parkingserver.Vehicle
import parkingserver.list

/**
 * Tickets: partner tickets bought with a parking (through the app's purchase call) are charged
 * with it and recorded; the account's tickets list pages through them and opens a ticket's details.
 */
@RunWith(RobolectricTestRunner::class)
class TicketsJobTest {

    private val runner = AppRunner()
    private val store get() = runner.server.store

    @After
    fun stop() = runner.stop()

    @Test
    fun ticketsBoughtWithAParkingArePagedAndOpen() {
        val account = store.signUp("driver@example.com", "Secret123!").apply { wallet = 200.0 }
        val vehicle = Vehicle(store.nextId(), "ABC1234", "Toyota", "Black", "NY", "Sedan").also { account.vehicles += it }
        runner.signIn(account, launched = true)
        // Five tickets bought on earlier days (the server's records) ...
        val museum = store.seed.list("partner_products").first()
        for (day in 1..5) {
            val starts = DateTime.now().minusDays(day).millis
            account.tickets.add(0, Ticket(store.nextId(), store.nextOrder(), museum, listOf(museum.list("prices").first() to 1),
                starts, starts + 3_600_000, null))
        }
        // ... and two adult museum tickets and a boat tour bought now with an hour's parking, paid from the wallet.
        val rate = store.rates(store.location(101)!!).first()
        var answer: Result<Any>? = null
        (runner.app as App).di.direct.instance<ParkingService>().purchaseRate(101, (rate["id"] as Number).toLong(), vehicle.id.toInt(),
            PaymentToken.createWithWalletId(Store.WALLET_ID_BASE + account.id), true, null, null, null, null,
            listOf(ProductTicketInput("7011", 2), ProductTicketInput("7021", 1)))
            .subscribe({ answer = Result.success(it) }, { answer = Result.failure(it) })
        assertTrue(runner.run(10_000) { answer != null })
        answer!!.getOrThrow()
        assertEquals(200.0 - 12.0 - 2 * 12.0 - 25.0, account.wallet, 0.001)
        val order = account.parkings.single().orderNumber
        assertEquals(listOf(order, order), account.tickets.takeLast(2).map { it.orderNumber })

        // The account tab's Tickets: the first page of 5, then, scrolled to its end, all 7 (newest first).
        runner.launch()
        runner.runUntilShown(MainActivity::class.java)
        runner.top.findViewById<View>(R.id.tab_account).tap()
        assertTrue(runner.run(10_000) { runner.view("btn_tickets")?.isShown == true })
        runner.view("btn_tickets")!!.tap()
        lateinit var list: RecyclerView
        assertTrue(runner.run(10_000) {
            (runner.shownFragment() as? TicketsFragment)?.view?.findViewById<RecyclerView>(R.id.rv_tickets)?.also { list = it } != null
        })
        val tickets = list.adapter as PagedTicketAdapter
        assertTrue(runner.run(10_000) { tickets.itemCount >= 5 })
        list.scrollToPosition(tickets.itemCount - 1)
        assertTrue(runner.run(10_000) { tickets.itemCount == 7 })
        assertEquals(account.tickets.reversed().map { it.id.toInt() }, tickets.snapshot().items.map { it.id })

        // The newest (the boat tour) opens its details: the product, and the order it was bought in.
        list.scrollToPosition(0)
        runner.run(200)
        list.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        val details = runner.runUntilShown(TicketDetailsActivity::class.java)
        assertTrue(runner.run(10_000) { details.findViewById<TextView>(R.id.tv_ticket_title).text == "Harbor boat tour" })
        assertTrue(details.findViewById<TextView>(R.id.tv_order).text.contains("T$order-"))
    }
}
