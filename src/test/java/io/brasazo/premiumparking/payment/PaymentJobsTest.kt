package io.brasazo.premiumparking.payment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.dialogs.PromoCodeDialog
import app.fragments.ChooseSessionDurationFragment
import app.fragments.PurchaseConfirmationFragment
import com.google.android.material.textfield.TextInputLayout
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.LocationActivity
import io.brasazo.premiumparking.activities.SessionCheckoutActivity
import io.brasazo.premiumparking.activities.SessionPayConfActivity
import io.brasazo.premiumparking.find.windowRoots
import io.brasazo.premiumparking.start.AppRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parkingserver.Vehicle
import java.io.File

/** J05 (checkout of a session) and J08 (payment methods and the wallet), from the app's start. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {

    private val runner = AppRunner(File("target/screens-pay"))
    private val store get() = runner.server.store

    @After
    fun stop() = runner.stop()

    @Test
    fun sessionBoughtWithAPromoCodeIsRecordedAndConfirmed() {
        val account = signedIn(wallet = 100.0)
        runner.startToMainScreen()
        openLocation(102)
        runner.view("btn_session_choice")!!.performClick()
        await(5_000) { runner.shownFragment() is ChooseSessionDurationFragment && tap("2 hours") }
        await(10_000) { runner.shownFragment() is PurchaseConfirmationFragment && tap("TOYOTA") }
        runner.runUntilShown(SessionCheckoutActivity::class.java)
        // Left before paying: nothing is bought.
        runner.top.onBackPressed()
        runner.runUntilShown(LocationActivity::class.java)
        assertTrue(account.parkings.isEmpty())
        await(5_000) { tap("TOYOTA") }
        val checkout = runner.runUntilShown(SessionCheckoutActivity::class.java)
        // Two hours here, paid from the wallet (it covers the price).
        await(10_000) { total() == "$16.20" && runner.view("view_promo_code") != null }
        runner.view("view_promo_code")!!.performClick()
        val promo = awaitDialog(PromoCodeDialog::class.java.name)
        val code = promo.dialog!!.findViewById<TextView>(R.id.et_promo_code)
        code.text = "NOSUCHCODE"
        (promo.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val layout = promo.dialog!!.findViewById<TextInputLayout>(R.id.til_promo_code)
        await(10_000) { layout.error == "Promo code is invalid" }
        code.text = "WELCOME10"
        (promo.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await(10_000) { promo.dialog == null && runner.view("view_promo_code") == null && total() == "$14.58" }
        runner.view("button_purchase")!!.performClick()
        val confirmation = runner.runUntilShown(SessionPayConfActivity::class.java)
        val session = account.parkings.single()
        assertEquals("WELCOME10", session.promoCode)
        assertEquals(100.0 - 14.58, account.wallet, 0.001)
        // The confirmation: where and for which vehicle, until when.
        await(5_000) { runner.top === confirmation && runner.textShown("Bryant Park Lot") && runner.textShown("ABC1234") }
        assertTrue((runner.view("tv_expiration_time") as TextView).text.isNotEmpty())
    }

    private fun total() = (runner.view("tv_total") as TextView?)?.text?.toString()

    private fun signedIn(wallet: Double) = store.signUp("driver@example.com", "Secret123!").also { account ->
        account.wallet = wallet
        account.vehicles += Vehicle(store.nextId(), "ABC1234", "TOYOTA", "BLACK", "NY", "SEDAN")
        val (access, refresh) = store.issueTokens(account)
        runner.app.getSharedPreferences(runner.app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString("access_token", access).putString("refresh_token", refresh).commit()
    }

    /** The location link as a user opens it, over the main screen. */
    private fun openLocation(id: Int) {
        val link = Uri.parse("https://premiumparking.app.link/l?feature=location_details&location_id=$id")
        runner.launch(Intent(Intent.ACTION_VIEW, link).setComponent(runner.launcherIntent().component))
        runner.runUntilShown(LocationActivity::class.java)
    }

    /** Lets the app run until [done] holds (the shown screen is printed when it doesn't). */
    private fun await(ms: Long, done: () -> Boolean) {
        if (!runner.run(ms, done)) runner.snapshot("failed").also { throw AssertionError("not reached in $ms ms; shown: ${runner.describe()}") }
    }

    private fun awaitDialog(tag: String): DialogFragment {
        var dialog: DialogFragment? = null
        await(5_000) {
            fun find(manager: FragmentManager): DialogFragment? = manager.findFragmentByTag(tag) as? DialogFragment
                ?: manager.fragments.firstNotNullOfOrNull { find(it.childFragmentManager) }
            dialog = find((runner.top as FragmentActivity).supportFragmentManager)
            dialog?.dialog?.isShowing == true
        }
        return dialog!!
    }

    /** Taps the shown row or button (in any window of the top activity) that shows [text]. */
    private fun tap(text: String): Boolean {
        var view: View? = runner.top.windowRoots().firstNotNullOfOrNull { findText(it, text) } ?: return false
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        return view?.performClick() == true
    }

    private fun findText(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
