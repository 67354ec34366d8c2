/*
 * Shows the detail screen for one parking location and hands user actions to a LocationPresenter,
 * which calls back through the LocationView methods to fill, show, hide and color the views. A
 * PhotoTiltFragment child holds the map and photo. The presenter's marker, camera and photo calls
 * are passed on to that child, and marker taps come back through onTapMarker. Dialog picks,
 * confirm-dialog positive clicks and location-selected events are also routed back into the
 * presenter. Colors arrive as strings and are converted with toColorInt before use. Each onStart
 * hides the system bars and subscribes to events, and onStop shows the bars again.
 */
package app.fragments

import android.annotation.SuppressLint
import app.mvp.provideMoxyPresenter
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.transition.Slide
import androidx.transition.TransitionManager
import app.adapters.FeaturesAdapter
import analytics.AnalyticsTracker
import analytics.MessageHelper
import app.base.BaseFragment
import app.dialogs.DialogHelper
import app.dialogs.ExtendSessionDialogFragment
import app.dialogs.RateGroupDialogFragment
import app.events.ClickPositiveEvent
import app.events.LocationSelectedEvent
import app.events.SignInOrSignUpEvent
import app.extensions.TintMode
import app.extensions.fadeIn
import app.extensions.fadeOut
import app.extensions.hideView
import app.extensions.setOnSafeClickListener
import app.extensions.showView
import app.extensions.tintMultiply
import app.extensions.tintWithMode
import app.extensions.toColorInt
import app.navigation.MapNavigator
import app.parking.ParkingFlowPresenter
import app.parking.view.LocationView
import app.parking.view.PaymentActionView
import app.ui2.MarkerTapListener
import app.util.hideSystemBars
import app.util.showSystemBars
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.google.firebase.perf.FirebasePerformance
import com.mapbox.geojson.Point
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.AuthActivity
import io.brasazo.premiumparking.api.models.ColorTheme
import io.brasazo.premiumparking.api.models.Features
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.api.room.entity.RateGroup
import io.brasazo.premiumparking.databinding.FragmentLocationBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.LocationPresenter
import org.kodein.di.instance

class LocationFragment : BaseFragment(R.layout.fragment_location), LocationView, MarkerTapListener {
    companion object {
        fun newInstance() = LocationFragment()
    }

    private val binding: FragmentLocationBinding by viewBinding()
    /**
     * Kept in a field rather than recreated, so a view rebuilt in onCreateView puts the same map
     * child back instead of a new one. The methods below reach it with ?. and do nothing while it
     * is null.
     */
    private var mapFragment: PhotoTiltFragment? = null
    /**
     * Created in setupFeaturesList. showFeatures and showWebsite go through it with ?., so calls
     * made before onViewCreated have no effect.
     */
    private var adapter: FeaturesAdapter? = null

    /**
     * Filled by collectIconLabelPairs in onViewCreated and read by showWebsite, which gives each
     * icon and its label the same color.
     */
    private val iconLabelPairs = mutableListOf<Pair<ImageView?, TextView>>()

