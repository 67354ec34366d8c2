/*
 * Keeps a map of parking locations in step with the shared LocationFilter: the fragment writes the
 * visible region, the device's position or a chosen market into the filter, then asks
 * MainMapPresenter to reload. The presenter answers through the MapView2 callbacks, which cache
 * the list in shownLocations and hand it to MapMarkersController. The controller exists only after
 * the map style has loaded, so lists that arrive earlier are drawn from the cache at that point.
 * Marker taps and list picks are resolved against the same cache before the presenter is told.
 * Most time, rate and session callbacks of MapView2 do nothing here.
 */
package app.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import analytics.MessageHelper
import app.adapters.NearbyLocationsAdapter
import app.base.BaseFragment
import app.events.FilterAppliedEvent
import app.events.FilterClearedEvent
import app.extensions.hideView
import app.extensions.showView
import app.mvp.provideMoxyPresenter
import app.parking.LocationModel
import app.parking.data.MarketDao
import app.parking.view.MapView2
import app.parking2.LocationProvider2
import app.util.cameraBoundsFlow
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.gestures.getGesturesSettings
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.ChooseMarketActivity
import io.brasazo.premiumparking.activities.LocationActivity
import io.brasazo.premiumparking.activities.MapDurationFilterActivity
import io.brasazo.premiumparking.api.models.LocationFilter
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.api.room.entity.RateGroup
import io.brasazo.premiumparking.databinding.FragmentMainMapBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.MainMapPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import markers.MapMarkersController
import org.joda.time.DateTime
import org.kodein.di.instance
import java.util.concurrent.TimeUnit

/**
 * The map tab (Screens.MainMapScreen): the locations the shared LocationFilter selects, as markers
 * around the device's position (else the chosen market). A tapped marker, or a location picked in
 * the list, shows that location's card under the map. The features sheet, the arrival / departure
 * / duration filter and the market chooser open from the map's buttons; whatever they change in
 * the filter reloads the markers.
 */
class MainMapFragment : BaseFragment(R.layout.fragment_main_map), MapView2 {

    private val presenter: MainMapPresenter by provideMoxyPresenter()
    /**
     * Bound to the view BaseFragment inflates from the layout id, so it is used only between
     * onViewCreated and onDestroyView.
     */
    private val binding by viewBinding(FragmentMainMapBinding::class.java, CreateMethod.BIND)

    /**
     * The fragment sets visibleRegion, marketId and nearbyCoordinates here before each
     * loadLocations call, and reads featureIds and parkingDuration for the badge.
     */
    private val locationFilter: LocationFilter by instance()
    private val locationModel: LocationModel by instance()
    private val locationProvider: LocationProvider2 by instance()
    private val marketDao: MarketDao by instance()

