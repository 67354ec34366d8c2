/*
 * A home screen fragment that implements a presenter-driven view: it binds the layout, forwards
 * clicks, editor actions, debounced text changes and GPS on/off changes to the HomePresenter, and
 * answers the presenter's view callbacks by toggling visibilities, loading images and opening
 * activities, dialogs and child fragments. The presenter also stores view visibilities for this
 * fragment: openSearchMap and showSearchDetails save the current states before hiding views, and
 * showSearchHistory, hideSearchNote and showSearchBanner later restore them, so a save must come
 * before its restore. The locationEnabled flag, set by the GPS listener, decides whether some
 * cards keep their space or collapse. Listeners, the search subscription and geofences are set up
 * while the view exists and released in onDestroyView.
 */
package app.fragments

import android.Manifest
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.PermissionChecker
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.request.RequestListener as e_2
import com.bumptech.glide.request.RequestOptions as f_2
import analytics.KeyboardUtils
import analytics.MessageHelper
import app.adapters.DestinationAdapter
import app.adapters.NearbyLocationsAdapter
import app.base.BaseFragment
import app.destinations.ui.PopularDestinationHomeViewHolder
import app.dialogs.ReserveInAdvanceDialog
import app.events.HistoryFragmentOpenEvent
import app.extensions.disableView
import app.extensions.enableView
import app.extensions.hideView
import app.extensions.makeInvisible
import app.extensions.setOnSafeClickListener
import app.extensions.showShimmerAndStart
import app.extensions.showView
import app.extensions.stopShimmerAndShowContent
import app.extensions.toSafeString
import app.location.LocationProviderChangedListener
import app.location.LocationProviderObserver
import logging.Logger2
import app.mvp.PresenterDelegate
import app.parking.view.ParkingSessionView
import app.parking.view.SearchView2 as SearchView
import app.ui.NoConnectionSnackbar
import app.util.fromHtml
import app.util.textChangesFlow
import com.bumptech.glide.request.target.Target as h_2
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.ChooseMarketActivity
import io.brasazo.premiumparking.activities.LocationActivity
import io.brasazo.premiumparking.activities.search_result.VenueActivity
import io.brasazo.premiumparking.api.models.market_search_result.Destination
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.databinding.FragmentHomeBinding
import io.brasazo.premiumparking.events.Events
import geofence.GeofenceManager
import io.brasazo.premiumparking.mvp.presenters.HomePresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.kodein.di.instance

class HomeFragment : BaseFragment(R.layout.fragment_home), SearchView, ParkingSessionView.SessionActions {
    /**
     * Binds the layout that BaseFragment already inflated from R.layout.fragment_home instead of
     * inflating a new one.
     */
    private val binding by viewBinding(FragmentHomeBinding::class.java, CreateMethod.BIND)

    /**
     * The presenter comes from PresenterDelegate, keyed by the HomePresenter class name and built
     * from the injected instance.
     */
    private val presenter: HomePresenter by PresenterDelegate(
        mvpDelegate,
        HomePresenter::class.java.name,
        instance<HomePresenter>()
    )

    /**
     * Receives geofences for every nearby-location list and has them all removed in onDestroyView.
     */
    private val geofenceClient: GeofenceManager by instance()

    /**
     * The last offline snackbar shown, kept so showNetworkError can skip showing a second one and
     * hideOfflineMessage can dismiss it.
     */
    private var offlineMessage: NoConnectionSnackbar? = null

    /**
     * Set in showParkingTimeStep to the child fragment when it implements TimeHandler, and null
     * otherwise, in which case showParkingTime drops its updates.
     */
    private var parkingTimeListener: ParkingSessionView.TimeHandler? = null

    /**
     * Disposed in onDestroyView, which stops search queries from reaching the presenter after the
     * view is gone.
     */
    private var searchSubscription: Disposable? = null

    /**
     * Kept only so the GPS provider listener can be unregistered in onDestroyView.
     */
    private var gpsListener: LocationProviderObserver? = null

