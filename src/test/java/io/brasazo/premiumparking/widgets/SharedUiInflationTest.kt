/*
 * Robolectric tests that inflate the app's shared layouts and widgets inside a plain
 * AppCompatActivity and check the views they produce. Each test gets the activity from the field
 * initializer, and the tests share no other state. The tests cover the theme's action bar, the
 * venue screen's included header and web parts, ChooseMarketButton's own layout, and CounterView's
 * limits.
 */
package io.brasazo.premiumparking.widgets

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import io.brasazo.premiumparking.databinding.ActivityVenueBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedUiInflationTest {

    /**
     * JUnit makes a new instance of this class for each test, so each test gets its own activity,
     * already created and resumed by setup().
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun appThemeGivesScreensAnActionBar() {
        assertNotNull(activity.supportActionBar)
    }

    @Test
    fun screenLayoutInflatesWithItsIncludedParts() {
        // As VenueActivity does: the content view is set, then the binding binds to it.
        val binding = ActivityVenueBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        // The content frame holds only what setContentView added, so child 0 is the layout's root,
        // and binding to it looks up the included parts in the attached view tree.
        val bound = ActivityVenueBinding.bind(activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0))

        bound.layoutHeaderVenue.tvTitle.text = "Parking at Arena"
        assertEquals("Parking at Arena", bound.layoutHeaderVenue.tvTitle.text.toString())
        assertNotNull(bound.layoutWebCruise.webView)
        assertTrue(bound.coordinatorLayout is UnclickableCoordinatorLayout)
    }

    @Test
    fun widgetInflatesItsOwnLayout() {
        val button = ChooseMarketButton(activity)
        button.setMarketName("Nashville")

        assertEquals(1, button.childCount)
        val name = button.findViewById<TextView>(io.brasazo.premiumparking.R.id.tv_market_name)
        assertEquals("Nashville", name.text.toString())
    }

    @Test
    fun counterStaysWithinItsLimitsAndReportsChanges() {
        val counter = CounterView(activity)
        val reported = mutableListOf<Int>()
        counter.minQuantity = 1
        counter.maxQuantity = 2
        counter.setCount(1)
        // The listener is set after setCount(1), so only the clicks below can add to the list.
        counter.setCountListener { reported += it }
        val plus = counter.findViewById<View>(io.brasazo.premiumparking.R.id.iv_plus)
        val minus = counter.findViewById<View>(io.brasazo.premiumparking.R.id.iv_minus)

        // With limits 1 and 2 and a start of 1, the expected trace is: plus gives 2, plus at the
        // maximum is not reported, minus gives 1, and minus at the minimum is not reported.
        plus.performClick()
        plus.performClick()
        minus.performClick()
        minus.performClick()

        assertEquals(listOf(2, 1), reported)
    }
}
