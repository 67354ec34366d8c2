/*
 * Shows one venue, fetched by the id from the Intent. It then branches on isCruise: either a web
 * view with the cruise toolbar, or a native layout listing nearby parking locations with map
 * markers. The map and the network reply arrive in either order. isMapReady, venueFull,
 * needToShowNearbyLocation and isNearbyLocationShowed let the later of onMapReady and
 * chooseStartVariant build the nearby list once both have happened. A completing result for this
 * class's REQUEST_CODE is passed back with setResult and closes this screen.
 */
package io.brasazo.premiumparking.activities.search_result

import app.adapters.NearbyLocationAdapter
import analytics.AnalyticsTracker
import analytics.ErrorHandler
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mapbox.geojson.Point
import com.trello.rxlifecycle4.android.RxLifecycleAndroid
import app.extensions.hideView
import app.extensions.showView
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.WebCruiseActivity
import io.brasazo.premiumparking.api.models.VenueFull
import io.brasazo.premiumparking.databinding.ActivityVenueBinding
import io.brasazo.premiumparking.mvp.common.RxSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

class VenueActivity : WebCruiseActivity() {

    private val binding by viewBinding<ActivityVenueBinding>(CreateMethod.BIND)

    /**
     * Stays 0 when the Intent has no extras, and getVenue is still called with it.
     */
    private var venueId: Long = 0
    private var screenTitle = ""
    private var address: String? = null
    private var latitude: Double? = null
    private var longitude: Double? = null
    /**
     * Cleared for cruise venues in chooseStartVariant, which keeps onMapReady from building the
     * nearby list for them.
     */
    private var needToShowNearbyLocation = true

    private var isMapReady: Boolean = false
    /**
     * Set before markers are added, so onMapReady does not build the list again after
     * chooseStartVariant already did.
     */
    private var isNearbyLocationShowed: Boolean = false

    /**
     * Stored by chooseStartVariant so that onMapReady can build the nearby list when the reply
     * arrived before the map.
     */
    private var venueFull: VenueFull? = null

    override fun getLayoutRes() = R.layout.activity_venue

    override fun getTitleName() = screenTitle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = intent.extras
        if (bundle != null) {
            parseExtras(bundle)
        }

        with(binding) {
            progressMain.showView()

            // doAfterTerminate runs after onSuccess or onError has returned, so it comes after
            // initView has hidden the list. It is what finally reveals rvLocationsList and hides
            // its spinner. On error the main spinner is hidden in onError and the list spinner
            // here.
            disposables += api.getVenue(venueId)
                .compose(RxLifecycleAndroid.bindActivity(lifecycle()))
                .compose(RxSchedulers.observeSingleOnIoObserveOnUi())
                .doAfterTerminate {
                    progressForList.hideView()
                    rvLocationsList.showView()
                }
                .subscribeBy(
                    onError = {
                        progressMain.hideView()
                        ErrorHandler.showError(it, this@VenueActivity)
                    },
                    onSuccess = { showContent(it) }
                )
        }

