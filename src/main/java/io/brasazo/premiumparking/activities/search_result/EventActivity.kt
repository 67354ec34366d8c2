/*
 * Shows one venue event, loaded by ID from the intent extras. In onCreate it fetches the event and
 * then chooses a path: cruise events open their URL in a web view, and other events show a map, a
 * header with the parking window and a list of location rates. Picking a rate loads the location,
 * its market and its blackouts together, then starts the reservation screen with request code 20.
 * When that screen returns result 21, this activity passes the result back and closes. The extras
 * are parsed before anything else because the fetch needs eventId and the map and list need the
 * coordinates.
 */
package io.brasazo.premiumparking.activities.search_result

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import analytics.AnalyticsTracker
import app.util.copyDateToNow
import analytics.ErrorHandler.showError as onError
import timber.log.Timber as Logger
import androidx.recyclerview.widget.LinearLayoutManager
import popups.AmountLimitPopup
import app.dialogs.DialogHelper
import app.extensions.hideView
import app.extensions.inTimeZone
import app.extensions.showView
import app.parking.data.LocationRepository
import app.parking.data.MarketDao as MarketRepository
import app.adapters.LocationRateAdapter
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mapbox.geojson.Point
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.ProfileReservationActivity
import io.brasazo.premiumparking.api.models.LocationRate
import io.brasazo.premiumparking.api.models.VenueEvent
import io.brasazo.premiumparking.api.room.AppDatabase
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.api.room.entity.Market
import io.brasazo.premiumparking.databinding.ActivityEventBinding
import io.brasazo.premiumparking.databinding.LayoutHeaderEventBinding
import io.brasazo.premiumparking.mvp.common.RxSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.kodein.di.instance
import com.trello.rxlifecycle4.android.RxLifecycleAndroid
import io.brasazo.premiumparking.activities.base.WebCruiseActivity

class EventActivity : WebCruiseActivity() {

    private var eventId: Long = 0
    private var marketId: Long? = null

    private var latitude: Double? = null
    private var longitude: Double? = null

    private val locationRepository: LocationRepository by instance()
    private val marketRepository: MarketRepository by instance()

    private val binding by viewBinding(ActivityEventBinding::class.java, CreateMethod.BIND)

    private var screenTitle = ""

    override fun getLayoutRes(): Int {
        return R.layout.activity_event
    }

    override fun getTitleName(): String {
        return screenTitle
    }

