package io.brasazo.premiumparking.find

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import app.fragments.MainMapFragment
import app.fragments.SearchFragment
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.annotations
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.ChooseMarketActivity
import io.brasazo.premiumparking.activities.MainActivity
import io.brasazo.premiumparking.activities.MapDurationFilterActivity
import io.brasazo.premiumparking.activities.search_result.AddressActivity
import io.brasazo.premiumparking.activities.search_result.EventActivity
import io.brasazo.premiumparking.activities.search_result.MarketActivity
import io.brasazo.premiumparking.activities.search_result.VenueActivity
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
import org.robolectric.annotation.Config

/** Find parking on the map (markers near the device, their cards, filters, another market) and by search. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFusedLocationClient::class], instrumentedPackages = ["com.google.android.gms.location"])
class FindParkingJobTest {

    private val runner = AppRunner()

    @After
    fun stop() = runner.stop()

    /** The app from its start, the device in Midtown Manhattan (or at [latitude], [longitude]), on [tab]. */
    private fun openTab(tab: Int, latitude: Double = 40.7560, longitude: Double = -73.9860): MainActivity {
        DeviceLocation.set(latitude, longitude)
        runner.launch()
        runner.run(10_000) { runner.view("tv_skip")?.tap() != null }
        val main = runner.runUntilShown(MainActivity::class.java)
        main.findViewById<View>(tab).tap()
        return main
    }

    private fun cardTitle(): String? = (runner.view("nearby_locations_title") as? TextView)?.text?.toString()

    /** The locations that have a marker on [map]. */
    private fun markers(map: MapView): Set<Int> =
        map.annotations.managers.flatMap { it.annotations }.mapNotNull { it.getData()?.asInt }.toSet()

    /** The icon of each location's marker on [map]. */
    private fun icons(map: MapView): Map<Int, Bitmap?> =
        map.annotations.managers.flatMap { it.annotations }.associate { it.getData()!!.asInt to it.iconImageBitmap }

    /** Taps [map] at a position and answers the title of the location card then shown. */
    private fun tap(map: MapView, latitude: Double, longitude: Double): String? {
        map.tapAt(latitude, longitude)
        runner.run(2_000) { cardTitle() != null }
        return cardTitle()
    }

    @Test
    fun mapShowsMarkersNearTheDeviceWhoseCardsOpenAndFiltersAndMarketsChangeThem() {
        val main = openTab(R.id.tab_main_map)
        assertTrue(runner.run(5_000) { runner.shownFragment() is MainMapFragment })
        val map = main.findViewById<MapView>(R.id.mv_main)
        // The locations the map shows around the device (not Miami's or Chicago's, nor 103 west of the view),
        // each marker opening its card.
        assertTrue(runner.run(10_000) { markers(map) == setOf(101, 102) })
        assertTrue(tap(map, 40.7577, -73.9877)!!.startsWith("Times Square Garage"))

        // Features: only the locations with EV charging keep their markers.
        main.findViewById<View>(R.id.iv_filter).tap()
        assertTrue(runner.run(5_000) { main.tapText("EV charging") })
        main.windowRoots().first().findViewById<View>(R.id.iv_close_cross).tap() // the sheet is on top
        assertTrue(runner.run(5_000) { markers(map) == setOf(102) })
        assertEquals("1", main.findViewById<TextView>(R.id.tv_filter_badge_counter).text.toString())

        // Arrival / departure (the span the filter screen proposes): two filters in force, the markers still
        // those in view (not Miami's EV location).
        main.findViewById<View>(R.id.btn_select_time).tap()
        val times = runner.runUntilShown(MapDurationFilterActivity::class.java)
        assertTrue(times.tapText(times.getString(R.string.apply)))
        runner.runUntilShown(MainActivity::class.java)
        assertTrue(runner.run(5_000) { main.findViewById<TextView>(R.id.tv_filter_badge_counter).text.toString() == "2" })
        assertTrue(runner.run(5_000) { markers(map) == setOf(102) })

        // Another market: the map moves to Miami and shows its locations.
        main.findViewById<View>(R.id.btn_market).tap()
        runner.runUntilShown(ChooseMarketActivity::class.java)
        assertTrue(runner.run(5_000) { runner.top.tapText("Miami, FL") })
        runner.runUntilShown(MainActivity::class.java)
        assertTrue(runner.run(5_000) { map.getMapboxMap().cameraState.center.latitude() in 25.0..26.5 })
        assertTrue(runner.run(5_000) { markers(map) == setOf(201) })

        // Back to the device: its nearby locations again, the market no longer in force.
        main.findViewById<View>(R.id.iv_current_location).tap()
        assertTrue(runner.run(5_000) { markers(map) == setOf(102) })
    }

    @Test
    fun aMonthlyTimeMarksTheLocationsWithoutAMonthlyPriceOnTheMap() {
        val main = openTab(R.id.tab_main_map, 40.7555, -73.9940) // between 101 and 103
        val map = main.findViewById<MapView>(R.id.mv_main)
        assertTrue(runner.run(10_000) { markers(map) == setOf(101, 103) })
        assertTrue(icons(map).getValue(103)!!.sameAs(icons(map).getValue(101)))

        main.findViewById<View>(R.id.btn_select_time).tap()
        val times = runner.runUntilShown(MapDurationFilterActivity::class.java)
        assertTrue(times.tapText("Monthly"))
        assertTrue(times.tapText(times.getString(R.string.apply)))
        runner.runUntilShown(MainActivity::class.java)
        // 103 has no monthly rate: its marker tells it apart from 101's, which has one.
        assertTrue(runner.run(5_000) { icons(map).let { it.keys == setOf(101, 103) && !it.getValue(103)!!.sameAs(it.getValue(101)) } })
    }

    @Test
    fun searchOpensTheVenueEventAddressAndMarketPagesWithTheLocationsNearThem() {
        val main = openTab(R.id.tab_search)
        assertTrue(runner.run(5_000) { runner.shownFragment() is SearchFragment })
        val search = main.findViewById<SearchView>(R.id.sv_location).findViewById<TextView>(androidx.appcompat.R.id.search_src_text)
        search.type("Madison")
        assertTrue(runner.run(5_000) { main.tapText("Madison Square Garden") })
        runner.runUntilShown(VenueActivity::class.java)
        assertTrue(runner.run(5_000) { runner.textShown("Times Square Garage") })
        assertTrue(runner.top.findText("Bryant Park Lot") != null)
        assertFalse(runner.textShown("Bayside Marketplace Garage"))

        // An event: its page lists the locations near its venue, priced for its hours.
        runner.top.onBackPressed()
        runner.runUntilShown(MainActivity::class.java)
        search.type("Basketball")
        assertTrue(runner.run(5_000) { main.tapText("Basketball: home opener") })
        runner.runUntilShown(EventActivity::class.java)
        assertTrue(runner.run(5_000) { runner.textShown("Times Square Garage") })
        assertTrue(runner.textShown("0.6 mi")) // its distance from the venue

        // A street address: its page lists the locations near it.
        runner.top.onBackPressed()
        runner.runUntilShown(MainActivity::class.java)
        search.type("350 5th")
        assertTrue(runner.run(5_000) { main.tapText("350 5th Ave") })
        runner.runUntilShown(AddressActivity::class.java)
        assertTrue(runner.run(5_000) { runner.textShown("Bryant Park Lot") })
        assertTrue(runner.textShown("Parking near 350 5th Ave"))

        // The market (the current one): its page lists its venues, by group.
        runner.top.onBackPressed()
        runner.runUntilShown(MainActivity::class.java)
        search.type("New York")
        val results = main.findViewById<ViewGroup>(R.id.rv_search_results) // (the market button reads "New York" too)
        assertTrue(runner.run(5_000) {
            results.getChildAt(0)?.takeIf { it.findViewById<TextView>(R.id.tv_name).text == "New York" }?.tap() != null
        })
        val market = runner.runUntilShown(MarketActivity::class.java)
        assertTrue(runner.run(5_000) { market.findText("Madison Square Garden") != null })
        assertTrue(market.findText("Arenas") != null)
    }
}