        initTiltToPanPresenter()
    }

    /**
     * initMap runs first, so the pin and camera move come before the markers. The nearby list is
     * built here only when data is already loaded, the venue is not a cruise, and the list was not
     * shown yet.
     */
    override fun onMapReady() {
        Timber.d("MAP onMapReady")
        isMapReady = true

        initMap()

        venueFull
            ?.takeIf { needToShowNearbyLocation && !isNearbyLocationShowed }
            ?.let { showLoadedNearbyLocations(it) }
    }

    /**
     * Before the map is ready this is a no-op, and onMapReady calls it again. The camera move
     * waits DELAY_MILLISECONDS (500 ms) on mapView and is skipped if mapView is null.
     */
    private fun initMap() {
        Timber.d("MAP try initMap")
        if (isMapReady) {
            latitude?.let { lat ->
                longitude?.let { lng ->
                    Timber.d("MAP initMap $lat $lng")
                    showYellowPin(lat, lng)
                    mapView?.postDelayed({
                        moveCameraTo(Point.fromLngLat(lng, lat), 14f)
                    }, DELAY_MILLISECONDS)
                }
            }
        }
    }

    private fun initView() {
        with(binding) {
            // tvAddress gets the address set in showContent, which may be null.
            layoutHeaderVenue.tvTitle.text = getString(R.string.parking_at, screenTitle)
            layoutHeaderVenue.tvAddress.text = address
            rvLocationsList.layoutManager = LinearLayoutManager(this@VenueActivity)

            progressForList.showView()
            rvLocationsList.hideView()
        }
    }

    /**
     * The server coordinates replace the Intent's before initMap, so the pin marks the loaded
     * venue. address must also be set before chooseStartVariant reaches initView.
     */
    private fun showContent(data: VenueFull) {
        Timber.d("MAP showContent")
        latitude = data.latitude
        longitude = data.longitude
        address = data.address

        initMap()
        chooseStartVariant(data)
    }

    private fun chooseStartVariant(data: VenueFull) {
        this.venueFull = data
        needToShowNearbyLocation = !data.isCruise
        binding.progressMain.hideView()

        // Cruise venues skip initView and the nearby list entirely. With a null url, nothing is
        // loaded into the web view.
        if (data.isCruise) {
            initCruiseToolbar()
            AnalyticsTracker.trackSimpleEvent("OPEN_CRUISE_VENUE_PAGE")
            data.url?.let { showCruiseInWebView(it, "CRUISE_VENUE_PAGE_LOADED") }
        } else {
            initToolbar()
            AnalyticsTracker.trackSimpleEvent("OPEN_VENUE_PAGE")
            binding.venueLayout.showView()

            initView()

            // If the map is not ready yet, onMapReady builds the list later from venueFull.
            if (isMapReady) {
                showLoadedNearbyLocations(data)
            }
        }
    }

    private fun showLoadedNearbyLocations(data: VenueFull) {
        isNearbyLocationShowed = true

        addMarkersToMap(data.locations)
        if (latitude != null && longitude != null) {
            // The click gives a position into data.locations, the same list the adapter was built
            // from. The adapter and photo are set only when both coordinates are known, while
            // markers are added regardless.
            binding.rvLocationsList.adapter = NearbyLocationAdapter(data.locations, latitude!!, longitude!!, this) {
                openSelectedLocation(data.locations[it].locationID)
            }
            loadLocationPhoto(data.photo.photoUrl, true)
        }
    }

    private fun parseExtras(bundle: Bundle) {
        venueId = bundle.getLong(EXTRA_VENUE_ID)
        screenTitle = bundle.getString(EXTRA_TITLE) ?: ""
        address = bundle.getString(EXTRA_ADDRESS)
        latitude = bundle.getDouble(EXTRA_LATITUDE)
        longitude = bundle.getDouble(EXTRA_LONGITUDE)
    }

    override fun handleAlphaOnMainTitle(alpha: Float) {
        // Fades linearly with the collapse: alpha 0.3 gives 0.7, and alpha above 1 clamps to 0.
        val newAlpha = 1 - alpha
        val compareAlpha = if (newAlpha < 0) 0f else newAlpha
        with(binding) {
            layoutHeaderVenue.apply {
                mapPhotoSwitch.alpha = compareAlpha
                containerTitle.alpha = compareAlpha
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onActivityResult requestCode = $requestCode resultCode = $resultCode")
        // Result code 21 reports a completed flow; close this screen as well
        if (requestCode == REQUEST_CODE && resultCode == 21) {
            Timber.d("onActivityResult REQUEST_CODE COMPLETE")
            setResult(resultCode)
            finish()
        }
    }

    companion object {
        const val REQUEST_CODE = 70
        private const val EXTRA_VENUE_ID = "venueId"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_ADDRESS = "address"
        private const val EXTRA_LATITUDE = "latitude"
        private const val EXTRA_LONGITUDE = "longitude"
        private const val DELAY_MILLISECONDS = 500L

        /**
         * address and the coordinates default to null, and the keys match those read in
         * parseExtras.
         */
        fun createIntent(activity: Activity,
                         venueId: Long,
                         title: String,
                         address: String? = null,
                         latitude: Double? = null,
                         longitude: Double? = null) =
                Intent(activity, VenueActivity::class.java).apply {
                    putExtra(EXTRA_VENUE_ID, venueId)
                    putExtra(EXTRA_TITLE, title)
                    putExtra(EXTRA_ADDRESS, address)
                    putExtra(EXTRA_LATITUDE, latitude)
                    putExtra(EXTRA_LONGITUDE, longitude)
                }
    }
}

// The screen's names for the binding's views.
private val ActivityVenueBinding.progressMain get() = mainProgress
/**
 * progressForList is shown by initView and hidden by doAfterTerminate in onCreate.
 */
private val ActivityVenueBinding.progressForList get() = listProgress
private val ActivityVenueBinding.rvLocationsList get() = locationsList
