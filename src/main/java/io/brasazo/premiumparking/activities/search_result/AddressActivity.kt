/*
 * Shows parking locations near a coordinate passed in the launching intent, both as a list and as
 * map markers. onCreate reads the extras, fills the header and, if both coordinates are set, loads
 * nearby locations on an IO thread and delivers them on the UI thread. The result feeds the map
 * markers and a list adapter whose taps pass the location ID to openSelectedLocation. When the map
 * is ready, the camera centers on the same coordinates. Collapsing the app bar fades the header
 * title.
 */
package io.brasazo.premiumparking.activities.search_result

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import logging.Logger2
import analytics.AnalyticsTracker
import analytics.ErrorHandler
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.NearbyLocationAdapter
import app.extensions.hideView
import app.extensions.showView
import app.parking.data.LocationRepository
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.appbar.AppBarLayout
import com.mapbox.geojson.Point
import com.trello.rxlifecycle4.android.RxLifecycleAndroid as LifecycleTransformers
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.ActivityWithMap
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.databinding.ActivityAddressBinding
import io.brasazo.premiumparking.mvp.common.RxSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.kodein.di.instance
import kotlin.math.abs

class AddressActivity : ActivityWithMap() {

    private val locationRepository: LocationRepository by instance()

    private val binding by viewBinding<ActivityAddressBinding>()

    private var latitude: Double? = null
    private var longitude: Double? = null
    private var screenTitle: String = ""
    private var marketName: String = ""

    override fun getLayoutRes() = R.layout.activity_address

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Logger2.log("onActivityResult requestCode = $requestCode resultCode = $resultCode")

        // Only this exact request and result pair is handled; the result code is passed on to the
        // caller before finishing, so it propagates back through this screen.
        if (requestCode == 40 && resultCode == 21) {
            Logger2.log("onActivityResult REQUEST_CODE COMPLETE")
            setResult(resultCode)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras must be parsed before the binding block, because the header text and the
        // nearby-location query read the fields they set; with no extras bundle the coordinates
        // stay null and no query runs.
        intent?.extras?.let(::parseExtras)

        binding.apply {
            header.titleText.text = getString(R.string.parking_near, screenTitle)
            header.marketText.text = marketName

            rvLocationsList.layoutManager = LinearLayoutManager(this@AddressActivity)

            // The spinner replaces the list until the load ends; doAfterTerminate runs after both
            // success and error, so the list is revealed either way.
            progressForList.showView()
            rvLocationsList.hideView()

            // We need to make sure we have lat and lon before we can query nearby locations
            latitude?.let { lat ->
                longitude?.let { lon ->
                    disposables += locationRepository.getNearbyLocations(lat, lon, null)
                            .compose(LifecycleTransformers.bindActivity(lifecycle()))
                            .compose(RxSchedulers.observeSingleOnIoObserveOnUi())
                            .doAfterTerminate {
                                progressForList.hideView()
                                rvLocationsList.showView()
                            }
                            .subscribeBy(onError = { ErrorHandler.showError(this@AddressActivity) }, onSuccess = this@AddressActivity::showLoadedNearbyLocations)
                }
            }
        }

        AnalyticsTracker.trackSimpleEvent("OPEN_ADDRESS_PAGE")
        initToolbar()
    }

    private fun showLoadedNearbyLocations(locations: List<Location>) {

        // The same list drives both the markers and the adapter, so the map and the rows show the
        // same locations.
        addMarkersToMap(locations)

        // The adapter receives the search coordinates along with the list, and a tapped position
        // indexes back into that same list to find the location ID.
        latitude?.let { lat ->
            longitude?.let { lon ->

                binding.rvLocationsList.adapter = NearbyLocationAdapter(locations, lat, lon, this) { position: Int ->
                    openSelectedLocation(locations[position].locationID)
                }
            }
        }
    }

    override fun onMapReady() {
        latitude?.let { lat ->
            longitude?.let { lon ->
                showYellowPin(lat, lon)
                // Point.fromLngLat takes longitude first, so the order here is the reverse of
                // showYellowPin.
                moveCameraTo(Point.fromLngLat(lon, lat), 14f)
            }
        }
    }

    /**
     * The percentage runs from 0 when expanded to 1 when fully collapsed. For example, an offset
     * of -150 with a scroll range of 300 gives 0.5, so the alpha is 0.5; values above 1 clamp the
     * alpha to 0.
     */
    private fun handleAlphaOnMainTitle(percentage: Float) {
        binding.header.apply {
            val alphaValue = 1 - percentage
            titleGroup.alpha = if (alphaValue < 0) 0f else alphaValue
            searchText.alpha = if (alphaValue < 0) 0f else alphaValue
        }
    }

    private fun initToolbar() {
        binding.apply {

            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                handleAlphaOnMainTitle((abs(verticalOffset).toFloat() / appBar.totalScrollRange))
            })


            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            collapsingToolbar.apply {
                // A transparent expanded title keeps the toolbar title hidden while the faded
                // header group is shown, and it only appears once the bar collapses.
                setExpandedTitleColor(getColor(R.color.transparent))
            }
            setTitle(screenTitle)
        }
    }


    private fun parseExtras(extras: Bundle) {
        // Bundle.getDouble returns 0.0 for a missing key, so once a bundle exists these fields are
        // never null.
        latitude = extras.getDouble(EXTRA_LATITUDE)
        longitude = extras.getDouble(EXTRA_LONGITUDE)
        marketName = extras.getString(EXTRA_MARKET_NAME) ?: ""
        screenTitle = extras.getString(EXTRA_TITLE) ?: ""
    }

    companion object {

        const val REQUEST_CODE = 50

        private const val EXTRA_LATITUDE = "latitude"
        private const val EXTRA_LONGITUDE = "longitude"
        private const val EXTRA_MARKET_NAME = "market_name"
        private const val EXTRA_TITLE = "title"

        /**
         * Writes the four keys that parseExtras reads, so both must use the same constants.
         */
        fun createIntent(activity: Activity, latitude: Double, longitude: Double, marketName: String, title: String) =
                Intent(activity, AddressActivity::class.java).apply {
                    putExtra(EXTRA_LATITUDE, latitude)
                    putExtra(EXTRA_LONGITUDE, longitude)
                    putExtra(EXTRA_MARKET_NAME, marketName)
                    putExtra(EXTRA_TITLE, title)
                }
    }
}
