/*
 * Drives the parking location detail screen: it loads a location through the ParkingFlowPresenter
 * model, sends display decisions to the Moxy view state, and navigates with the Cicerone router.
 * Loading starts in onFirstViewAttach, which binds the theme and selected-location streams and
 * then runs loadLocationData. That load's completion renders the location, then calls
 * loadParkingTimes and loadRates, and the rate refresh's completion runs the rate-dependent show
 * methods. Most show methods pick one of two view commands from model flags. Start-parking actions
 * branch on the number of active plates, then pass through chooseRateGroup, dispatchParkingTime
 * and chooseSpaceType to a router destination. Every Rx subscription goes into
 * compositeDisposable, and locationSelected carries state from selectItem into the next loadPhoto.
 */
package io.brasazo.premiumparking.mvp.presenters

import analytics.AnalyticsTracker
import androidx.annotation.VisibleForTesting
import io.brasazo.premiumparking.activities.base.Screens
import io.brasazo.premiumparking.api.models.ColorTheme
import io.brasazo.premiumparking.api.models.Features
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.mvp.common.ErrorConsumer
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.parking.ParkingFlowPresenter
import app.parking.PreferenceChecker
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import app.parking.view.LocationView

@InjectViewState
class LocationPresenter(var locationModel: ParkingFlowPresenter, private val authModel: PreferenceChecker, private val router: Router) :
        RxBasePresenter<LocationView>() {
    /**
     * Set by selectItem and cleared by the next loadPhoto, so only the first photo loaded after a
     * list pick uses the alternate loadLocationPhoto branch.
     */
    private var locationSelected = false

    /**
     * Loads the active plates and turns their count into a label with startParkingLabel; for
     * example, three plates give startParkingLabel(3), and the result goes to viewState.showEmail.
     */
    @VisibleForTesting
    fun updateLocationCount() {
        compositeDisposable += locationModel.loadActivePlates().subscribeBy { plates ->
            val label = locationModel.startParkingLabel(plates.size)
            viewState.showEmail(label)
        }
    }

    fun openLocationFeatures() {
        router.navigateTo(Screens.LocationFeaturesScreen)
    }

    fun openOccupancyMessage() {
        router.navigateTo(Screens.OccupancyMessageScreen)
    }

    /**
     * The destination is whatever the model's resolveNextScreen returns; this is the fallback
     * reached from chooseSpaceType and from checkLocationCount's success path.
     */
    @VisibleForTesting
    fun openDefaultScreen() {
        val next = locationModel.resolveNextScreen()
        router.navigateTo(next)
    }

    fun openFeatureScreen(features: Features) {
        router.navigateTo(Screens.ButtonLocationFeaturesScreen(features))
    }

    /**
     * Order matters here. The flag is set before the reload so that loadPhoto, run from
     * loadLocationData's completion, sees it. The id is stored first so the model loads the new
     * pick. The reload runs without the progress indicator.
     */
    fun selectItem(position: Int) {
        locationSelected = true
        locationModel.storeLocationId(position)
        viewState.showLocationClosed()
        locationModel.usesOrderNumber = false
        loadLocationData(showProgress = false)
    }

    /**
     * The rate group id may be null, since the parameter is Int?; after storing it, the flow
     * follows the same session path as chooseRateGroup's fallback.
     */
    fun selectSessionDuration(duration: Int?) {
        locationModel.rateGroupId = duration
        startParkingTime(ParkingTimeType.SESSION)
    }

    fun openFeedback() {
        val currentLocation = locationModel.location
        // Nothing happens when no location is loaded, because the feedback screen is built from
        // the location id.
        if (currentLocation != null) {
            val id = currentLocation.locationID
            router.navigateTo(Screens.FeedbackScreen(id))
        }
    }

    fun openRatesStructure() {
        router.navigateTo(Screens.LocationRatesStructureScreen)
    }

    /**
     * The model session is cleared before dispatch, and dispatching RESERVATION navigates to
     * ReserveInAdvanceScreen.
     */
    fun startReservation() {
        locationModel.clearSession()
        startParkingTime(ParkingTimeType.RESERVATION)
    }

    fun logEvent(event: String) {
        AnalyticsTracker.trackSimpleEvent(event)
    }

    @VisibleForTesting
    fun logLocationSelected(locationName: String) {
        AnalyticsTracker.trackLocationDirection(locationName)
    }

    @VisibleForTesting
    fun logLocationViewed(locationName: String) {
        AnalyticsTracker.trackLocationPageOpened(locationName)
    }

    /**
     * Each tap is logged first. If any plates are active, the view gets them together with a title
     * from formatExtendVehicleTitle. It also gets a description from formatExtendDescription, but
     * only for exactly one plate; with two or more plates the addendum is null and orEmpty passes
     * an empty string. With no plates the flow moves on to chooseRateGroup.
     */
    fun startParking(id: Long) {
        logEvent("CLICK_START_PARKING")
        compositeDisposable += locationModel.loadActivePlates().subscribeBy { activePlates ->
            if (activePlates.isNotEmpty()) {
                val title = locationModel.formatExtendVehicleTitle(activePlates.size)
                val addendum = if (activePlates.size == 1) locationModel.formatExtendDescription(activePlates[0]) else null
                viewState.showShareOptions(activePlates, title, addendum.orEmpty())
            } else {
                chooseRateGroup()
            }
        }
    }

    /**
     * Compares the active plate count with locationCount. Equal counts clear the session and
     * choose a rate group. Otherwise loadParkingTimeAt(locationCount) runs and, on success, opens
     * the default screen, with errors sent to handleError. For example, 2 plates with
     * locationCount 2 resets; 2 plates with locationCount 1 loads loadParkingTimeAt(1).
     */
    fun checkLocationCount(locationCount: Int) {
        compositeDisposable += locationModel.loadActivePlates().subscribeBy(onSuccess = { plates ->
            when (plates.size) {
                locationCount -> {
                    resetAndChooseRate()
                }
                else -> {
                    compositeDisposable += locationModel.loadParkingTimeAt(locationCount).subscribeBy(
                            onSuccess = { openDefaultScreen() },
                            onError = ::handleError)
                }
            }
        })
    }

    /**
     * Spreads one ColorTheme over several view commands: buttonTextColor and buttonColor go as a
     * pair to both showLocationInfo and setLocationSubtitle, and a missing location gives
     * applyColorTheme an empty name.
     */
    @VisibleForTesting
    fun applyTheme(colorTheme: ColorTheme) {
        viewState.showWebsite(colorTheme.textColor)
        viewState.setBackgroundColor(colorTheme.contentColor)
        viewState.showLocationInfo(colorTheme.buttonTextColor, colorTheme.buttonColor)
        viewState.setLocationSubtitle(colorTheme.buttonTextColor, colorTheme.buttonColor)
        viewState.applyColorTheme(locationModel.location?.name.orEmpty(), colorTheme)
    }

    /**
     * Does nothing when no location is loaded; otherwise an overloaded location calls hideMap and
     * any other calls hideParking, the same switch onLocationSelected applies to a passed
     * location.
     */
    @VisibleForTesting
    fun showOverloadState() {
        locationModel.location?.let {
            when (it.isOverloaded) {
                true -> viewState.hideMap()
                false -> viewState.hideParking()
            }
        }
    }

    /**
     * Also refreshes the plate label through updateLocationCount, then picks showHeader when any
     * active session exists and hideNavigation when the list is empty.
     */
    @VisibleForTesting
    fun loadParkingTimes() {
        updateLocationCount()
        compositeDisposable += locationModel.loadActiveSessions().subscribeBy { times ->
            when (times.isNotEmpty()) {
                true -> viewState.showHeader()
                false -> viewState.hideNavigation()
            }
        }
    }

    /**
     * With no session blackout hideLocationInfo runs; otherwise the text from buildBlackoutText
     * goes to showPhoneNumber. loadRates calls this last.
     */
    @VisibleForTesting
    fun showBlackoutMessage() {
        val blackout = locationModel.findSessionBlackout()
        when (blackout) {
            null -> viewState.hideLocationInfo()
            else -> {
                val details = locationModel.buildBlackoutText(blackout)
                viewState.showPhoneNumber(details)
            }
        }
    }

    @VisibleForTesting
    fun showSpaceTypes() {
        viewState.showFeatures(locationModel.features)
    }

    /**
     * A missing location counts as not a competitor, because == true maps null to false, so
     * hideDescription runs.
     */
    @VisibleForTesting
    fun showCompetitorStatus() {
        val isCompetitor = locationModel.location?.isCompetitor == true
        when (isCompetitor) {
            true -> viewState.hideCurrentOccupancy()
            false -> viewState.hideDescription()
        }
    }

    /**
     * Renders from the passed location rather than the model, so both bindData's stream value and
     * loadLocationData's model value go through here.
     */
    @VisibleForTesting
    fun showLocationDetails(location: Location) {
        viewState.setLocationTitle(location.name)
        viewState.showLocationAddress(location.address)
        showPropertyName(location)
    }

    /**
     * A null or an empty property name both lead to showNavigation; only a non-empty name reaches
     * setOpeningHours.
     */
    @VisibleForTesting
    fun showPropertyName(location: Location) {
        val propertyName = location.propertyName?.takeIf { !it.isEmpty() }
        when (propertyName) {
            null -> viewState.showNavigation()
            else -> viewState.setOpeningHours(propertyName)
        }
    }

    /**
     * A missing location or count is treated as 0. Loading is chosen only for a count of zero or
     * less at a non-competitor: count 0 gives showLocationLoading, count 4 gives hideDistance.
     */
    @VisibleForTesting
    fun showFeaturesState() {
        val isShowLoading = (locationModel.location?.locationFeaturesCount
                ?: 0) <= 0 && !locationModel.isCompetitorLocation()
        when (isShowLoading) {
            true -> viewState.showLocationLoading()
            false -> viewState.hideDistance()
        }
    }

    /**
     * Cached nearby locations are shown at once; loadNearbyLocations is subscribed only when the
     * cache is empty. Both paths pass the selected location id.
     */
    @VisibleForTesting
    fun showCoordinates(selectedLocation: Location) {
        viewState.showCoordinates(selectedLocation.latitude.toDouble(), selectedLocation.longitude.toDouble())
        when (locationModel.nearbyLocations.isNotEmpty()) {
            true -> viewState.showNearbyLocations(locationModel.nearbyLocations, selectedLocation.locationID)
            false -> compositeDisposable += locationModel.loadNearbyLocations().subscribe { locations ->
                viewState.showNearbyLocations(locations, selectedLocation.locationID)
            }
        }
    }

    fun showMapView() {
        viewState.showMap()
        viewState.hideCallButton()
        viewState.showCallButton()
    }

    fun showPhotoView() {
        viewState.showPhoto()
        viewState.hideCoordinates()
        viewState.showRateInfo()
    }

    /**
     * Passes false as the second argument only for the first photo after selectItem, and that call
     * clears the flag; every other load passes true and also calls showRateInfo.
     */
    @VisibleForTesting
    fun loadPhoto(photo: String) {
        when (locationSelected) {
            true -> {
                viewState.loadLocationPhoto(photo, false)
                locationSelected = false
            }
            false -> {
                viewState.loadLocationPhoto(photo, true)
                viewState.showRateInfo()
            }
        }
    }

    /**
     * Picks hideEmail for a non-competitor when the first value of checkPaymentAvailability(false)
     * is true or there are no rates; any competitor, or a non-competitor failing both, gets
     * hideLocationLoading.
     */
    @VisibleForTesting
    fun showParkingOptions() {
        val isShowLoading = !locationModel.isCompetitorLocation() && (locationModel.checkPaymentAvailability(false).first || locationModel.rates.isEmpty())
        when (isShowLoading) {
            true -> viewState.hideEmail()
            false -> viewState.hideLocationLoading()
        }
    }

    /**
     * A missing location does not block reservations, since only an explicit false fails the !=
     * false check; rates must exist, and the location must not be a competitor.
     */
    @VisibleForTesting
    fun showReserveAvailability() {
        val isReservable = locationModel.rates.isNotEmpty() && locationModel.location?.isAllowReservation != false && !locationModel.isCompetitorLocation()
        when (isReservable) {
            true -> viewState.showShareButton()
            false -> viewState.hideFeatures()
        }
    }

    /**
     * A competitor always gets showParking whatever the payment check returns; a non-competitor
     * gets showParking only when the check's first value is false, and hideFavoriteButton
     * otherwise.
     */
    @VisibleForTesting
    fun showRatesAvailability() {
        val result = !locationModel.checkPaymentAvailability(false).first || locationModel.isCompetitorLocation()
        when (result) {
            true -> viewState.showParking()
            false -> viewState.hideFavoriteButton()
        }
    }

    /**
     * Recurring rates count only for non-competitors: showReviews runs when such a location has
     * reoccurring rates, otherwise showFavoriteButton.
     */
    @VisibleForTesting
    fun showOptionsState() {
        val result = !locationModel.isCompetitorLocation() && locationModel.reoccurringRates.isNotEmpty()
        when (result) {
            true -> viewState.showReviews()
            false -> viewState.showFavoriteButton()
        }
    }

    fun openSubscriptionRates() {
        locationModel.clearSession()
        router.navigateTo(Screens.SubscriptionRatesScreen)
    }

    @VisibleForTesting
    fun startParkingTime(parkingTimeType: ParkingTimeType) {
        dispatchParkingTime(parkingTimeType)
    }

    /**
     * Applies the same overload switch as showOverloadState to the passed location, renders it,
     * and only then hands it to the model's updateOverloaded.
     */
    fun onLocationSelected(location: Location) {
        when (location.isOverloaded) {
            true -> viewState.hideMap()
            false -> viewState.hideParking()
        }
        viewState.showLocationDetails(location)
        locationModel.updateOverloaded(location)
    }

    /**
     * Locations with charge or star rates get the extra ChooseSpaceTypeScreen step; all others go
     * straight to the model-resolved default screen.
     */
    @VisibleForTesting
    fun chooseSpaceType() {
        when (locationModel.hasChargeOrStarRates()) {
            false -> openDefaultScreen()
            true -> router.navigateTo(Screens.ChooseSpaceTypeScreen)
        }
    }

    /**
     * Rate groups are offered only when the location allows them and the model has at least one; a
     * missing location counts as not allowed, and every other case starts a session without a
     * group choice.
     */
    @VisibleForTesting
    fun chooseRateGroup() {
        val allowRateGroups = locationModel.location?.isAllowRateGroups ?: false
        if (allowRateGroups && locationModel.rateGroups.isNotEmpty()) {
            viewState.showRateGroups(locationModel.rateGroups)
        } else {
            startParkingTime(ParkingTimeType.SESSION)
        }
    }

    /**
     * Only RESERVATION and SESSION lead anywhere; any other ParkingTimeType falls to else and does
     * nothing.
     */
    @VisibleForTesting
    fun dispatchParkingTime(parkingTimeType: ParkingTimeType) = when (parkingTimeType) {
        ParkingTimeType.RESERVATION -> router.navigateTo(Screens.ReserveInAdvanceScreen)
        ParkingTimeType.SESSION -> chooseSpaceType()
        else -> Unit
    }

    /**
     * With a stored value in the preference checker the occupancy message opens; without one the
     * view shows an error dialog.
     */
    fun openAccountOrOccupancy() {
        when {
            authModel.hasStoredValue() -> openOccupancyMessage()
            else -> viewState.showErrorDialog()
        }
    }

    @VisibleForTesting
    fun showDeadRateState(selectedLocation: Location) {
        when {
            selectedLocation.isDeadRate -> viewState.hidePhoto()
            else -> viewState.hideLocationClosed()
        }
    }

    /**
     * Runs once, for the first attached view: bindData subscribes the theme and selected-location
     * streams, then loadLocationData loads with progress shown by default.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        bindData()
        loadLocationData()
    }

    /**
     * With a loaded location this logs the selection and opens the map, passing longitude first
     * and latitude second, the reverse of showCoordinates.
     */
    fun showLocationOnMap() {
        val location = locationModel.location
        when (location) {
            null -> {
                viewState.showUnhandledError()
            }
            else -> {
                val name = location.name
                logLocationSelected(name)
                viewState.openMapAt(location.longitude.toDouble(), location.latitude.toDouble())
            }
        }
    }

    /**
     * Both streams hand errors to IgnoreErrors, so a failed theme or location load leaves the view
     * unchanged.
     */
    @VisibleForTesting
    fun bindData() {
        compositeDisposable += locationModel.loadColorTheme().subscribeBy(
                onError = IgnoreErrors,
                onSuccess = { theme -> applyTheme(theme) })
        compositeDisposable += locationModel.loadSelectedLocation().subscribeBy(
                onError = IgnoreErrors,
                onSuccess = { location -> showLocationDetails(location) })
    }

    /**
     * A null or empty message calls hideRateInfo; otherwise the message is shown and
     * messageMultiplier, defaulting to 1.0 when missing, goes to showDistance.
     */
    @VisibleForTesting
    fun showLocationMessage() {
        val location = locationModel.location
        val message = location?.message?.takeIf { !it.isEmpty() }
        when (message) {
            null -> viewState.hideRateInfo()
            else -> {
                val multiplier = locationModel.location?.messageMultiplier ?: 1.0
                viewState.setDescription(message)
                viewState.showDistance(multiplier)
            }
        }
    }

    /**
     * Progress is shown at subscription, and only when showProgress is true. This method never
     * hides it; loadRates gets the same flag and hides it when refreshAll ends. Any error goes to
     * an ErrorConsumer that shows the matching error kind and then calls navigateBackToList. On
     * completion the loaded location, if any, is rendered. loadParkingTimes and loadRates run even
     * when no location is present.
     */
    fun loadLocationData(showProgress: Boolean = true) {
        compositeDisposable += locationModel.loadOrderOrParkingTime()
                .doOnSubscribe { if (showProgress) viewState.showProgress() }
                .subscribeBy(onError = {
                    object : ErrorConsumer() {
                        override fun handleUnhandledError() {
                            viewState.showUnhandledError()
                            viewState.navigateBackToList()
                        }

                        override fun handleParsedError(parsedError: String) {
                            viewState.showParsedError(parsedError)
                            viewState.navigateBackToList()
                        }

                        override fun handleNetworkError() {
                            viewState.showNetworkError()
                            viewState.navigateBackToList()
                        }
                    }.accept(it)
                }, onComplete = {
                    when (val location = locationModel.location) {
                        null -> Unit
                        else -> with(location) {
                            showLocationDetails(this)
                            // The photo loads only when both the photo and its url are non-null.
                            photo?.url?.let(::loadPhoto)
                            showDeadRateState(this)
                            showCoordinates(this)
                            showOverloadState()
                            applyTheme(colorTheme)
                            logLocationViewed(name)
                        }
                    }
                    loadParkingTimes()
                    loadRates(showProgress)
                })
    }

    /**
     * doAfterTerminate runs after success and after error, so in both cases progress is hidden
     * when shown, showCompetitorStatus runs and hideShareButton is called. Errors show the error
     * kind and then call openDirections instead of navigating back.
     */
    @VisibleForTesting
    fun loadRates(showProgress: Boolean) {
        compositeDisposable += locationModel.refreshAll()
                .doOnSubscribe { if (showProgress) viewState.showProgress() }
                .doAfterTerminate {
                    if (showProgress) viewState.hideProgress()
                    showCompetitorStatus()
                    viewState.hideShareButton()
                }
                .subscribeBy(onError = {
                    object : ErrorConsumer() {
                        override fun handleUnhandledError() {
                            viewState.showUnhandledError()
                            viewState.openDirections()
                        }

                        override fun handleParsedError(parsedError: String) {
                            viewState.showParsedError(parsedError)
                            viewState.openDirections()
                        }

                        override fun handleNetworkError() {
                            viewState.showNetworkError()
                            viewState.openDirections()
                        }
                    }.accept(it)
                }, onComplete = {
                    when (locationModel.findSessionBlackout()) {
                        null -> showLocationMessage()
                        else -> Unit
                    }
                    showRatesAvailability()
                    showReserveAvailability()
                    showOptionsState()
                    showFeaturesState()
                    showSpaceTypes()
                    showParkingOptions()
                    showBlackoutMessage()
                })
    }

    /**
     * checkLocationCount calls this when the plate count equals the count it was given.
     */
    @VisibleForTesting
    fun resetAndChooseRate() {
        locationModel.clearSession()
        chooseRateGroup()
    }

    /**
     * Error handler that discards the throwable, so failures in bindData's streams are consumed
     * instead of reaching RxKotlin's default onError handler.
     */
    private object IgnoreErrors : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }
}
