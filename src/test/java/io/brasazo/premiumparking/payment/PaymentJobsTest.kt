/*
 * Drives the app's checkout, promo-code, payment-method and wallet screens under Robolectric
 * against the test server's store, then asserts on the store's account records. Each test begins
 * with signedIn, which seeds the account's wallet and one vehicle and signs in. Each test then
 * adds its own cards, history or subscription before startToMainScreen. The helpers menu,
 * otherAmount, amounts, amount and total act on whatever screen runner.top shows, so each is
 * called only after the screen it expects is shown.
 */
package io.brasazo.premiumparking.payment

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.AddNewCardDialog
import app.dialogs.PromoCodeDialog
import app.dialogs.RefillOtherAmountDialog
import app.fragments.ChooseSessionDurationFragment
import app.fragments.PurchaseConfirmationFragment
import app.fragments.ReserveInAdvanceFragment
import com.google.android.material.textfield.TextInputLayout
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.LocationActivity
import io.brasazo.premiumparking.activities.PaymentMethodsActivity
import io.brasazo.premiumparking.activities.ProfileReservationActivity
import io.brasazo.premiumparking.activities.SessionCheckoutActivity
import io.brasazo.premiumparking.activities.SessionPayConfActivity
import io.brasazo.premiumparking.activities.WalletActivity
import io.brasazo.premiumparking.activities.WalletHistoryActivity
import io.brasazo.premiumparking.find.findText
import io.brasazo.premiumparking.find.tapText
import io.brasazo.premiumparking.start.AppRunner
import io.brasazo.premiumparking.start.tap
import io.brasazo.premiumparking.start.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parkingserver.CardToken
import parkingserver.PayMethod
import parkingserver.Subscription
import parkingserver.Vehicle
import parkingserver.WalletPayment

