/*
 * Each test reaches the main screen through AppRunner, taps views and then polls with runner.run
 * for up to a timeout until a fragment or text appears. The articles test reads the fragment's
 * private categoriesMenu field by reflection to check its items. The support test checks the help
 * WebView's last URL through its Robolectric shadow and watches the feedback send button turn
 * enabled. The runner is stopped after every test.
 */
package io.brasazo.premiumparking.find

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.PopupMenu
import app.fragments.ArticleFragment
import app.fragments.ArticlesFragment
import app.fragments.FeedbackFragment
import app.fragments.MyProfileFragment
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.HelpCenterActivity
import io.brasazo.premiumparking.activities.MainActivity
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

/** The help center: articles by category, an article's rich text, the support page, feedback. */
@RunWith(RobolectricTestRunner::class)
class HelpCenterJobTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own runner.
     */
    private val runner = AppRunner()

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    fun stop() = runner.stop()

    /**
     * The cast fails with ClassCastException if the main screen is not a MainActivity.
     */
    private fun start(): MainActivity = runner.startToMainScreen() as MainActivity

    @Test
    fun articlesByCategoryOpenWithTheirRichText() {
        val main = start()
        main.findViewById<View>(R.id.btn_destinations).tap()
        // Waits up to 5000 ms for both the list fragment and one of its articles.
        assertTrue(runner.run(5_000) { runner.shownFragment() is ArticlesFragment && runner.textShown("How to pay for parking") })
        assertTrue(runner.textShown("Refill your wallet"))

        // The categories menu: "Payments and wallet" leaves that category's articles only.
        val articles = runner.shownFragment() as ArticlesFragment
        // Tapping the label read from category_all_posts opens the categories popup.
        assertTrue(main.tapText(main.getString(R.string.category_all_posts)))
        // Read by reflection, so renaming the field makes this throw NoSuchFieldException.
        val menu = ArticlesFragment::class.java.getDeclaredField("categoriesMenu").apply { isAccessible = true }.get(articles) as PopupMenu
        // first throws NoSuchElementException when no item has this title.
        val payments = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.first { it.title == "Payments and wallet" }
        // Checks all four items in exact order, the all-posts label first.
        assertEquals(listOf(main.getString(R.string.category_all_posts), "Getting started", "Payments and wallet", "Reservations"), (0 until menu.menu.size()).map { menu.menu.getItem(it).title.toString() })
        // findText searches every window, so this finds the item in the popup's own window.
        assertTrue(runner.run(5_000) { main.findText(payments.title.toString()) != null })
        assertTrue(main.tapText(payments.title.toString()))
        // The filter is shown to work by one article leaving while the payments article stays.
        assertTrue(runner.run(5_000) { !runner.textShown("How to pay for parking") && runner.textShown("Refill your wallet") })

        assertTrue(main.tapText("Refill your wallet"))
        assertTrue(runner.run(5_000) { runner.shownFragment() is ArticleFragment })
        assertTrue(runner.run(5_000) { runner.textShown("Your wallet pays for parking before your card does.") })
    }

    @Test
    fun supportPageOpensAndFeedbackIsSentOnlyWithAMessage() {
        val main = start()
        main.findViewById<View>(R.id.tab_account).tap()
        assertTrue(runner.run(5_000) { runner.shownFragment() is MyProfileFragment })

        // Looked up by id name, and !! fails at once if the row is not shown.
        runner.view("view_help")!!.tap()
        val help = runner.runUntilShown(HelpCenterActivity::class.java)
        // Asserts only the https scheme of the URL the WebView was last told to load.
        assertTrue(shadowOf(help.findViewById<android.webkit.WebView>(R.id.wv_help_center)).lastLoadedUrl.startsWith("https://"))
        // Going back to MainActivity before the feedback row keeps the account tab reachable.
        help.onBackPressed()
        runner.runUntilShown(MainActivity::class.java)

        runner.view("view_feedback")!!.tap()
        assertTrue(runner.run(5_000) { runner.shownFragment() is FeedbackFragment })
        val send = runner.view("tv_text")!! // the send button the form puts in the toolbar
        // The button is disabled while the form is still empty.
        assertFalse(send.isEnabled) // no message yet: refused
        main.findViewById<EditText>(R.id.et_email).type("driver@example.com")
        main.findViewById<EditText>(R.id.et_feedback).type("The gate at 44th St was closed.")
        // Enabled once both email and message are typed.
        assertTrue(send.isEnabled)
        send.tap()
        // The confirmation container shows that the send went through.
        assertTrue(runner.run(5_000) { runner.view("container_confirm") != null })
    }
}