    /**
     * Fades both title texts as the header collapses, clamping at zero; a fraction of 0.3 gives
     * alpha 0.7, and 1.2 would give -0.2, so it becomes 0.
     */
    override fun handleAlphaOnMainTitle(fraction: Float) {
        val alpha = (1 - fraction).takeIf { it >= 0 } ?: 0F
        with(binding.layoutHeaderEvent) {
            tvScreenTitle.alpha = alpha
            tvScreenTitleSecondary.alpha = alpha
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.d("onActivityResult requestCode = $requestCode resultCode = $resultCode")
        // Request code 20 is the one openReservationScreen uses. A finished reservation (result
        // 21) is forwarded to this activity's caller, and the screen closes.
        if ((requestCode == 20 || requestCode == 40) && resultCode == 21) {
            Logger.d("onActivityResult REQUEST_CODE COMPLETE")
            setResult(resultCode)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs before the request so that eventId is set; without extras the ID stays 0.
        intent.extras?.let { parseExtras(it) }

        with(binding) {
            progressMain.showView()
            disposables += api.getVenueEvent(eventId)
                .compose(RxLifecycleAndroid.bindActivity(lifecycle()))
                .compose(RxSchedulers.observeSingleOnIoObserveOnUi())
                .doAfterTerminate {
                    progressForList.hideView()
                    rvLocationsList.showView()
                }
                .subscribeBy(onError = {
                    progressMain.hideView()
                    onError(this@EventActivity)
                }, onSuccess = { event ->
                    chooseStartVariant(event)
                })
        }

        initTiltToPanPresenter()
    }

    private fun chooseStartVariant(event: VenueEvent) {
        binding.progressMain.hideView()
        // Compared with true so that a null isCruise takes the regular venue path. A cruise event
        // with no url shows only the toolbar.
        if (event.isCruise == true) {
            initCruiseToolbar()
            AnalyticsTracker.trackSimpleEvent("OPEN_CRUISE_VENUE_EVENT_PAGE")
            event.url?.let { showCruiseInWebView(it, "CRUISE_VENUE_EVENT_PAGE_LOADED") }
        } else {
            initToolbar()
            AnalyticsTracker.trackSimpleEvent("OPEN_VENUE_EVENT_PAGE")
            binding.venueLayout.showView()
            initMapView()
            showEvent(event)
        }
    }

    private fun parseExtras(bundle: Bundle) {
        // Bundle getters return 0 or 0.0 for missing keys, so once extras exist, marketId,
        // latitude and longitude are never null here.
        eventId = bundle.getLong(EXTRA_EVENT_ID)
        marketId = bundle.getLong(EXTRA_MARKET_ID)
        latitude = bundle.getDouble(EXTRA_LATITUDE)
        longitude = bundle.getDouble(EXTRA_LONGITUDE)
        screenTitle = bundle.getString(EXTRA_TITLE) ?: ""
    }

    override fun onMapReady() {
        // The pin and camera are set only when both coordinates are present. Point.fromLngLat
        // takes longitude first, and 14 is the zoom level.
        latitude?.let { lat ->
            longitude?.let { lng ->
                showYellowPin(lat, lng)
                moveCameraTo(Point.fromLngLat(lng, lat), 14F)
            }
        }
    }

    private fun showEvent(event: VenueEvent) {
        marketId?.let {
            // The market is read from the database on the calling thread. If no market is found,
            // the markers and the start and end times are skipped, but the rest of the screen
            // still fills in.
            AppDatabase.getInstance().marketDao().getById(it)?.let { market ->
                addMarkersToMap(event.locations)

                val startDateTime = DateTime(event.startsAt)
                val finishDateTime = DateTime(event.endsAt)

                val marketTimeZone = market.tzInfoName
                val startDateMarketTZ = startDateTime.inTimeZone(marketTimeZone)
                val finishDateMarketTZ = finishDateTime.inTimeZone(marketTimeZone)

                // The shown parking window widens the event by two hours on each side in the
                // market's time zone; an event from 07:00 PM to 10:00 PM is shown as 05:00 PM to
                // 12:00 AM, followed by the zone name.
                val modifiedStart = startDateMarketTZ.minusHours(2)
                val modifiedFinish = finishDateMarketTZ.plusHours(2)
                val stringStart = DateTimeFormat.forPattern("MM/dd/yyyy hh:mm aa (z)").print(modifiedStart)
                val stringFinish = DateTimeFormat.forPattern("MM/dd/yyyy hh:mm aa (z)").print(modifiedFinish)

                with(binding.layoutHeaderEvent) {
                    tvStarts.text = stringStart
                    tvEnds.text = stringFinish
                }
            }
        }


        event.photo?.let {
            loadLocationPhoto(it.photoUrl, true)
        }

        // The start and end containers are shown even when the market lookup above failed and left
        // the texts unset.
        with(binding.layoutHeaderEvent) {
            tvStartsContainer.showView()
            tvEndsContainer.showView()
        }

        // The rate list gets an adapter only when both coordinates exist, since the adapter takes
        // them along with the rates.
        latitude?.let { lat ->
            longitude?.let { lng ->
                binding.rvLocationsList.adapter = LocationRateAdapter(event.locationRates, lat, lng, { position ->
                    val singleRate = event.locationRates[position]
                    openReservationScreen(event, singleRate)
                }, { position ->
                    val rateLocationId = event.locationRates[position].locationID.toLong()
                    event.locations.firstOrNull { it.locationID.toLong() == rateLocationId }?.let {
                        openSelectedLocation(it.locationID)
                    }
                })
            }
        }
    }

    private fun openReservationScreen(event: VenueEvent, rate: LocationRate) {
        // A missing price counts as 0.0. The check is strict, so 500.00 goes on to booking while
        // 500.01 shows the limit popup instead.
        val totalAmount = rate.price?.preTaxAmount ?: 0.0
        if (totalAmount > AMOUNT_POPUP_LIMIT) {
            AmountLimitPopup.show(supportFragmentManager)
        } else {
            DialogHelper.showProgressDialog(this, supportFragmentManager, R.string.loading_dots)
            val locationId = rate.locationID
            // The location is loaded first because the market lookup needs its marketID. The
            // blackouts query uses the rate's location ID as a string.
            disposables += getLocation(locationId)
                .compose(RxLifecycleAndroid.bindActivity(lifecycle()))
                .flatMap { location ->
                    Singles.zip(Single.just(location), getMarket(location), locationRepository.getBlackouts(locationId.toString()))
                }
                .compose(RxSchedulers.observeSingleOnIoObserveOnUi())
                .doAfterTerminate {
                    // The progress dialog is hidden on both success and failure.
                    DialogHelper.hideProgressDialog(this)
                }
                .subscribeBy(onError = {
                    onError(this)
                }, onSuccess = { data ->
                    val (location, market, blackouts) = data
                    val timezone = market.tzInfoName
                    val starts = DateTime(event.startsAt).inTimeZone(timezone).minusHours(2).copyDateToNow()
                    val ends = DateTime(event.endsAt).inTimeZone(timezone).plusHours(2).copyDateToNow()
                    val intent = ProfileReservationActivity.getLaunchIntent(this, location, ArrayList(blackouts), null, starts, ends, null, null, true)
                    startActivityForResult(intent, 20)
                })
        }
    }

    private fun getLocation(locationId: Int): Single<Location> {
        // The numeric location ID is passed as the slug argument.
        return locationRepository.getLocationBySlug(locationId.toString())
    }

    private fun getMarket(location: Location): Single<Market> {
        // Any failure of the first lookup triggers one load of all markets and a single retry. If
        // the retry fails, the error reaches the subscriber in openReservationScreen.
        return marketRepository
            .getMarketById(location.marketID)
            .onErrorResumeNext {
                // Load the market list first, then retry the lookup
                marketRepository.getAllMarkets().flatMap {
                    marketRepository.getMarketById(location.marketID)
                }
            }
    }

    private fun initMapView() {
        // Called only on the non-cruise path, so the "parking for" title appears only there.
        binding.layoutHeaderEvent.tvParkingFor.text = getString(R.string.parking_for, screenTitle)
        with(binding) {
            rvLocationsList.layoutManager = LinearLayoutManager(this@EventActivity)

            // The list stays hidden behind its progress bar until the event request's
            // doAfterTerminate swaps them.
            progressForList.showView()
            rvLocationsList.hideView()
        }
    }

    companion object {
        const val REQUEST_CODE = 80
        /**
         * The limit is compared against the pre-tax amount in openReservationScreen.
         */
        private const val AMOUNT_POPUP_LIMIT = 500
        private const val EXTRA_EVENT_ID = "event_id"
        private const val EXTRA_MARKET_ID = "market_id"
        private const val EXTRA_LATITUDE = "latitude"
        private const val EXTRA_LONGITUDE = "longitude"
        private const val EXTRA_TITLE = "title"

        /**
         * The extra keys here must match the ones parseExtras reads. Every value is always
         * written, so marketId and the coordinates arrive as real values, not defaults.
         */
        fun createIntent(activity: Activity, eventId: Long, marketId: Long, title: String, latitude: Double, longitude: Double): Intent {
            return Intent(activity, EventActivity::class.java).apply {
                putExtra(EXTRA_EVENT_ID, eventId)
                putExtra(EXTRA_MARKET_ID, marketId)
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_LATITUDE, latitude)
                putExtra(EXTRA_LONGITUDE, longitude)
            }
        }
    }
}

// The screen's names for the binding's views.
private val ActivityEventBinding.progressMain get() = mainProgress
private val ActivityEventBinding.progressForList get() = listProgress
private val ActivityEventBinding.rvLocationsList get() = locationsList
private val ActivityEventBinding.layoutHeaderEvent get() = headerLayout
private val LayoutHeaderEventBinding.tvScreenTitle get() = titleText
private val LayoutHeaderEventBinding.tvStarts get() = startsText
private val LayoutHeaderEventBinding.tvEnds get() = endsText
private val LayoutHeaderEventBinding.tvStartsContainer get() = startsContainer
private val LayoutHeaderEventBinding.tvEndsContainer get() = endsContainer
