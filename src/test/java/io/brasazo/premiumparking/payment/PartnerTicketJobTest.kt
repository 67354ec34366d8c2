package io.brasazo.premiumparking.payment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.fragments.ChooseSessionDurationFragment
import app.fragments.ChooseTicketFragment
import app.fragments.PurchaseConfirmationFragment
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.LocationActivity
import io.brasazo.premiumparking.activities.PartnerProductsDetailsActivity
import io.brasazo.premiumparking.activities.SessionCheckoutActivity
import io.brasazo.premiumparking.activities.SessionPayConfActivity
import io.brasazo.premiumparking.find.clickText
import io.brasazo.premiumparking.start.AppRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parkingserver.Vehicle
import parkingserver.long

/** J05, a partner ticket: chosen at a location's checkout, bought with the session, recorded and confirmed. */
@RunWith(RobolectricTestRunner::class)
class PartnerTicketJobTest {

    private val runner = AppRunner()
    private val store get() = runner.server.store

    @After
    fun stop() = runner.stop()

    @Test
    fun partnerTicketChosenAtTheCheckoutIsBoughtWithTheSession() {
        val account = store.signUp("driver@example.com", "Secret123!").apply { wallet = 100.0 }
        account.vehicles += Vehicle(store.nextId(), "ABC1234", "TOYOTA", "BLACK", "NY", "SEDAN")
        val (access, refresh) = store.issueTokens(account)
        runner.app.getSharedPreferences(runner.app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString("access_token", access).putString("refresh_token", refresh).commit()
        runner.startToMainScreen()
        val link = Uri.parse("https://premiumparking.app.link/l?feature=location_details&location_id=102")
        runner.launch(Intent(Intent.ACTION_VIEW, link).setComponent(runner.launcherIntent().component))
        runner.runUntilShown(LocationActivity::class.java, 20_000)
        runner.view("btn_session_choice")!!.performClick()
        await(5_000) { runner.shownFragment() is ChooseSessionDurationFragment && runner.top.clickText("1 hour") }
        await(10_000) { runner.shownFragment() is PurchaseConfirmationFragment && runner.top.clickText("TOYOTA") }
        runner.runUntilShown(SessionCheckoutActivity::class.java)

        // The location's partner products are offered with the hour; the rink's opens its details.
        await(10_000) { total() == "$9.00" && runner.top.clickText("Bryant Park ice rink") }
        runner.runUntilShown(PartnerProductsDetailsActivity::class.java)
        await(5_000) { (runner.view("tv_partner_prod_desc") as TextView?)?.text?.toString()?.trim() == "Show this ticket at the rink gate." }
        runner.view("btn_choose_tickets")!!.performClick()
        val sheet = awaitDialog(ChooseTicketFragment::class.java.name).dialog!!
        // Two adult tickets.
        val rows = sheet.findViewById<RecyclerView>(R.id.rv_tickets)
        await(5_000) { rows.childCount == 2 }
        val adult = (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_name).text == "Adult" }
        repeat(2) { adult.findViewById<View>(R.id.iv_plus).performClick() }
        sheet.findViewById<View>(R.id.btn_done).performClick()
        runner.runUntilShown(SessionCheckoutActivity::class.java)
        // The two tickets are added to the hour's price.
        await(10_000) { total() == "$39.00" && (runner.view("button_purchase") as TextView).text == "Pay $39.00" }

        runner.view("button_purchase")!!.performClick()
        runner.runUntilShown(SessionPayConfActivity::class.java)
        val session = account.parkings.single()
        val ticket = account.tickets.single()
        assertEquals(session.orderNumber, ticket.orderNumber)
        assertEquals(listOf(7031L to 2), ticket.prices.map { (price, quantity) -> price.long("id") to quantity })
        assertEquals(100.0 - 39.0, account.wallet, 0.001)
        // The confirmation: the session bought (a duration session's confirmation lists no purchase details).
        await(5_000) { runner.textShown("Bryant Park Lot") && runner.textShown("ABC1234") }
    }

    private fun total() = (runner.view("tv_total") as TextView?)?.text?.toString()

    /** Lets the app run until [done] holds (the shown screen is printed when it doesn't). */
    private fun await(ms: Long, done: () -> Boolean) {
        if (!runner.run(ms, done)) runner.snapshot("failed").also { throw AssertionError("not reached in $ms ms; shown: ${runner.describe()}") }
    }

    private fun awaitDialog(tag: String): DialogFragment {
        var dialog: DialogFragment? = null
        await(5_000) {
            dialog = (runner.top as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as? DialogFragment
            dialog?.dialog?.isShowing == true
        }
        return dialog!!
    }
}
