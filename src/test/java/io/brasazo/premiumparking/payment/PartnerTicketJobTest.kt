/*
 * Drives the app under Robolectric against the test server's store to buy partner products
 * together with an hour's parking at location 102. Both tests start from hourCheckoutAtBryantPark,
 * which leaves them at the session checkout. Each test then opens a product's details, picks
 * ticket quantities in the choose-tickets sheet and pays. It then checks what the store recorded
 * on the account. The second test adds a contact form, whose own field checks must pass before
 * anything is bought.
 */
package io.brasazo.premiumparking.payment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import app.fragments.ChooseSessionDurationFragment
import app.fragments.ChooseTicketFragment
import app.fragments.PurchaseConfirmationFragment
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.PartnerProductsDetailsActivity
import io.brasazo.premiumparking.activities.SessionCheckoutActivity
import io.brasazo.premiumparking.activities.SessionPayConfActivity
import io.brasazo.premiumparking.find.tapText
import io.brasazo.premiumparking.start.AppRunner
import io.brasazo.premiumparking.start.tap
import io.brasazo.premiumparking.start.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parkingserver.Account
import parkingserver.Vehicle
import parkingserver.long

/** A partner ticket: chosen at a location's checkout, bought with the session, recorded and confirmed. */
@RunWith(RobolectricTestRunner::class)
class PartnerTicketJobTest {

    /**
     * JUnit 4 makes a new instance for each test, so each test gets its own runner and server
     * store.
     */
    private val runner = AppRunner()
    /**
     * This is a getter rather than a stored value, so each read goes to the runner's current
     * server store.
     */
    private val store get() = runner.server.store

    @After
    fun stop() = runner.stop()

    @Test
    fun partnerTicketChosenAtTheCheckoutIsBoughtWithTheSession() {
        val account = hourCheckoutAtBryantPark()

        // The location's partner products are offered with the hour; the rink's opens its details.
        runner.await(10_000) { total() == "$9.00" && runner.top.tapText("Bryant Park ice rink") }
        // Tapping the rink's row at the checkout opens this details screen.
        runner.runUntilShown(PartnerProductsDetailsActivity::class.java)
        runner.await(5_000) { (runner.view("tv_partner_prod_desc") as TextView?)?.text?.toString()?.trim() == "Show this ticket at the rink gate." }
        runner.view("btn_choose_tickets")!!.tap()
        // awaitDialog returns the fragment, so the rows are looked up on its dialog and not on
        // runner.top.
        val sheet = runner.awaitDialog(ChooseTicketFragment::class.java.name).dialog!!
        // Two adult tickets.
        val rows = sheet.findViewById<RecyclerView>(R.id.rv_tickets)
        // childCount counts only attached row views, so the wait lets both rows be laid out before
        // the Adult row is searched for.
        runner.await(5_000) { rows.childCount == 2 }
        // The Adult row is found by its label, not by its position.
        val adult = (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_name).text == "Adult" }
        // Two taps on plus set the quantity to 2.
        repeat(2) { adult.findViewById<View>(R.id.iv_plus).tap() }
        sheet.findViewById<View>(R.id.btn_done).tap()
        // Done returns to the checkout, which is re-priced with the chosen tickets.
        runner.runUntilShown(SessionCheckoutActivity::class.java)
        // The two tickets are added to the hour's price, the rink's row marked as added.
        runner.await(10_000) { total() == "$39.00" && (runner.view("button_purchase") as TextView).text == "Pay $39.00" && runner.textShown("Added") }