    /**
     * Null until setupNearbyAdapter runs; showSearchLocations uses a safe call, so a list that
     * arrives earlier reaches only the geofence manager.
     */
    private var nearbyAdapter: NearbyLocationsAdapter? = null

    @Volatile
    private var locationEnabled: Boolean = false

    /**
     * Runs on every view creation, matching the teardown in onDestroyView, so a recreated view
     * gets fresh listeners and a fresh adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNearbyAdapter()
        setupListeners()
    }

    private fun setupNearbyAdapter() {
        // The request manager is tied to this fragment's lifecycle, so image loads in the list
        // stop with it.
        val glideManager = Glide.with(this)
        nearbyAdapter = NearbyLocationsAdapter(
            glideManager = glideManager,
            locationClickListener = { location -> presenter.rememberLocation(location) }
        )

        // A tap on a nearby location goes straight to presenter.rememberLocation with that
        // location.
        binding.rvNearbyLocations.adapter = nearbyAdapter
    }

    private fun setupListeners() = with(binding) {
        llTurnOnLocation.setOnClickListener(this@HomeFragment::onTurnOnLocationClick)
        ivSearch.setOnClickListener(this@HomeFragment::onSearchClick)
        btnFindParking.setOnClickListener(this@HomeFragment::onFindParkingClick)

        btnSeeLocations.setOnSafeClickListener {
            presenter.showEmptyState()
        }

        btnDestinations.setOnClickListener(this@HomeFragment::onDestinationsClick)

        tvParkAgain.setOnClickListener(this@HomeFragment::onParkAgainClick)

        tvParkAnother.setOnClickListener(this@HomeFragment::onParkAnotherClick)

        panelHomePalette.setClickListener {
            presenter.logHomeScreen()
        }
        etParkingName.setOnEditorActionListener(this@HomeFragment::onSearchEditorAction)
        // A query is emitted only after 500 ms without typing, and a query equal to the previous
        // one is dropped; e.g. after "park" is sent, typing "s" and deleting it within the pause
        // yields "park" again, which is skipped. Results are delivered on the main thread because
        // the presenter updates views in response.
        searchSubscription = etParkingName.textChangesFlow()
            .debounce(500L, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this@HomeFragment::onSearchTextChanged)


        // Each change in the location provider state is routed through onLocationSettingChanged,
        // which records it before notifying the presenter.
        gpsListener = LocationProviderChangedListener.listen(activity) { enabled ->
            onLocationSettingChanged(enabled)
        }
    }

    private fun onParkAnotherClick(view: View) {
        presenter.refreshActiveParking()
    }


    /**
     * Always returns true, so every editor action is consumed; only IME_ACTION_NEXT reaches the
     * presenter.
     */
    private fun onSearchEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            presenter.restoreLocationId()
        }
        return true
    }

    private fun onSearchTextChanged(query: String) {
        presenter.searchByText(query)
    }

    private fun onLocationSettingChanged(enabled: Boolean) {
        // The flag is stored before the presenter is called, so any view callback made during that
        // call already reads the new value.
        locationEnabled = enabled
        if (enabled) {
            presenter.onPause()
        } else {
            presenter.onResume()
        }
    }

    private fun onSearchClick(view: View) {
        presenter.clearViewMessage()
    }

    private fun onFindParkingClick(view: View) {
        presenter.hideLoadingIndicator()
    }

    private fun onDestinationsClick(view: View) {
        presenter.openArticles()
    }

    private fun onParkAgainClick(view: View) {
        presenter.restoreParkingState()
    }

    private fun onTurnOnLocationClick(view: View) {
        presenter.showLoadingIndicator()
    }

    override fun openSearchResult() {
        binding.tvParkAgain.showView()
    }

    override fun refreshSearch() {
        binding.tvParkAgain.hideView()
    }

    /**
     * A new adapter replaces the old one on each call rather than updating it in place.
     */
    override fun showDestinations(destinations: List<Destination>) = with(binding) {
        rvPopularDestinations.adapter = DestinationAdapter(
            items = destinations,
            glideManager = Glide.with(this@HomeFragment),
            destinationViewHolderFactory = PopularDestinationHomeViewHolder.PopularDestinationHomeFactory(),
            onClickListener = { destination ->
                activity?.also { hostActivity ->
                    val destinationIntent = VenueActivity.createIntent(
                        hostActivity,
                        destination.id,
                        destination.name.toSafeString(),
                        destination.address
                    )
                    // Request code 70 is handled in onActivityResult together with 40.
                    startActivityForResult(destinationIntent, 70)
                }
            }
        )

    }

    override fun openSearchHistory() {
        binding.etParkingName.disableView()
    }

    override fun openSearchFilters() {
        binding.etParkingName.enableView()
    }

    /**
     * Restores the card visibilities that openSearchMap saved in the presenter.
     */
    override fun showSearchHistory() = with(binding) {
        cardPremiumLocations.visibility = presenter.premiumVisibility
        cardRegularLocations.visibility = presenter.regularVisibility
    }

    override fun showSearchQuery(locationId: String) = with(binding) {
        // The location id is formatted into the string resource and the result parsed as HTML, so
        // the resource can carry markup.
        val signatureMsg = resources.getString(R.string.home_screen_location_not_found, locationId)
        textQueryHint.text = signatureMsg.fromHtml()
        textQueryHint.visibility = View.VISIBLE
    }

    override fun hideSearchDetails() {
        binding.textQueryHint.visibility = View.GONE
    }

    override fun clearSearchQuery() {
        binding.shimmerPopularDestination.stopShimmerAndShowContent()
    }

    /**
     * Shares clearSearchQuery's behaviour: stop the shimmer and show the destination content.
     */
    override fun hideDestinationsLoading() = clearSearchQuery()

    override fun showSearchSettings() {
        binding.panelHomeLegal.visibility = View.VISIBLE
    }

    override fun openSearchSettings() {
        // Clearing the text also feeds the text flow, so after the 500 ms pause an empty query can
        // reach presenter.searchByText unless the previous emitted query was already empty.
        binding.etParkingName.setText("")
    }

    override fun openSearchDetails() {
        binding.panelHomeLegal.visibility = View.GONE
    }

    override fun openDestinationPicker() {
        binding.etParkingName.isCursorVisible = false
    }

    override fun showSearchNote(marketName: String) {
        binding.panelHomePalette.setMarketName(marketName)
    }

    /**
     * Restores the turn-on-location row and both cards from the values saved by openSearchMap; a
     * found-location card that is not VISIBLE, such as one openSearchMap made INVISIBLE, is passed
     * to hideView, while a visible one stays.
     */
    override fun hideSearchNote() = with(binding) {
        llTurnOnLocation.visibility = presenter.locationsVisibility

        cardRegularLocations.visibility = presenter.regularVisibility
        cardPremiumLocations.visibility = presenter.premiumVisibility

        if (cvLocationFound.visibility != View.VISIBLE) {
            cvLocationFound.hideView()
        }
    }

    override fun openLocationOnMap(location: Location) = with(binding) {
        // The placeholder shows while the thumbnail loads and stays if no image arrives.
        Glide.with(this@HomeFragment).load(location.photo.thumbnailUrl)
            .apply(f_2().placeholder(R.drawable.nearby_location_placeholder))
            .into(imageClosestLocation)

        // Address, city, state and zip fill the four arguments of the address string resource.
        textClosestAddress.text = getString(
            R.string.home_screen_founded_location_address,
            location.address,
            location.city,
            location.state,
            location.zip
        )
        cvLocationFound.visibility = View.VISIBLE

        // The click handler is replaced on each call, so it always acts on the most recently shown
        // location.
        btnFoundLocation.setOnClickListener { view ->
            onViewMap(location, view)
        }
    }

    private fun onViewMap(location: Location, view: View) {
        presenter.selectRecentSearch(location)
    }

    /**
     * With location enabled the card keeps its layout space while hidden; otherwise it is removed
     * from the layout.
     */
    override fun showSearchProgress() = with(binding) {
        if (locationEnabled) {
            cvLocationFound.visibility = View.INVISIBLE
        } else {
            cvLocationFound.visibility = View.GONE
        }
    }

    override fun showSearchSuggestion(locationName: String) {
        with(binding) {
            val signatureMsg = getString(R.string.home_screen_park_another_vehicle, locationName)
            tvParkAnother.text = signatureMsg.fromHtml()
            tvParkAnother.showView()
        }
    }

    override fun showSearchEmpty() {
        binding.tvParkAnother.hideView()
    }

    override fun focusSearchField() {
        with(binding) {
            KeyboardUtils.showKeyboard(etParkingName)
            etParkingName.requestFocus()
        }
    }

    /**
     * With fine location granted the presenter is asked for a location; without it the flag is
     * passed on as a permission result. Nothing happens while detached.
     */
    override fun setSearchEnabled(enabled: Boolean) {
        activity?.let { activity ->
            if (hasLocationPermission(activity)) {
                presenter.requestLocation()
            } else {
                presenter.onLocationPermissionResult(enabled)
            }
        }
    }

    private fun hasLocationPermission(activity: FragmentActivity): Boolean {
        // Only ACCESS_FINE_LOCATION is checked, so a grant of coarse location alone counts as not
        // granted.
        val result = PermissionChecker.checkCallingOrSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
        return result == PermissionChecker.PERMISSION_GRANTED
    }

    override fun hideSearchMap() {
        binding.btnExpandParking.hideView()
    }

    override fun hideSearchBanner() {
        binding.btnExpandParking.makeInvisible()
    }

    /**
     * Current visibilities are saved in the presenter first, then the views are hidden, then the
     * cards are set from the saved values through toVisibility, e.g. a VISIBLE card becomes
     * INVISIBLE and a GONE or INVISIBLE one becomes GONE. A second call before a restore would
     * overwrite the saved values with these hidden states.
     */
    override fun openSearchMap() = with(binding) {
        presenter.premiumVisibility = cardPremiumLocations.visibility
        presenter.regularVisibility = cardRegularLocations.visibility
        presenter.locationsVisibility = llTurnOnLocation.visibility

        rvNearbyList.hideView()
        llTurnOnLocation.hideView()

        cardRegularLocations.visibility = presenter.regularVisibility.toVisibility()
        cardPremiumLocations.visibility = presenter.premiumVisibility.toVisibility()

        // A GONE card becomes INVISIBLE so that it reserves its space.
        if (cvLocationFound.visibility == View.GONE) {
            cvLocationFound.makeInvisible()
        }
    }

    // A visible view keeps its space while hidden, any other one is removed
    private fun Int.toVisibility() = when (this) {
        View.VISIBLE -> View.INVISIBLE
        else -> View.GONE
    }

    override fun hideSearchResults() {
        binding.rvNearbyList.showView()
    }

    override fun hideSearchProgress() {
        binding.rvNearbyList.hideView()
    }

    override fun showSearchResults() {
        binding.groupDestination.showView()
    }

    override fun hideSearchLoading() {
        binding.groupDestination.hideView()
    }

    override fun hideSearchHistory() {
        binding.groupSearchState.showView()
    }

    override fun showSearchEmptyState() {
        binding.groupSearchState.hideView()
    }

    override fun showSearchLoading() {
        binding.etParkingName.isCursorVisible = true
    }

    /**
     * The shimmer starts only while the destination group is gone, so visible destinations are not
     * covered by it.
     */
    override fun clearSearchResults() = with(binding) {
        if (groupDestination.visibility == View.GONE) {
            shimmerPopularDestination.showShimmerAndStart()
        }
    }

    override fun showSearchLocations(nearbyLocations: List<Location>) {
        // The same list goes to the adapter and to the geofence manager.
        nearbyAdapter?.setLocations(nearbyLocations)
        geofenceClient.addGeofences(nearbyLocations)
    }

    override fun updateNearbyLocations(list: List<Location>) = showSearchLocations(list)

    /**
     * Opens the system details settings screen for this app's own package in a new task; nothing
     * happens while there is no context.
     */
    override fun hideSearchKeyboard() {
        context?.also { context ->
            val uri = Uri.parse("package:" + context.packageName)
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * Tears down what the view set up: all geofences, the GPS provider listener and the debounced
     * search subscription.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        geofenceClient.removeGeofences()
        gpsListener?.unregister()
        searchSubscription?.dispose()
    }

    /**
     * Loads the image as a bitmap, falling back to the header drawable on failure, cached on disk
     * in both original and transformed form.
     */
    override fun showSearchError(lastFoundImage: String?) {
        Glide.with(this).asBitmap()
            .load(lastFoundImage)
            .error(R.drawable.header)
            .dontTransform()
            .transition(BitmapTransitionOptions.withCrossFade())
            .listener(object : e_2<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any?,
                    target: h_2<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // On success the image is dimmed to 0.6 alpha and the panel palette is taken
                    // from the bitmap; returning false lets Glide still put the bitmap into the
                    // view.
                    binding.glideResult.alpha = 0.6F
                    binding.panelHomePalette.setPaletteThemeFromBitmap(resource)
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: h_2<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure the view returns to full opacity, showing the error drawable, and
                    // the palette theme is cleared; returning false lets Glide apply the error
                    // drawable.
                    binding.glideResult.alpha = 1.0F
                    clearPaletteTheme()
                    return false
                }
            })
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .into(binding.glideResult)
    }

    override fun showSearchTime(selectedTime: Long) {
        ChooseMarketActivity.openChooseMarketFromFragment(this, selectedTime)
    }

    /**
     * With location enabled only the presenter's saved value changes, so the row appears at the
     * next restore in hideSearchNote; otherwise the row is shown at once.
     */
    override fun hideSearchEmptyState() {
        if (locationEnabled) {
            presenter.locationsVisibility = View.VISIBLE
        } else {
            binding.llTurnOnLocation.visibility = View.VISIBLE
        }
    }

    override fun hideSearchResultsList() {
        binding.llTurnOnLocation.visibility = View.GONE
    }

    override fun showParkingTime(parkingTime: ParkingTime) {
        // Reaches the child session fragment only if it implements TimeHandler.
        parkingTimeListener?.onTimeChanged(parkingTime)
    }

    fun clearPaletteTheme() {
        binding.panelHomePalette.clearPaletteTheme()
    }

    override fun showParkingTimeEmpty() {
        binding.groupActiveParkingState.hideView()
    }

    /**
     * Restores the active parking group and expand button from the values saved by
     * showSearchDetails.
     */
    override fun showSearchBanner() = with(binding) {
        groupActiveParkingState.visibility = presenter.activeParkingVisibility
        btnExpandParking.visibility = presenter.expandParkingVisibility
    }

    override fun showSearchDetails() {
        with(binding) {
            // Visibilities are saved before the views are hidden, so showSearchBanner can put them
            // back later.
            presenter.expandParkingVisibility = btnExpandParking.visibility
            presenter.activeParkingVisibility = groupActiveParkingState.visibility
            groupActiveParkingState.hideView()
            btnExpandParking.hideView()
        }
    }

    override fun onCancel() {
        // The snackbar is kept in offlineMessage, so showNetworkError sees it as shown and
        // hideOfflineMessage can dismiss it.
        val snackbar = NoConnectionSnackbar.make(
            binding.containerHome, R.string.you_are_offline_stop_message, topMargin = 24
        )
        snackbar.show()
        offlineMessage = snackbar
    }

    fun hideOfflineMessage() {
        offlineMessage?.dismiss()
    }

    override fun showNetworkError() {
        // A new snackbar is made only when none is tracked or the tracked one is no longer shown,
        // which prevents stacked offline messages.
        if (offlineMessage?.isShown != true) {
            val snackbar = NoConnectionSnackbar.make(binding.containerHome, topMargin = 24)
            snackbar.show()
            offlineMessage = snackbar
        }
    }

    override fun showParsedError(parsedError: String) {
        MessageHelper.showMessage(context, parsedError)
    }

    override fun showUnhandledError() {
        MessageHelper.showMessage(context, R.string.something_wrong)
    }

    override fun showParkingTimeStep(parkingTime: ParkingTime, step: Int) {
        // Endless sessions get EndlessParkingFragment with the "home" source; any other session
        // gets ActiveParkingTimeFragment, each with the given step.
        val fragment: BaseFragment = when {
            parkingTime.isEndless -> EndlessParkingFragment.newInstance(parkingTime, "home", step)
            else -> ActiveParkingTimeFragment.newInstance(parkingTime, step)
        }
        // The time listener is reassigned with each new child fragment, so later time updates go
        // to the one now shown.
        parkingTimeListener = fragment as? ParkingSessionView.TimeHandler
        childFragmentManager.beginTransaction()
            .replace(R.id.container_active_parking, fragment)
            .commit()

        binding.groupActiveParkingState.showView()
    }

    override fun showSearchCount(countLocation: Int) {
        // Returns early while there is no host activity; the dialog lives in the activity's
        // fragment manager.
        val childFragmentManager = activity
            ?.supportFragmentManager
            ?: return

        // A dialog already registered under this tag stops a second one from being shown.
        if (childFragmentManager.findFragmentByTag(RecognitionLocationDialog::class.java.name) != null) {
            return
        }

        val locationDialog = RecognitionLocationDialog.newInstance(countLocation) { locationId ->
            presenter.showLocationId(locationId)
        }
        locationDialog.show(childFragmentManager, RecognitionLocationDialog::class.java.name)
    }

    override fun hideDestinations() {
        activity?.supportFragmentManager?.let { fragmentManager ->
            ReserveInAdvanceDialog.show(fragmentManager)
        }
    }

    /**
     * Request codes 40 (from showSearchStep) and 70 (from a destination click) post the history
     * event only with result code 21; code 7003 with RESULT_OK passes the market id on, or -1 when
     * the intent or the extra is missing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            40,
            70 -> if (resultCode == 21) {
                Logger2.log("onActivityResult PaymentActivity.COMPLETE")
                Events.post(HistoryFragmentOpenEvent(true))
            }
            7003 -> if (resultCode == Activity.RESULT_OK) {
                val marketId = data?.getLongExtra("ARG_MARKET_ID", -1L)
                    ?: -1L
                presenter.saveTimeOfLastUpdate(marketId)
            }
        }
    }

    override fun onConfirm() {
        presenter.postDrawerEvent()
    }

    override fun onDismiss() {
        presenter.resubscribeParkingTimes()
    }

    // A session card's stop dialog was shown: nothing changes on the home screen.
    override fun onRetry() = Unit

    override fun showSearchStep(selectedStep: Int) {
        // Nothing is launched while the fragment is detached.
        val activity = activity ?: return

        val intent = LocationActivity.createIntent(activity, selectedStep)
        // With CLEAR_TOP and SINGLE_TOP an existing LocationActivity on the task is brought to the
        // front and receives the intent instead of a second copy being stacked.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val options: Bundle = ActivityOptions
            .makeCustomAnimation(activity, R.anim.fade_in, R.anim.fade_out)
            .toBundle()
        // The result arrives with request code 40, which onActivityResult handles together with
        // 70.
        startActivityForResult(intent, 40, options)
    }

    companion object {

        fun newInstance() = HomeFragment()

    }
}