/** The checkout of a session and of a reservation, and payment methods and the wallet, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {

    /**
     * JUnit 4 makes a new instance for each test, so no store state carries over between tests.
     */
    private val runner = AppRunner()
    /**
     * This getter re-reads the runner's server store on each use.
     */
    private val store get() = runner.server.store

    @After
    fun stop() = runner.stop()

    @Test
    fun sessionBoughtWithAPromoCodeIsRecordedAndConfirmed() {
        val account = signedIn(wallet = 100.0)
        runner.startToMainScreen()
        runner.openLocation(102)
        runner.await(10_000) { runner.view("btn_session_choice") != null }
        runner.view("btn_session_choice")!!.tap()
        runner.await(5_000) { runner.shownFragment() is ChooseSessionDurationFragment && runner.top.tapText("2 hours") }
        runner.await(10_000) { runner.shownFragment() is PurchaseConfirmationFragment && runner.top.tapText("TOYOTA") }
        runner.runUntilShown(SessionCheckoutActivity::class.java)
        // Left before paying: nothing is bought.
        runner.top.onBackPressed()
        // The location screen is given up to 20 s to come back. The empty parkings list then shows
        // that the back press bought nothing.
        runner.runUntilShown(LocationActivity::class.java, 20_000)
        assertTrue(account.parkings.isEmpty())
        // Tapping the vehicle again reaches the checkout a second time.
        runner.await(5_000) { runner.top.tapText("TOYOTA") }
        runner.runUntilShown(SessionCheckoutActivity::class.java)
        // Two hours here, paid from the wallet (it covers the price).
        runner.await(10_000) { total() == "$16.20" && runner.view("view_promo_code") != null }
        runner.view("view_promo_code")!!.tap()
        val promo = runner.awaitDialog(PromoCodeDialog::class.java.name)
        val code = promo.dialog!!.findViewById<TextView>(R.id.et_promo_code)
        // An unknown code comes first: the dialog stays open and shows the refusal as the field's
        // error.
        code.type("NOSUCHCODE")
        (promo.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        val layout = promo.dialog!!.findViewById<TextInputLayout>(R.id.til_promo_code)
        runner.await(10_000) { layout.error == "Promo code is invalid" }
        code.type("WELCOME10")
        (promo.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        // The accepted code lowers 16.20 to 14.58, that is 16.20 × 0.9. The dialog being gone and
        // the promo row being removed both show the code was taken.
        runner.await(10_000) { promo.dialog == null && runner.view("view_promo_code") == null && total() == "$14.58" }
        runner.view("button_purchase")!!.tap()
        val confirmation = runner.runUntilShown(SessionPayConfActivity::class.java)
        val session = account.parkings.single()
        // The store records the code on the parking it created.
        assertEquals("WELCOME10", session.promoCode)
        // 100 − 14.58 leaves 85.42 in the wallet.
        assertEquals(100.0 - 14.58, account.wallet, 0.001)
        // The confirmation: where and for which vehicle, until when.
        runner.await(5_000) { runner.top === confirmation && runner.textShown("Bryant Park Lot") && runner.textShown("ABC1234") }
        assertTrue((runner.view("tv_expiration_time") as TextView).text.isNotEmpty())
    }

    @Test
    fun reservationBoughtWithAPromoCodeIsPricedAndRecordedWithIt() {
        // With a zero wallet, the reservation is paid with the card saved next.
        val account = signedIn(wallet = 0.0)
        store.cardTokens["tok_saved"] = CardToken("Card", "MasterCard", "4444", 8, 2031)
        store.addCard(account, "tok_saved", true)
        runner.startToMainScreen()
        runner.openLocation(102)
        // The next hour (the times the flow starts with).
        runner.await(10_000) { runner.view("ll_reserve_in_advance") != null }
        runner.view("ll_reserve_in_advance")!!.tap()
        runner.await(5_000) { runner.shownFragment() is ReserveInAdvanceFragment && runner.view("btn_see_rate") != null }
        // The rate is asked for with the times the reserve step opens with, and no dates are
        // picked.
        runner.view("btn_see_rate")!!.tap()
        runner.await(10_000) { runner.shownFragment() is PurchaseConfirmationFragment && runner.top.tapText("TOYOTA") }
        runner.runUntilShown(ProfileReservationActivity::class.java)
        runner.await(10_000) { total() == "$9.00" && runner.view("view_promo_code") != null }
        runner.view("view_promo_code")!!.tap()
        val promo = runner.awaitDialog(PromoCodeDialog::class.java.name)
        promo.dialog!!.findViewById<TextView>(R.id.et_promo_code).type("HALFOFF")
        (promo.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        // HALFOFF halves the price: 9.00 / 2 = 4.50.
        runner.await(10_000) { promo.dialog == null && runner.view("view_promo_code") == null && total() == "$4.50" }
        runner.view("button_purchase")!!.tap()
        runner.runUntilShown(SessionPayConfActivity::class.java)
        val reservation = account.parkings.single()
        assertEquals(listOf("Reservation", "HALFOFF"), listOf(reservation.type, reservation.promoCode))
        assertEquals(4.5, reservation.total, 0.001)
    }

    @Test
    fun cardAddedMadeDefaultAndDeletedAndTheWalletRefilledShowsItsHistory() {
        val account = signedIn(wallet = 0.0)
        // A session paid from the wallet earlier (its whole credit), and a card saved earlier, the default one.
        account.walletPayments += WalletPayment(store.nextId(), 12.0, false, "Session at Times Square Garage")
        store.cardTokens["tok_saved"] = CardToken("Card", "MasterCard", "4444", 8, 2031)
        // The true argument makes this card the default, which the asserts below rely on.
        val saved = store.addCard(account, "tok_saved", true)
        runner.startToMainScreen()
        runner.top.findViewById<View>(R.id.tab_account).tap()
        runner.await(5_000) { runner.view("card_add_payment") != null }
        runner.view("card_add_payment")!!.tap()
        val methods = runner.runUntilShown(PaymentMethodsActivity::class.java)
        runner.await(10_000) { runner.textShown("●●●● 4444") }
        // No Google Pay here (the device answers it is not ready): the cards only.
        assertNull(methods.findText("Google Pay"))

        // A card typed in: the form's own checks first, then Stripe's token and the server.
        runner.view("tv_add_payment_method")!!.tap()
        val dialog = runner.awaitDialog(AddNewCardDialog::class.java.name).dialog!!
        val number = dialog.findViewById<EditText>(R.id.et_card_number)
        // With only eight digits typed, the first save is refused with the card-number error. type
        // appends after the field's contents, so typing the same eight digits again gives 16
        // digits, shown in groups of four.
        type(number, "42424242")
        dialog.findViewById<View>(R.id.btn_save).tap()
        assertEquals(methods.getString(R.string.validate_card_number), dialog.findViewById<TextInputLayout>(R.id.ti_card_number).error)
        type(number, "42424242")
        assertEquals("4242 4242 4242 4242", number.text.toString())
        // The expiry 01/20 is refused by the form's expiry check, and nothing is saved.
        type(dialog.findViewById(R.id.et_card_expiry), "0120")
        type(dialog.findViewById(R.id.et_card_cv2), "123")
        dialog.findViewById<View>(R.id.btn_save).tap()
        assertEquals(methods.getString(R.string.validate_card_expiry), dialog.findViewById<TextInputLayout>(R.id.ti_card_expiry).error)
        // Its month selected and deleted, "/20" is left
        dialog.findViewById<EditText>(R.id.et_card_expiry).text.delete(0, 2)
        dialog.findViewById<EditText>(R.id.et_card_expiry).type("")
        type(dialog.findViewById(R.id.et_card_expiry), "1230")
        dialog.findViewById<View>(R.id.btn_save).tap()
        runner.await(10_000) { runner.textShown("●●●● 4242") }
        val visa = account.methods.single { it.last4 == "4242" }
        // The expiry typed as 1230 is stored as month 12 and year 2030.
        assertEquals(listOf(12, 2030), listOf(visa.expMonth, visa.expYear))
        // Adding a card does not change the default: the card saved before keeps it.
        assertTrue(saved.isDefault && !visa.isDefault)

        // Made the default from its menu.
        menu("●●●● 4242", "Make default")
        // Making the new card the default takes the flag off the old one in the store.
        runner.await(10_000) { visa.isDefault && !saved.isDefault }
        // Deleted from its menu: the card saved before is the default again.
        menu("●●●● 4242", "Delete")
        // Deleting marks the card as deleted rather than removing it from account.methods, and the
        // default goes back to the card saved before.
        runner.await(10_000) { visa.deleted && saved.isDefault && methods.findText("●●●● 4242") == null }

        // The wallet refilled by the first listed amount, paid with the saved card.
        runner.view("tv_add_money")!!.tap()
        val wallet = runner.runUntilShown(WalletActivity::class.java)
        // The refill screen opens with its first listed amount, $20.00, chosen.
        runner.await(10_000) { amount() == "$20.00" }
        // Paid with a saved card: the card, and no Google Pay (not ready on this device).
        assertEquals(1, wallet.findViewById<Spinner>(R.id.sp_cards).adapter.count)
        runner.view("btn_add")!!.tap()
        runner.runUntilShown(PaymentMethodsActivity::class.java)
        runner.await(10_000) { runner.textShown("$20.00") }
        // 0 + 20 gives a balance of 20.
        assertEquals(20.0, account.wallet, 0.001)
        // And by another amount: one not above zero is refused (the listed amount stays chosen).
        runner.view("tv_add_money")!!.tap()
        runner.runUntilShown(WalletActivity::class.java)
        runner.await(10_000) { amount() == "$20.00" }
        // An amount of 0 is refused, and the listed $20.00 stays chosen.
        otherAmount("0")
        assertEquals("$20.00", amount())
        otherAmount("35")
        runner.await(3_000) { amount() == "$35.00" }
        runner.view("btn_add")!!.tap()
        runner.runUntilShown(PaymentMethodsActivity::class.java)
        // 20 + 35 gives $55.00, shown back on the methods screen.
        runner.await(10_000) { runner.textShown("$55.00") }

        // The wallet's history: the two refills and the payment, newest first.
        runner.view("tv_transaction_history")!!.tap()
        runner.runUntilShown(WalletHistoryActivity::class.java)
        runner.await(10_000) { amounts().size == 3 }
        // Newest first: the two refills, then the 12.00 session paid earlier.
        assertEquals(listOf("+$35.00", "+$20.00", "-$12.00"), amounts())
        assertTrue(runner.textShown("Refill from MasterCard 4444") && runner.textShown("Session at Times Square Garage"))
    }

    @Test
    fun cardPayingASubscriptionIsNamedWhenItsDeleteIsAsked() {
        val account = signedIn(wallet = 0.0)
        val saved = PayMethod(store.nextId(), "Card", "MasterCard", "4444", 8, 2031).apply { isDefault = true }.also { account.methods += it }
        account.methods += PayMethod(store.nextId(), "Card", "Visa", "4242", 12, 2030)
        val now = System.currentTimeMillis()
        // Thirty days in milliseconds is 30 × 86,400,000 = 2,592,000,000, which is above Int's
        // maximum, so the L makes the multiplication Long.
        account.subscriptions += Subscription(store.nextId(), store.location(101)!!, store.reoccurringRate(1011)!!, mutableListOf(), now, now + 30 * 86_400_000L, saved)
        runner.startToMainScreen()
        runner.top.findViewById<View>(R.id.tab_account).tap()
        runner.await(5_000) { runner.view("card_add_payment") != null }
        runner.view("card_add_payment")!!.tap()
        runner.runUntilShown(PaymentMethodsActivity::class.java)
        runner.await(10_000) { runner.textShown("●●●● 4444") && runner.textShown("●●●● 4242") }

        // The card asked about is the one named.
        menu("●●●● 4444", "Delete")
        // The delete confirmation is found by its fragment tag.
        val dialog = runner.awaitDialog("app.dialogs.DialogHelper.3412").dialog as AlertDialog
        // The message starts with the brand and last four digits of the card tapped, the one
        // paying the subscription.
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.startsWith("MasterCard ●●●● 4444 pays"))
    }

    /** Opens the menu of the payment method row showing [row] and picks [item]. */
    private fun menu(row: String, item: String) {
        // Climbs from the matched text up to the RecyclerView's direct child, which is the row, so
        // iv_more is looked up only inside that row; a missing row fails on the !!.
        var view: View = runner.top.findText(row)!!
        while (view.parent !is RecyclerView) view = view.parent as View
        view.findViewById<View>(R.id.iv_more).tap()
        // Retries until the popup item is shown and tapped.
        runner.await(3_000) { runner.top.tapText(item) }
    }

    /** The amounts of the wallet history's rows, top to bottom. */
    private fun amounts(): List<String> {
        // If the list is not on screen yet, this returns an empty list, so the caller's size wait
        // keeps polling.
        val list = runner.view("rv_transactions") as RecyclerView? ?: return emptyList()
        // Only attached rows are read, and rows without tv_amount are skipped.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_amount)?.text?.toString() }
    }

    private fun amount() = (runner.view("tv_label_amount") as TextView?)?.text?.toString()

    /** Picks the "Other amount" row of the refill screen and saves [value] in its dialog. */
    private fun otherAmount(value: String) {
        assertTrue(runner.top.tapText("Other amount"))
        val dialog = runner.awaitDialog(RefillOtherAmountDialog::class.java.name).dialog as AlertDialog
        dialog.findViewById<EditText>(R.id.et_amount)!!.type(value)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        // Both for a refused value and an accepted one, the test expects the dialog to close.
        runner.await(3_000) { !dialog.isShowing }
    }

    /** Touches [field] and types [text] into it a key at a time, after what it holds. */
    private fun type(field: EditText, text: String) {
        field.tap()
        // Appends one character at a time, so the field's text watchers run on each key and what
        // the field held is kept.
        text.forEach { field.append(it.toString()) }
    }

    private fun total() = (runner.view("tv_total") as TextView?)?.text?.toString()

    /**
     * Signs up with the given wallet balance and one vehicle, then signs in; each test calls this
     * before it starts the app's screens.
     */
    private fun signedIn(wallet: Double) = store.signUp("driver@example.com", "Secret123!").also { account ->
        account.wallet = wallet
        account.vehicles += Vehicle(store.nextId(), "ABC1234", "TOYOTA", "BLACK", "NY", "SEDAN")
        runner.signIn(account)
    }
}
