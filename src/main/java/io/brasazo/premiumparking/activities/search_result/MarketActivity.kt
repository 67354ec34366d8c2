/*
 * Shows one market. It reads the id, name and coordinates from the launching Intent, fetches the
 * market with its venues through api, and then fills a horizontal list of popular destinations, a
 * one-column venue-group list, map markers and a header photo. Map setup and the network reply can
 * finish in either order. So latitude, longitude and isMapReady are shared state, and whichever of
 * onMapReady or showDestinations comes second actually places the pin and moves the camera.
 * Opening a destination starts VenueActivity for a result, and a completing result from it also
 * closes this screen, passing the same result code back.
 */
package io.brasazo.premiumparking.activities.search_result

import app.adapters.DestinationAdapter
import app.adapters.VenueGroupAdapter
import analytics.AnalyticsTracker
import analytics.ErrorHandler
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.mapbox.geojson.Point
import com.trello.rxlifecycle4.android.RxLifecycleAndroid
import app.destinations.ui.PopularDestinationMarketViewHolder
import app.extensions.hideView
import app.extensions.showView
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.SearchResultWithCollapsedToolbarActivity
import io.brasazo.premiumparking.api.models.market_search_result.MarketWithVenue
import io.brasazo.premiumparking.databinding.ActivityMarketBinding
import io.brasazo.premiumparking.mvp.common.RxSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.kodein.di.instance
import app.parking.data.LocationRepository
import timber.log.Timber

class MarketActivity : SearchResultWithCollapsedToolbarActivity() {

    private val binding by viewBinding<ActivityMarketBinding>(CreateMethod.BIND)
    private val locationRepository by instance<LocationRepository>()

