package io.brasazo.premiumparking.auth

import account.NoAccountFragment
import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.auth.ui.PhoneVerifyFragment
import app.auth.ui.ResetPasswordFragment
import app.auth.ui.SignInFragment
import app.auth.ui.SignUpFragment
import app.dialogs.NewPhoneNumberDialog
import app.dialogs.VerifyPhoneNumberDialog
import app.fragments.MyAccountFragment
import app.fragments.MyProfileFragment
import app.fragments.NotificationsFragment
import com.google.android.material.textfield.TextInputLayout
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.AuthActivity
import io.brasazo.premiumparking.start.AppRunner
import io.brasazo.premiumparking.start.tap
import io.brasazo.premiumparking.start.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The sign-in jobs (sign-up/sign-in/password/phone; profile, account, notifications), each from
 * the app's start against the replacement server, through the screens as a person goes: touching and
 * typing into the fields and tapping the buttons where the screens show them.
 */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {

    private val runner = AppRunner()
    private val server get() = runner.server

    @After
    fun stop() = runner.stop()

    @Test
    fun signUpVerifyThePhoneSignOutAndSignInAgain() {
        openAccountTab()
        click(R.id.scan_btn) // the profile's sign-in card
        auth {
            click(R.id.btn_sign_in_premium) // nothing typed: refused by the screen's own check
            assertEquals(string(R.string.validate_login), (view<TextInputLayout>(R.id.ti_login)).error?.toString())
            type(R.id.et_login, EMAIL)
            click(R.id.btn_sign_in_premium) // a login the server doesn't know: sign-up
            shown<SignUpFragment>()
            assertEquals(EMAIL, view<TextView>(R.id.et_login).text.toString())
            type(R.id.et_password, PASSWORD)
            click(R.id.btn_sign_up)
        }
        shows(R.id.tv_name, EMAIL) // the one contact there is, in the name's place
        // The phone: added in My Account, then verified there with the code the server sent.
        click(R.id.cv_contact_info)
        type(R.id.et_phone, PHONE)
        click(R.id.iv_save)
        shown<MyProfileFragment>()
        click(R.id.cv_contact_info)
        shows(R.id.tv_verify_hint, string(R.string.verify_need_hint))
        click(R.id.btn_verify)
        answer(VerifyPhoneNumberDialog::class.java, R.id.et_verification_code) { server.lastCode(PHONE) }
        shown<MyProfileFragment>()
        click(R.id.cv_contact_info)
        shows(R.id.tv_verify_hint, string(R.string.verify_not_need_hint))
        // A verified phone changes through the new-number dialog and that number's own code.
        click(R.id.et_phone)
        answer(NewPhoneNumberDialog::class.java, R.id.et_new_phone) { NEW_PHONE }
        answer(VerifyPhoneNumberDialog::class.java, R.id.et_verification_code) { server.lastCode(NEW_PHONE) }
        shows(R.id.tv_phone, "+1 555-987-6543")
        click(R.id.btn_sign_out)
        click(R.id.scan_btn)
        auth {
            type(R.id.et_login, NEW_PHONE) // the phone is a login now
            click(R.id.btn_sign_in_premium)
            shown<SignInFragment>()
            type(R.id.et_password, "not-$PASSWORD")
            click(R.id.btn_sign_in)
            assertTrue(runner.run(5_000) { runner.textShown("Invalid login or password") })
            type(R.id.et_password, PASSWORD)
            click(R.id.btn_sign_in)
        }
        shows(R.id.tv_email, EMAIL)
    }

    @Test
    fun aForgottenPasswordIsResetWithThePhoneCodeAndTheNewOneSignsIn() {
        server.store.signUp(EMAIL, PASSWORD).apply { phone = PHONE; phoneVerified = true }
        openAccountTab()
        click(R.id.scan_btn)
        auth {
            type(R.id.et_login, PHONE)
            click(R.id.btn_sign_in_premium)
            shown<SignInFragment>()
            click(R.id.btn_forgot) // the server texts a code to the phone
            shown<PhoneVerifyFragment>()
            type(R.id.et_verification_code, server.lastCode(PHONE)!!)
            click(R.id.btn_verify)
            shown<ResetPasswordFragment>()
            type(R.id.et_new_password, NEW_PASSWORD)
            click(R.id.btn_reset_password)
        }
        shows(R.id.tv_email, EMAIL)
        click(R.id.btn_sign_out)
        click(R.id.scan_btn)
        signIn(EMAIL, NEW_PASSWORD)
        shows(R.id.tv_email, EMAIL)
    }

    @Test
    fun profileEditsAndNotificationSettingsAreKeptAfterARestart() {
        val account = server.store.signUp(EMAIL, PASSWORD)
        openAccountTab()
        click(R.id.scan_btn)
        signIn(EMAIL, PASSWORD)
        click(R.id.cv_contact_info)
        shown<MyAccountFragment>()
        type(R.id.et_first_name, "Ana")
        type(R.id.et_last_name, "Reyes")
        type(R.id.et_email, "ana@example.com")
        type(R.id.et_phone, PHONE)
        click(R.id.iv_save)
        shows(R.id.tv_name, "Ana Reyes")
        click(R.id.view_notification_layout)
        shown<NotificationsFragment>()
        val startEmails = view<CompoundButton>(R.id.sw_email_session_started)
        assertTrue(runner.run(5_000) { startEmails.isChecked }) // as the server keeps it
        click(R.id.sw_email_session_started)
        back() // leaving the screen sends the settings
        shown<MyProfileFragment>()
        assertTrue(runner.run(5_000) { account.notifications["session_start_emails"] == false })

        restart()
        shows(R.id.tv_name, "Ana Reyes")
        shows(R.id.tv_email, "ana@example.com")
        shows(R.id.tv_phone, "+1 555-123-4567")
        click(R.id.view_notification_layout)
        shown<NotificationsFragment>()
        assertFalse(view<CompoundButton>(R.id.sw_email_session_started).isChecked)
        back()
        click(R.id.btn_sign_out)
        tab(R.id.tab_activity) // signed out, the activity tab asks to sign in
        shown<NoAccountFragment>()
    }

    // ---- the app as a user runs it

    /** The app from its launcher (the first launch's location step skipped), on the account tab. */
    private fun openAccountTab() {
        runner.startToMainScreen()
        tab(R.id.tab_account)
        shown<MyProfileFragment>()
    }

    /** Every screen closed, and the app started again from its launcher. */
    private fun restart() {
        runner.activities.forEach { it.finish() }
        runner.run(200)
        openAccountTab()
    }

    private fun tab(id: Int) {
        runner.top.findViewById<View>(id).tap()
        runner.run(200)
    }

    private fun back() = runner.top.onBackPressed()

    /** Runs [steps] in the auth screen just opened; it must close with RESULT_OK, which the screen under it then gets. */
    private fun auth(steps: () -> Unit) {
        val auth = runner.runUntilShown(AuthActivity::class.java)
        steps()
        check(runner.run(10_000) { auth.isFinishing }) { "auth screen still open: ${runner.describe()}" }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        shadowOf(runner.top).receiveResult(auth.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        runner.run(200)
    }

    private fun signIn(login: String, password: String) = auth {
        type(R.id.et_login, login)
        click(R.id.btn_sign_in_premium)
        shown<SignInFragment>()
        type(R.id.et_password, password)
        click(R.id.btn_sign_in)
    }

    /** Types [text] (read once the dialog shows) into field [id] of My Account's dialog [cls] and presses its positive button. */
    private fun answer(cls: Class<out DialogFragment>, id: Int, text: () -> String?) {
        var dialog: AlertDialog? = null
        check(runner.run(5_000) {
            val popup = (runner.shownFragment() as? MyAccountFragment)?.childFragmentManager?.findFragmentByTag(cls.name)
            dialog = (popup as? DialogFragment)?.dialog as? AlertDialog
            dialog?.isShowing == true
        }) { "no ${cls.simpleName}: ${runner.describe()}" }
        dialog!!.findViewById<TextView>(id)!!.type(text() ?: "")
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        check(runner.run(5_000) { dialog?.isShowing != true }) { "${cls.simpleName} still open" }
    }

    private inline fun <reified F : Fragment> shown(): F {
        check(runner.run(10_000) { runner.shownFragment() is F }) { "${F::class.java.simpleName} not shown: ${runner.describe()}" }
        return runner.shownFragment() as F
    }

    /** The shown view [id] of the top screen, waited for. */
    private fun <V : View> view(id: Int): V {
        var found: View? = null
        runner.run(5_000) { found = shownView(runner.top.window.decorView, id); found != null }
        @Suppress("UNCHECKED_CAST")
        return (found ?: error("${runner.app.resources.getResourceEntryName(id)} not shown: ${runner.describe()}")) as V
    }

    private fun shownView(root: View, id: Int): View? = when {
        !root.isShown -> null
        root.id == id -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownView(root.getChildAt(it), id) }
        else -> null
    }

    /** Taps [id] once it is shown and enabled, and lets the app answer. */
    private fun click(id: Int) {
        val view = view<View>(id)
        runner.run(5_000) { view.isEnabled }
        assertTrue("${runner.app.resources.getResourceEntryName(id)} enabled", view.isEnabled)
        view.tap()
        runner.run(200)
    }

    private fun type(id: Int, text: String) = view<TextView>(id).type(text)

    /** Waits until view [id] reads [text]. */
    private fun shows(id: Int, text: String) {
        runner.run(5_000) { (shownView(runner.top.window.decorView, id) as? TextView)?.text?.toString() == text }
        assertEquals(text, view<TextView>(id).text.toString())
    }

    private fun string(id: Int) = runner.app.getString(id)

    private companion object {
        const val EMAIL = "new.driver@example.com"
        const val PHONE = "5551234567"
        const val NEW_PHONE = "5559876543"
        const val PASSWORD = "secret12"
        const val NEW_PASSWORD = "another34"
    }
}