    /** Exists once the map style has loaded; markers asked for before are drawn then. */
    private var markers: MapMarkersController? = null
    /**
     * The last list the presenter sent. It lets the style callback draw markers that arrived
     * early, and it is the only source selectLocationById searches.
     */
    private var shownLocations: List<Location> = emptyList()
    /**
     * Set only by selectLocationById and passed to every showMarkers call, so the highlight
     * survives a marker reload.
     */
    private var selectedLocationId: Int? = null
    /**
     * The bare title, kept so showRateGroups can build on it and hideRateGroups can restore it.
     */
    private var selectedName: String = ""
    /**
     * Replaced on each moveToDevicePosition call after the old one is disposed, so only the newest
     * position request can change the filter.
     */
    private var positionRequest: Disposable? = null
    private var cameraBounds: Disposable? = null
    private var cardAdapter: NearbyLocationsAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMap()
        setupButtons()
        showFilterBadge()
        // Applying and clearing the filter take the same path: the badge is recounted and the
        // markers are reloaded.
        Events.subscribe<FilterAppliedEvent>(viewLifecycleOwner) { onFilterChanged() }
        Events.subscribe<FilterClearedEvent>(viewLifecycleOwner) { onFilterChanged() }
        // Runs after setupMap, so the camera subscription already exists when the first position
        // moves the camera.
        moveToDevicePosition()
    }

    private fun setupMap() {
        val mapView = binding.mvMain
        val mapboxMap = mapView.getMapboxMap()
        // Only rotation is switched off; panning and zooming keep their defaults.
        mapboxMap.getGesturesSettings()?.rotateEnabled = false
        // The area the map shows, once the camera settles, bounds the markers (e.g. the duration filter's).
        cameraBounds = mapboxMap.cameraBoundsFlow().debounce(CAMERA_SETTLE_MS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { locationFilter.visibleRegion = it; presenter.loadLocations() }
        // Marker annotations need a loaded style. Until this callback runs, markers is null and
        // showLocationMarkers only fills the cache.
        mapboxMap.loadStyleUri(getString(R.string.mapbox_poi_style)) {
            markers = MapMarkersController(
                requireContext(),
                mapboxMap,
                mapView.annotations.createPointAnnotationManager(mapView)
            ).apply {
                setOnMarkerTapListener(::onMarkerTap)
                showMarkers(shownLocations, selectedLocationId)
            }
        }
    }

    private fun setupButtons() = with(binding) {
        // Tapping a card opens that location's screen.
        cardAdapter = NearbyLocationsAdapter(glideManager = Glide.with(this@MainMapFragment)) { openLocation(it) }
        nearbyLocations.rvNearbyLocations.adapter = cardAdapter
        nearbyLocations.btnHideNearbyLocations.setOnClickListener { hideLocationsOnMap() }
        ivFilter.setOnClickListener {
            MapFilterSheet.create().show(childFragmentManager, MapFilterSheet::class.java.name)
        }
        btnSelectTime.setOnClickListener {
            // Passes the last selected market id along to the duration filter screen.
            activity?.let { startActivity(MapDurationFilterActivity.createIntent(it, locationModel.getLastSelectedMarketId())) }
        }
        btnMarket.setOnClickListener {
            // onActivityResult acts only on a result under REQUEST_CHOOSE_MARKET that carries a
            // market id.
            ChooseMarketActivity.openChooseMarketFromFragment(this@MainMapFragment, locationModel.getLastSelectedMarketId())
        }
        ivList.setOnClickListener {
            // A picked id that is not among shownLocations is ignored by selectLocationById.
            ChooseLocationFragment.create { locationId -> selectLocationById(locationId) }
                .show(childFragmentManager, ChooseLocationFragment::class.java.name)
        }
        ivCurrentLocation.setOnClickListener { moveToDevicePosition() }
        // The market the map opens on: the one chosen last, until the model has it.
        (locationModel.selectedMarket ?: marketDao.getMarketByIdNow(locationModel.getLastSelectedMarketId()))
            ?.name?.let { btnMarket.setMarketName(it) }
    }

    /**
     * Locations near the device: the filter's nearby point becomes the device's position (replacing
     * a chosen market) and the camera moves there. Without a known position the markers stay as the filter had them.
     */
    private fun moveToDevicePosition() {
        // Drops a request that has not answered yet, so a late reply cannot overwrite a newer one.
        positionRequest?.dispose()
        // For a fix at latitude 40.7 and longitude -74.0, the filter gets NearbyCoordinates(40.7,
        // -74.0, 10.0). The camera gets Point.fromLngLat(-74.0, 40.7), with longitude first, at
        // zoom 14. The marketId is cleared because this mode and a chosen market are exclusive.
        positionRequest = locationProvider.getLastLocation().subscribeBy(
            onError = { MessageHelper.showMessage(context, R.string.something_wrong) },
            onSuccess = { position ->
                locationModel.lastLocation = position
                locationFilter.marketId = null
                locationFilter.nearbyCoordinates =
                    LocationFilter.NearbyCoordinates(position.latitude, position.longitude, NEARBY_RADIUS_MILES)
                moveMapCamera(Point.fromLngLat(position.longitude, position.latitude), DEVICE_ZOOM)
                presenter.loadLocations()
            }
        )
    }

    private fun onFilterChanged() {
        showFilterBadge()
        presenter.loadLocations()
    }

    /** The number of features and time filters in force, on the filter button. */
    private fun showFilterBadge() = with(binding.tvFilterBadgeCounter) {
        // Two feature ids plus a set parkingDuration give 3. Null featureIds and no duration give
        // 0, and the badge is hidden.
        val count = (locationFilter.featureIds?.size ?: 0) + if (locationFilter.parkingDuration != null) 1 else 0
        text = count.toString()
        if (count > 0) showView() else hideView()
    }

    private fun onMarkerTap(locationId: Int) = selectLocationById(locationId)

    private fun selectLocationById(locationId: Int) {
        // Returns without any change when the id is not in the current list.
        val location = shownLocations.firstOrNull { it.locationID == locationId } ?: return
        // Stored before the controller and presenter are told, so any reload they cause keeps the
        // selection.
        selectedLocationId = locationId
        markers?.selectLocation(location)
        presenter.selectLocation(location)
    }

    private fun openLocation(location: Location) {
        // No branch of onActivityResult handles REQUEST_LOCATION, so this screen's result changes
        // nothing on the map.
        activity?.let { startActivityForResult(LocationActivity.createIntent(it, location.locationID), REQUEST_LOCATION) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CHOOSE_MARKET && resultCode == Activity.RESULT_OK) {
            // A missing extra or null data both give -1, and the method returns without changing
            // the filter.
            val marketId = data?.getLongExtra(ChooseMarketActivity.ARG_MARKET_ID, -1L) ?: -1L
            if (marketId == -1L) return
            // Another market: its locations replace the ones near the device.
            locationModel.selectMarket(marketId, silent = false)
            locationModel.selectedMarket?.name?.let { binding.btnMarket.setMarketName(it) }
            locationFilter.marketId = marketId
            // This is the mirror of moveToDevicePosition: here the market is set and the nearby
            // point is cleared.
            locationFilter.nearbyCoordinates = null
            presenter.selectMarket(marketId)
            presenter.loadLocations()
        }
    }

    /**
     * Both subscriptions are disposed and the controller is dropped before the view goes. After
     * that, showLocationMarkers only caches.
     */
    override fun onDestroyView() {
        positionRequest?.dispose()
        cameraBounds?.dispose()
        markers = null
        super.onDestroyView()
    }

    override fun showProgress() = binding.pbSearchProgress.showView()

    override fun hideProgress() = binding.pbSearchProgress.hideView()

    /**
     * Only the centre is always set. A null zoom keeps the map's current zoom, and DEVICE_ZOOM 14f
     * becomes 14.0.
     */
    override fun moveMapCamera(point: Point, previousZoom: Float?) {
        val camera = CameraOptions.Builder().center(point)
        previousZoom?.let { camera.zoom(it.toDouble()) }
        binding.mvMain.getMapboxMap().setCamera(camera.build())
    }

    /**
     * The parameter shadows the field, so this.markers is the marker controller. An empty list
     * shows the empty-locations card.
     */
    override fun showLocationMarkers(markers: List<Location>) {
        shownLocations = markers
        if (markers.isEmpty()) binding.cvEmptyLocations.showView() else binding.cvEmptyLocations.hideView()
        this.markers?.showMarkers(markers, selectedLocationId)
    }

    /**
     * Nearby results take the same path as any other location list.
     */
    override fun showNearbyMarkers(markers: List<Location>) = showLocationMarkers(markers)

    /** The card: the selected location under the map, opened with a tap. */
    override fun showLocationsOnMap(locations: List<Location>) {
        cardAdapter?.setLocations(locations)
        binding.nearbyLocations.root.showView()
    }

    override fun hideLocationsOnMap() = binding.nearbyLocations.root.hideView()

    /**
     * Showing the name also opens the card, even when no list has been given to it.
     */
    override fun showLocationName(name: String) {
        selectedName = name
        binding.nearbyLocations.nearbyLocationsTitle.text = name
        binding.nearbyLocations.root.showView()
    }

    /**
     * The name and the group names joined with ", " fill the string resource. For example, "Lot A"
     * with groups Hourly and Daily passes "Lot A" and "Hourly, Daily".
     */
    override fun showRateGroups(rateGroups: ArrayList<RateGroup>) {
        binding.nearbyLocations.nearbyLocationsTitle.text =
            getString(R.string.map_location_card_title, selectedName, rateGroups.joinToString { it.name })
    }

    override fun hideRateGroups() {
        binding.nearbyLocations.nearbyLocationsTitle.text = selectedName
    }

    /**
     * Empty because the map shows nothing for this callback.
     */
    override fun showNoParkingTimes() = Unit

    override fun hideNoParkingTimes() = Unit

    // Arrival, departure and duration are chosen in MapDurationFilterActivity, not on the map.
    override fun showStartTimePicker() = Unit
    override fun hideStartTimePicker() = Unit
    override fun showEndTimePicker() = Unit
    override fun hideEndTimePicker() = Unit
    override fun showDurationPicker() = Unit
    override fun hideDurationPicker() = Unit
    override fun showTimeError() = Unit
    override fun hideTimeError() = Unit
    override fun showDurationError() = Unit
    override fun hideDurationError() = Unit
    override fun showMinutes(minutes: Int) = Unit
    override fun hideMinutes() = Unit
    override fun showHours(hours: Int) = Unit
    /**
     * The rate, session and parking-end callbacks are likewise empty on the map.
     */
    override fun showNoRates() = Unit
    override fun showRateOptions() = Unit
    override fun hideRateOptions() = Unit
    override fun showParkingEnd() = Unit
    override fun showEndTime(time: DateTime?) = Unit
    override fun showDuration(duration: Int) = Unit
    override fun showRateId(rateId: Long) = Unit
    override fun showSessionId(sessionId: Long) = Unit
    override fun showSelectedTime(start: DateTime, minDuration: Long, setEndTime: Boolean) = Unit
    override fun showTimeWarning() = Unit
    override fun showParkingTimeOptions(minDuration: Int, type: ParkingTimeType, start: DateTime, end: DateTime, selectTime: Int?) = Unit

    /**
     * All three errors are shown as messages through MessageHelper with the current context.
     */
    override fun showNetworkError() = MessageHelper.showMessage(context, R.string.you_are_offline_try_again)

    override fun showParsedError(message: String) = MessageHelper.showMessage(context, message)

    override fun showUnhandledError() = MessageHelper.showMessage(context, R.string.something_wrong)

    companion object {
        private const val REQUEST_CHOOSE_MARKET = 7003
        private const val REQUEST_LOCATION = 40
        // Used as the radius in the NearbyCoordinates built from the device's position.
        private const val NEARBY_RADIUS_MILES = 10.0
        private const val DEVICE_ZOOM = 14f
        // Camera changes closer together than this collapse into one filter update and one reload.
        private const val CAMERA_SETTLE_MS = 300L

        fun newInstance() = MainMapFragment()
    }
}