    /**
     * Null only while no extras have been parsed. Bundle.getLong yields 0 for a missing key, so
     * the fetch in onCreate runs whenever the Intent has any extras.
     */
    private var marketId: Long? = null
    private var marketName: String = ""
    /**
     * Starts as the Intent's coordinates, which read as 0.0 when a key is missing.
     * showDestinations replaces both with the server's values.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    private var isMapReady: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.extras
        if (bundle != null) {
            parseExtras(bundle)
        }

        with(binding) {
            destinationsList.layoutManager = LinearLayoutManager(this@MarketActivity, RecyclerView.HORIZONTAL, false)
            layoutHeaderMarket.marketText.text = marketName

            progressForList.showView()
            venueContainer.hideView()

            venueGroupsList.setColumns(1)
            venueGroupsList.setFillWithSpace(false)
        }

        marketId?.let {
            // doAfterTerminate runs after either onSuccess or onError, so the spinner is swapped
            // for the venue container even when the request fails. The lifecycle binding stops the
            // request at the matching lifecycle end of this activity.
            disposables += api.getMarketWithVenue(it)
                .compose(RxLifecycleAndroid.bindActivity(lifecycle()))
                .compose(RxSchedulers.observeSingleOnIoObserveOnUi())
                .doAfterTerminate {
                    with(binding) {
                        progressForList.hideView()
                        venueContainer.showView()
                    }
                }
                .subscribeBy(
                    onError = { ErrorHandler.showError(it, this@MarketActivity) },
                    onSuccess = { showDestinations(it) }
                )
        }

        AnalyticsTracker.trackSimpleEvent("OPEN_MARKET_PAGE")

        initToolbar()
        initTiltToPanPresenter()
    }

    override fun onMapReady() {
        // The Intent coordinates are applied at once here. initMap then shows the pin again and
        // schedules a second camera move DELAY_MILLISECOND (600 ms) later, using whatever
        // coordinates are current at that point.
        if (latitude != null && longitude != null) {
            showYellowPin(latitude!!, longitude!!)
            moveCameraTo(Point.fromLngLat(longitude!!, latitude!!), 14f)
        }

        isMapReady = true

        initMap()
    }

    /**
     * Does nothing until onMapReady has set isMapReady. A call from showDestinations before the
     * map exists is therefore a no-op, and onMapReady repeats it later with the stored
     * coordinates. If mapView is null, only the pin is shown and no camera move is posted.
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
                    }, DELAY_MILLISECOND)
                }
            }
        }
    }

    private fun parseExtras(bundle: Bundle) {
        marketId = bundle.getLong(EXTRA_MARKET_ID)
        marketName = bundle.getString(EXTRA_MARKET_NAME) ?: ""
        latitude = bundle.getDouble(EXTRA_LATITUDE)
        longitude = bundle.getDouble(EXTRA_LONGITUDE)
    }

    private fun showDestinations(data: MarketWithVenue) {
        // Markers come from locationRepository's current list for this market, not from the API
        // reply. An empty list adds none.
        marketId?.let {
            val locations = locationRepository.getLocationsNow(it)
            if (locations.isNotEmpty()) {
                addMarkersToMap(locations)
            }
            latitude = data.latitude
            longitude = data.longitude
            initMap()
        }

        with(binding) {
            // Each destination click destructures into id and name, and a null name becomes empty.
            // It opens VenueActivity with VenueActivity.REQUEST_CODE, which onActivityResult
            // checks. A null popularDestinations gives an empty row.
            destinationsList.adapter = DestinationAdapter(data.popularDestinations ?: listOf(),
                    Glide.with(this@MarketActivity),
                    PopularDestinationMarketViewHolder.PopularDestinationMarketFactory()
            ) { (id, name) ->
                startActivityForResult(VenueActivity.createIntent(this@MarketActivity, id, name.orEmpty()),
                        VenueActivity.REQUEST_CODE)
            }

            venueGroupsList.adapter = VenueGroupAdapter(this@MarketActivity, R.layout.item_venue_group,
                    data.venueGroups,
                    Glide.with(this@MarketActivity)
            )

            data.photo?.let {
                loadLocationPhoto(it.photoUrl, needToHideStartPhoto = true)
            }
        }
    }

    override fun getLayoutRes() = R.layout.activity_market

    override fun handleAlphaOnMainTitle(alpha: Float) {
        // Fades the header twice as fast as the collapse and clamps at 0. For example, alpha 0.25
        // gives 0.5, and any alpha of 0.5 or more gives 0.
        val newAlpha = 1 - 2 * alpha
        val compareAlpha = if (newAlpha < 0) 0f else newAlpha
        with(binding.layoutHeaderMarket) {
            marketText.alpha = compareAlpha
            mapImageSwitch.alpha = compareAlpha
        }
    }

    override fun getTitleName() = marketName

    /**
     * Accepts VenueActivity's request code or 40. setResult hands resultCode 21 on to whoever
     * started this screen before finishing, so the close cascades upward.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onActivityResult requestCode = $requestCode resultCode = $resultCode")
        // Result code 21 reports a completed flow; close this screen as well
        if ((requestCode == VenueActivity.REQUEST_CODE || requestCode == 40) &&
                resultCode == 21) {
            Timber.d("onActivityResult REQUEST_CODE COMPLETE")
            setResult(resultCode)
            finish()
        }
    }

    companion object {
        const val REQUEST_CODE = 60
        private const val EXTRA_MARKET_ID = "market_id"
        private const val EXTRA_MARKET_NAME = "market_name"
        private const val EXTRA_LATITUDE = "latitude"
        private const val EXTRA_LONGITUDE = "longitude"
        private const val DELAY_MILLISECOND = 600L

        /**
         * The keys match parseExtras. All four values are always put, so a caller must supply
         * coordinates.
         */
        fun createIntent(activity: Activity,
                         marketId: Long,
                         marketName: String,
                         latitude: Double,
                         longitude: Double) =
                Intent(activity, MarketActivity::class.java).apply {
                    putExtra(EXTRA_MARKET_ID, marketId)
                    putExtra(EXTRA_MARKET_NAME, marketName)
                    putExtra(EXTRA_LATITUDE, latitude)
                    putExtra(EXTRA_LONGITUDE, longitude)
                }
    }
}
