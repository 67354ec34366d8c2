/*
 * Runs the app's three ways in under Robolectric through AppRunner: the launcher start, through
 * the splash and the first launch's location step, to the main screen and each tab; a location
 * link that stacks its screen over the main screen; and a push intent that opens a stopwatch over
 * it. Each test drives its own runner and checks the activities, fragments and text it reaches.
 */
package io.brasazo.premiumparking.start

import account.NoAccountFragment
import app.fragments.HomeFragment
import app.fragments.MainMapFragment
import app.fragments.MyProfileFragment
import app.fragments.SearchFragment
import app.notifications.PushEventType
import android.view.View
import app.parking.ParkingFlowPresenter
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.LocationActivity
import io.brasazo.premiumparking.activities.MainActivity
import io.brasazo.premiumparking.activities.ParkingStopwatchActivity
import io.brasazo.premiumparking.activities.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The launcher start, a deep link and a push, each as the app runs them (AppRunner). */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a runner of its own, which
     * stop() ends after it.
     */
    private val runner = AppRunner()

    @After
    fun stop() = runner.stop()

    @Test
    fun launcherStartPassesToMainScreenWhoseTabsOpenTheirScreens() {
        // The first activity that the launcher start answers must be the splash screen.
        assertTrue(runner.launch() is SplashActivity)
        // First launch: the location step waits for the user.
        assertTrue(runner.run(10_000) { runner.view("tv_skip")?.tap() != null })
        val main = runner.runUntilShown(MainActivity::class.java)
        assertTrue(runner.shownFragment() is HomeFragment)
        listOf(
            R.id.tab_main_map to MainMapFragment::class.java,
            R.id.tab_search to SearchFragment::class.java,
            R.id.tab_activity to NoAccountFragment::class.java, // signed out
            R.id.tab_account to MyProfileFragment::class.java, // in the account tab's container
            R.id.tab_home to HomeFragment::class.java,
        ).forEach { (tab, screen) ->
            main.findViewById<View>(tab).tap()
            // A tab's screen can appear after its tap, so each tab waits up to 3 seconds, and a
            // failure is labelled with the expected fragment's name.
            assertTrue(screen.simpleName, runner.run(3_000) { screen.isInstance(runner.shownFragment()) })
        }
    }

    @Test
    fun locationDetailsLinkOpensThatLocationOverTheMainScreen() {
        runner.openLocation(101)
        assertEquals(101, ParkingFlowPresenter.locationId)
        // Only the top two activities are checked: the location screen directly over the main
        // screen.
        assertEquals(listOf(MainActivity::class.java, LocationActivity::class.java), runner.activities.takeLast(2).map { it.javaClass })
        assertTrue(runner.run(5_000) { runner.textShown("Times Square Garage") })
    }

    @Test
    fun pushForARunningSessionOpensItsStopwatch() {
        val push = SplashActivity.createIntent(runner.app, 55L, 7001, PushEventType.ENDLESS_REMINDER)
        runner.launch(push)
        val stopwatch = runner.runUntilShown(ParkingStopwatchActivity::class.java)
        // The 7001 passed to createIntent must reach the stopwatch as its "orderNumber" extra; the
        // default -1 would mean it was lost.
        assertEquals(7001, stopwatch.intent.getIntExtra("orderNumber", -1))
        // The activity just under the stopwatch must be the main screen.
        assertEquals(MainActivity::class.java, runner.activities[runner.activities.size - 2].javaClass)
    }
}