        runner.view("button_purchase")!!.tap()
        runner.runUntilShown(SessionPayConfActivity::class.java)
        val session = account.parkings.single()
        val ticket = account.tickets.single()
        assertEquals(session.orderNumber, ticket.orderNumber)
        // Each price entry pairs a price record with its quantity, so mapping the record's id
        // gives 7031 with a quantity of 2.
        assertEquals(listOf(7031L to 2), ticket.prices.map { (price, quantity) -> price.long("id") to quantity })
        // The wallet paid the whole total: 9.00 for the hour plus 2 × 15.00 for the tickets is
        // 39.00, leaving 100 − 39 = 61.
        assertEquals(100.0 - 39.0, account.wallet, 0.001)
        // The confirmation: the session bought (a duration session's confirmation lists no purchase details).
        runner.await(5_000) { runner.textShown("Bryant Park Lot") && runner.textShown("ABC1234") }
    }

    @Test
    fun peekTravelTicketIsBoughtWithTheContactDetailsItsFormChecked() {
        val account = hourCheckoutAtBryantPark()
        // The tour's details are reached from its row at the same checkout as the rink's.
        runner.await(10_000) { total() == "$9.00" && runner.top.tapText("Midtown walking tour") }
        runner.runUntilShown(PartnerProductsDetailsActivity::class.java)
        runner.await(5_000) { runner.view("btn_choose_tickets") != null }
        runner.view("btn_choose_tickets")!!.tap()
        val sheet = runner.awaitDialog(ChooseTicketFragment::class.java.name).dialog!!
        val rows = sheet.findViewById<RecyclerView>(R.id.rv_tickets)
        // This product has a single row, so the plus taps go to child 0.
        runner.await(5_000) { rows.childCount == 1 }
        repeat(2) { rows.getChildAt(0).findViewById<View>(R.id.iv_plus).tap() }
        sheet.findViewById<View>(R.id.btn_done).tap()
        runner.runUntilShown(SessionCheckoutActivity::class.java)
        // The server prices the two tour tickets with the hour.
        runner.await(10_000) { total() == "$49.00" }
        // For this product, Pay opens the contact form before anything is charged.
        runner.view("button_purchase")!!.tap()
        // Its contact form opens, the e-mail filled from the profile; an empty field is refused and nothing is bought.
        runner.await(5_000) { (runner.view("et_email") as TextView?)?.text?.toString() == "driver@example.com" }
        (runner.view("et_first_name") as TextView).type("Ann")
        (runner.view("et_phone") as TextView).type("2125550100")
        (runner.view("et_postal") as TextView).type("10018")
        runner.view("btn_send")!!.tap()
        // The last name was left empty. The form's error is set, and account.parkings staying
        // empty shows that no purchase reached the store.
        assertEquals(runner.top.getString(R.string.fill_info_please), runner.top.findViewById<TextInputLayout>(R.id.ti_last_name).error)
        assertTrue(account.parkings.isEmpty())
        (runner.view("et_last_name") as TextView).type("Lee")
        // Once all fields are filled, the same button goes on to the purchase.
        runner.view("btn_send")!!.tap()
        runner.runUntilShown(SessionPayConfActivity::class.java)
        // Recorded with the parking: the tickets and who they are for.
        val ticket = account.tickets.single()
        assertEquals(listOf(7041L to 2), ticket.prices.map { (price, quantity) -> price.long("id") to quantity })
        // full_name joins the first and last names typed, "Ann" and "Lee", and the e-mail is the
        // one prefilled from the profile.
        assertEquals(mapOf("full_name" to "Ann Lee", "email" to "driver@example.com", "phone" to "2125550100", "postal_code" to "10018"),
            ticket.contact)
        // 100 − 49 leaves 51 in the wallet.
        assertEquals(100.0 - 49.0, account.wallet, 0.001)
    }

    /** A signed-in driver with $100 in the wallet at the checkout of an hour at Bryant Park Lot (102), its vehicle chosen. */
    private fun hourCheckoutAtBryantPark(): Account {
        // The balance of 100 covers every total in this file, so both purchases are paid from the
        // wallet.
        val account = store.signUp("driver@example.com", "Secret123!").apply { wallet = 100.0 }
        account.vehicles += Vehicle(store.nextId(), "ABC1234", "TOYOTA", "BLACK", "NY", "SEDAN")
        runner.signIn(account)
        runner.startToMainScreen()
        // Opens the location page directly, after the main screen is up.
        runner.openLocation(102)
        runner.await(10_000) { runner.view("btn_session_choice") != null }
        runner.view("btn_session_choice")!!.tap()
        runner.await(5_000) { runner.shownFragment() is ChooseSessionDurationFragment && runner.top.tapText("1 hour") }
        runner.await(10_000) { runner.shownFragment() is PurchaseConfirmationFragment && runner.top.tapText("TOYOTA") }
        runner.runUntilShown(SessionCheckoutActivity::class.java)
        return account
    }

    /**
     * This is null while no tv_total is on screen, so await conditions read false instead of
     * throwing.
     */
    private fun total() = (runner.view("tv_total") as TextView?)?.text?.toString()
}