    private val presenter: LocationPresenter by provideMoxyPresenter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The trace covers inflation and the scheduling of the child transaction only. commit()
        // runs the transaction later, so the map child's own setup falls outside the measured
        // time.
        val trace = FirebasePerformance.startTrace("onLocationScreenCreateTrace")
        val view = inflater.inflate(R.layout.fragment_location, container, false)
        if (mapFragment == null) {
            mapFragment = PhotoTiltFragment()
        }
        // Replaces whatever is in the fragment_map container with the kept instance, so repeated
        // view creation leaves one map child there.
        mapFragment?.let {
            this.childFragmentManager.beginTransaction()
                .replace(R.id.fragment_map, it)
                .addToBackStack("map")
                .commit()
        }
        trace.stop()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        collectIconLabelPairs()
        setupFeaturesList()
        // Set with the view, so the picks of dialogs re-created with this screen still reach it.
        RateGroupDialogFragment.setOnRateGroupSelected(childFragmentManager, viewLifecycleOwner) {
            presenter.selectSessionDuration(it)
        }
        // Uses the activity's manager, the same one showShareOptions shows this dialog on. The
        // rate group listener above likewise uses childFragmentManager, matching showRateGroups.
        ExtendSessionDialogFragment.setOnItemSelected(requireActivity().supportFragmentManager, viewLifecycleOwner) {
            presenter.checkLocationCount(it)
        }
    }

    private fun setupFeaturesList() {
        binding.llFeatures.overScrollMode = View.OVER_SCROLL_NEVER
        // A tap on a feature item hands that item to the presenter. Glide is bound to this
        // fragment, so image loads follow its lifecycle.
        adapter = FeaturesAdapter(Glide.with(this)) {
            presenter.openFeatureScreen(it)
        }
        binding.llFeatures.adapter = adapter
    }

    private fun collectIconLabelPairs() {
        iconLabelPairs.apply {
            // The pairing matters only to showWebsite, which applies one color to both members of
            // each pair.
            add(binding.ivDirection to binding.tvAddress)
            add(binding.ivMobile to binding.tvPhone)
            add(binding.ivGlobe to binding.tvOpeningHours)
            add(binding.ivMail to binding.tvEmail)
            add(binding.ivGps to binding.tvWeb)
            add(binding.ivWarning to binding.tvWarning)
        }
    }

    private fun setupClickListeners() {
        binding.apply {
            ivDirection.setOnSafeClickListener(2500) {
                presenter.showLocationOnMap()
            }
            ivBack.setOnClickListener {
                onBackClick(it)
            }
            // Each row's handler is set here, so a row can be traced to its presenter call from
            // this block rather than from the handler names.
            btnSessionChoice.setOnClickListener { onReserveNowClick(it) }
            llReserveInAdvance.setOnClickListener { onHelpClick(it) }
            llSubscriptionRates.setOnClickListener { onRatesClick(it) }
            llRatesStructure.setOnClickListener { onFeatureToggleClick(it) }
            llLocationFeatures.setOnClickListener { onSessionToggleClick(it) }
            llCurrentOccupancy.setOnClickListener { onSubscriptionClick(it) }
            llProvideFeedback.setOnClickListener { onFeedbackClick(it) }
            tvShowOnMap.setOnClickListener { onShowOnMapClick(it) }
            tvShowPhoto.setOnClickListener { onShowPhotoClick(it) }
        }
    }

    private fun onBackClick(view: View) {
        // Does nothing when the fragment is not attached to an activity.
        activity?.onBackPressed()
    }

    private fun onReserveNowClick(view: View) {
        // Passes the tap time in whole seconds. Integer division drops the milliseconds, so
        // 12_345_678 ms becomes 12_345.
        presenter.startParking(System.currentTimeMillis() / 1000)
    }

    private fun onHelpClick(view: View) {
        presenter.startReservation()
    }

    private fun onRatesClick(view: View) {
        presenter.openSubscriptionRates()
    }

    private fun onFeatureToggleClick(view: View) {
        presenter.openRatesStructure()
    }

    private fun onSessionToggleClick(view: View) {
        presenter.openLocationFeatures()
    }

    private fun onSubscriptionClick(view: View) {
        presenter.openAccountOrOccupancy()
    }

    private fun onFeedbackClick(view: View) {
        presenter.openFeedback()
    }

    private fun onShowOnMapClick(view: View) {
        presenter.showMapView()
    }

    private fun onShowPhotoClick(view: View) {
        presenter.showPhotoView()
    }

    private fun subscribeToEvents() {
        Events.subscribe<LocationSelectedEvent>(this) {
            presenter.onLocationSelected(it.location)
        }

        Events.subscribe<ClickPositiveEvent>(this) { event ->
            when (event.requestCode) {
                101 -> presenter.loadLocationData()
                102 -> presenter.loadLocationData()
            }
        }
    }

    override fun showLocationAddress(address: String) {
        binding.apply {
            tvAddress.text = address ?: ""
        }
    }

    override fun showPhoneNumber(message: String) {
        binding.apply {
            // Animates the layout change caused by showing the message, instead of letting the
            // content jump.
            TransitionManager.beginDelayedTransition(container)
            tvBlackoutMessage.text = message
            tvBlackoutMessage.showView()
        }
    }

    override fun hideLocationInfo() {
        binding.tvBlackoutMessage.hideView()
    }

    override fun setDescription(message: String) {
        binding.apply {
            TransitionManager.beginDelayedTransition(container)
            tvLocationMessage.text = message
            tvLocationMessage.showView()
        }
    }

    override fun hideRateInfo() {
        binding.tvLocationMessage.hideView()
    }

    override fun showEmail(title: String?) {
        // A null title leaves the main button with no text.
        binding.btnSessionChoice.text = title
    }

    @SuppressLint("RestrictedApi")
    override fun setLocationSubtitle(textColor: String, backgroundColor: String) {
        binding.apply {
            tintBackgroundsRecursively(shimmer, backgroundColor)
            btnSessionChoice.setSupportBackgroundTintList(ColorStateList.valueOf(backgroundColor.toColorInt()))
            btnSessionChoice.setTextColor(textColor.toColorInt())

            // compoundDrawables holds the left, top, right and bottom slots, with null for empty
            // ones; the ?. skips those.
            btnSessionChoice.compoundDrawables.forEach { drawable ->
                drawable?.tintWithMode(textColor.toColorInt(), TintMode.SRC_ATOP)
            }
        }
    }

    // Tints the backgrounds of all nested views with the given color
    private fun tintBackgroundsRecursively(view: View, color: String) {
        // Only descendants are tinted, never the view passed in, and a view that is not a
        // ViewGroup leaves nothing to do. Children without a background are not tinted, but their
        // own children are still visited.
        if (view is ViewGroup) {
            view.children.forEach { child ->
                child.background?.tintMultiply(color.toColorInt())

                tintBackgroundsRecursively(child, color)
            }
        }
    }

    override fun showFeatures(features: MutableList<Features>) {
        // Replaces the adapter's list. A call made before setupFeaturesList is lost.
        adapter?.features = features
    }

    override fun hideDistance() {
        // Shows the row whose click opens the location features; showLocationLoading hides it
        // again.
        binding.llLocationFeatures.showView()
    }

    override fun showLocationLoading() {
        binding.llLocationFeatures.hideView()
    }

    override fun showParking() {
        // Shows the rates structure row; hideFavoriteButton hides it.
        binding.llRatesStructure.showView()
    }

    override fun hideFavoriteButton() {
        binding.llRatesStructure.hideView()
    }

    override fun showReviews() {
        // Shows the subscription rates row; showFavoriteButton hides it.
        binding.llSubscriptionRates.showView()
    }

    override fun showFavoriteButton() {
        binding.llSubscriptionRates.hideView()
    }

    override fun showShareButton() {
        // Shows the reserve-in-advance row; hideFeatures hides it.
        binding.llReserveInAdvance.showView()
    }

    override fun hideFeatures() {
        binding.llReserveInAdvance.hideView()
    }

    override fun hideShareButton() {
        // Shows the feedback row. Nothing in this class hides it again.
        binding.llProvideFeedback.showView()
    }

    override fun hideDescription() {
        // Shows the occupancy row; hideCurrentOccupancy hides it.
        binding.llCurrentOccupancy.showView()
    }

    override fun hideCurrentOccupancy() {
        binding.llCurrentOccupancy.hideView()
    }

    override fun hideLocationLoading() {
        // Shows the main session button; hideEmail hides it.
        binding.btnSessionChoice.showView()
    }

    override fun hideEmail() {
        binding.btnSessionChoice.hideView()
    }

    override fun showRateInfo() {
        // Shows the show-on-map link; hideCallButton hides it.
        binding.tvShowOnMap.showView()
    }

    override fun hideCallButton() {
        binding.tvShowOnMap.hideView()
    }

    override fun showCallButton() {
        // Shows the show-photo link; hideCoordinates hides it.
        binding.tvShowPhoto.showView()
    }

    override fun hideCoordinates() {
        binding.tvShowPhoto.hideView()
    }

    override fun setOpeningHours(address: String) {
        // Fills and shows the destination address; showNavigation hides it.
        binding.tvDestinationAddress.apply {
            text = address
            showView()
        }
    }

    override fun showNavigation() {
        binding.tvDestinationAddress.hideView()
    }

    override fun showHeader() {
        // The active session card fades in here and fades out in hideNavigation.
        binding.cvActiveSession.fadeIn()
    }

    override fun hideNavigation() {
        binding.cvActiveSession.fadeOut()
    }

    override fun hidePhoto() {
        binding.apply {
            // Slides the bottom message into view; hideLocationClosed hides it without a
            // transition.
            TransitionManager.beginDelayedTransition(container, Slide())
            llBottomMessage.showView()
        }
    }

    override fun hideLocationClosed() {
        binding.llBottomMessage.hideView()
    }

    override fun showNearbyLocations(locations: List<Location>, currentLocationIndex: Int) {
        // The list and index go to the map child unchanged, and nothing happens before
        // onCreateView has created it.
        mapFragment?.addMarkers(locations, currentLocationIndex)
    }

    override fun showLocationDetails(location: Location?) {
        // A null location returns before the map child is touched.
        mapFragment?.highlightLocation(location ?: return)
    }

    override fun showMap() {
        mapFragment?.showMap()
    }

    override fun showPhoto() {
        mapFragment?.showPhoto()
    }

    override fun loadLocationPhoto(
        url: String?,
        shouldLoadSmallPhoto: Boolean
    ) {
        // A null url returns before any photo load is requested.
        mapFragment?.loadLocationPhoto(
            url ?: return,
            shouldLoadSmallPhoto,
        )
    }

    override fun showCoordinates(lat: Double, lng: Double) {
        // Point.fromLngLat takes longitude first, so lng comes before lat here.
        mapFragment?.flyToPoint(Point.fromLngLat(lng, lat), 17.0f)
    }

    override fun openMapAt(lat: Double, lng: Double) {
        // Hands the coordinates to MapNavigator with the host activity as context; nothing happens
        // when detached.
        activity?.let { context ->
            MapNavigator.navigateTo(context, lat, lng)
        }
    }

    override fun hideMap() {
        // Swaps the marker background to the congested drawable; hideParking sets the free one.
        // Both are skipped when detached.
        activity?.let { context ->
            binding.ivMarker.background =
                ContextCompat.getDrawable(context, R.drawable.bkg_marker_congested)
        }
    }

    override fun hideParking() {
        activity?.let { context ->
            binding.ivMarker.background =
                ContextCompat.getDrawable(context, R.drawable.bkg_marker_free)
        }
    }

    override fun showProgress() {
        binding.apply {
            // The shimmer is made visible before its animation starts. hideProgress stops the
            // animation before hiding the view.
            shimmer.showView()
            shimmer.startShimmer()
        }
    }

    override fun hideProgress() {
        binding.apply {
            shimmer.stopShimmer()
            shimmer.hideView()
        }
    }

    override fun showLocationClosed() {
        // The id is read from ParkingFlowPresenter, and the Kodein delegate on the next line
        // resolves a model for that id when it is read. That model is then handed to the
        // presenter.
        val id = ParkingFlowPresenter.locationId
        val model: ParkingFlowPresenter by instance(arg = id)

        presenter.locationModel = model
    }

    override fun showWebsite(textColor: String?) {
        // A null color returns before anything is tinted. The same int then colors every icon,
        // every label, the web text, the divider and the adapter's selection.
        val value = (textColor ?: return).toColorInt()
        iconLabelPairs.forEach { pair ->
            pair.first?.setColorFilter(value) // ImageView
            pair.second.setTextColor(value) // TextView
        }

        binding.apply {
            tvWebText.setTextColor(value)
            divider.setBackgroundColor(value)
            // An alpha of 80 out of 255 leaves the divider at about 31% opacity. It is set after
            // setBackgroundColor, which supplies the drawable it changes.
            divider.background.alpha = 80

            adapter?.setSelectedColor(value)
        }
    }

    override fun showLocationInfo(
        textColor: String,
        backgroundColor: String
    ) {
        binding.apply {
            llLocation.setCardBackgroundColor(backgroundColor.toColorInt())
            tvTitle.setTextColor(textColor.toColorInt())
        }
    }

    override fun setLocationTitle(locationName: String) {
        binding.tvTitle.text = locationName
    }

    override fun setBackgroundColor(backgroundColor: String) {
        binding.contentContainer.setBackgroundColor(backgroundColor.toColorInt())
    }

    override fun showDistance(scale: Double) {
        // Scales a 14sp base size and converts it to pixels. With a scale of 1.5 and a scaled
        // density of 2.0, 14 × 1.5 = 21sp becomes 42px, and that value is applied as a raw pixel
        // size.
        val textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            14f * scale.toFloat(),
            resources.displayMetrics
        )
        binding.tvLocationMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    override fun onTapMarker(index: Int) {
        // Called by the map child on a marker tap; the presenter decides what the index selects.
        presenter.selectItem(index)
    }

    override fun showErrorDialog() {
        // Opens the sign-in screen and records the analytics event; nothing else on this screen
        // changes here.
        AuthActivity.openAuthActivityFromFragment(this)
        AnalyticsTracker.trackSimpleEvent("NOT_LOG_IN_SHOW_SIGN_IN_SCREEN")
    }

    override fun navigateBackToList() {
        activity?.let {
            // Uses code 101, which subscribeToEvents matches on ClickPositiveEvent to reload the
            // location data.
            DialogHelper.showConfirmDialog(
                activity,
                it.supportFragmentManager,
                101,
                getString(R.string.error_popup_title),
                getString(R.string.error_popup_location_message),
                getString(R.string.error_popup_positive)
            )
        }
    }

    override fun openDirections() {
        activity?.let {
            // Same dialog as navigateBackToList but with the rates message and code 102, which
            // subscribeToEvents also matches.
            DialogHelper.showConfirmDialog(
                activity,
                it.supportFragmentManager,
                102,
                getString(R.string.error_popup_title),
                getString(R.string.error_popup_rates_message),
                getString(R.string.error_popup_positive)
            )
        }
    }

    override fun showRateGroups(list: ArrayList<RateGroup>) {
        // Shown on the child manager, where onViewCreated registered the listener that passes the
        // chosen group to selectSessionDuration.
        RateGroupDialogFragment.newInstance(childFragmentManager, list)
    }

    override fun showShareOptions(vehicles: List<String>, title: String?, selectedVehicle: String) {
        // Nothing is shown without an activity, and a null title becomes an empty string. The pick
        // returns through the listener on the activity's manager set in onViewCreated, which calls
        // checkLocationCount.
        activity?.supportFragmentManager?.let { manager ->
            ExtendSessionDialogFragment.show(
                this,
                manager,
                title.orEmpty(),
                vehicles,
                selectedVehicle
            )
        }
    }

    override fun showNetworkError() {
        MessageHelper.showMessage(context, R.string.you_are_offline_try_again)
    }

    override fun showParsedError(parsedError: String) {
        MessageHelper.showMessage(context, parsedError)
    }

    override fun showUnhandledError() {
        MessageHelper.showMessage(context, R.string.something_wrong)
    }

    override fun onStart() {
        super.onStart()

        // The bars stay hidden for as long as the screen is started.
        hideSystemBars(activity)

        subscribeToEvents()
    }

    override fun onStop() {
        super.onStop()

        showSystemBars(activity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        when {
            // Only an OK result for 2147 is handled; anything else does nothing. bindData runs
            // before SignInOrSignUpEvent is posted.
            requestCode == 2147 && resultCode == Activity.RESULT_OK -> {
                presenter.bindData()
                Events.post(SignInOrSignUpEvent())
            }
        }
    }

    override fun applyColorTheme(name: String?, theme: ColorTheme?) {
        // Applies only when the host activity implements PaymentActionView. A null theme returns
        // without a call, and a null name is passed on as an empty string.
        val activity = activity as? PaymentActionView ?: return
        activity.applyColorTheme(name.orEmpty(), theme ?: return)
    }
}
