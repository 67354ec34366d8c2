/*
 * Presenter for the home search screen: it collects the selected market, nearby locations, popular
 * destinations and active parking times from the models and turns each result into calls on the
 * view state. A set of private flags (suspended, nearbyShown, popularShown, parkingActive,
 * locationSelected, textSearchActive, noPhoto) records what has been loaded and what the user is
 * doing. The ready checks read these flags to decide whether nearby, popular or empty-state
 * content may appear. Bus and parking subscriptions start in onFirstViewAttach, popular
 * destinations reload on every attachView, and onDestroy releases the bus subscriptions and the
 * parking subscription.
 */
package io.brasazo.premiumparking.mvp.presenters

import analytics.AnalyticsTracker
import android.location.Location
import android.view.View
import androidx.annotation.VisibleForTesting
import app.events.HistoryFragmentOpenEvent
import app.events.ParkingStartedEvent
import app.events.TriggerGeofencesEvent
import app.extensions.observeSingleOnComputation
import app.extensions.observeSingleOnMainThread
import app.parking2.LocationProvider2
import io.brasazo.premiumparking.activities.base.Screens
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.common.CustomNonFatalError
import io.brasazo.premiumparking.mvp.common.ErrorConsumer
import io.brasazo.premiumparking.mvp.common.GraphqlException
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import moxy.InjectViewState
import app.parking.MarketSelectionViewModel
import app.parking.NearbyLocations
import ru.terrakok.cicerone.Router
import timber.log.Timber
import app.parking.view.SearchView2
import java.util.concurrent.TimeUnit
import io.brasazo.premiumparking.api.room.entity.Location as LocationEntity

@InjectViewState
class HomePresenter(
    private val homeModel: MarketSelectionViewModel,
    private val nearbyModel: NearbyLocations,
    private val router: Router,
    private val locationInteractor: LocationProvider2
) : RxBasePresenter<SearchView2>() {

    /**
     * True between onPause and onResume; while set, showNearbyIfReady, showPopularIfReady and
     * showHomeEmptyState do nothing.
     */
    private var suspended: Boolean = false
    /**
     * Set to true only when a non-empty nearby list arrives; nothing in this class resets it.
     */
    var nearbyShown: Boolean = false
    var popularShown: Boolean = false
    /**
     * Set by ParkingStartedEvent or by a new active parking time, and cleared only in
     * resetParkingState; while true it hides nearby, popular and empty-state content.
     */
    var parkingActive: Boolean = false
    private var locationSelected: Boolean = false
    private var textSearchActive: Boolean = false
    /**
     * True when the selected market has no photo or no photo URL, which suppresses the home empty
     * state.
     */
    private var noPhoto: Boolean = false
    /**
     * Holds the current parking-times subscription so resubscribeParkingTimes and onDestroy can
     * dispose it.
     */
    private var parkingSubscription: Disposable? = null

    /**
     * loadMarketInfo always sets the premium and regular values to opposite states.
     */
    var premiumVisibility: Int = View.GONE
    var regularVisibility: Int = View.VISIBLE
    var locationsVisibility: Int = View.GONE
    var activeParkingVisibility: Int = View.GONE
    var expandParkingVisibility: Int = View.GONE

    /**
     * Holds the "P"-prefixed query while a text lookup runs; it is emptied after a successful
     * lookup or a query that is too short.
     */
    private var searchText: String = ""

    @VisibleForTesting
    fun subscribeToEvents() {
        // On each ParkingStartedEvent, parking is marked active and the cached nearby list is
        // pushed to the view again.
        val parkingStartedSubscription = Events.bus.ofType(ParkingStartedEvent::class.java)
            .subscribe {
                parkingActive = true
                viewState.showSearchLocations(nearbyModel.getNearbyList())
            }
        // Subscriptions are keyed by this presenter, and a container is created only on first use.
        var eventDisposables = Events.subscriptions()[this]
        if (eventDisposables == null) {
            eventDisposables = CompositeDisposable()
            Events.subscriptions()[this] = eventDisposables
        }
        eventDisposables.add(parkingStartedSubscription)

        // Each geofence event waits one second, then passes that event's locationId to
        // showSearchCount.
        val geofencesSubscription = Events.bus.ofType(TriggerGeofencesEvent::class.java)
            .subscribe {
                // The timer goes through addDisposable with compositeDisposable rather than the
                // bus container, and its empty onError drops timer failures without showing
                // anything.
                addDisposable(compositeDisposable, Completable.timer(1, TimeUnit.SECONDS)
                    .subscribeBy(
                        onError = {},
                        onComplete = { viewState.showSearchCount(it.locationId) }
                    )
                )
            }
        // This looks up the same key (this) as above, so it finds the container created for the
        // parking subscription. Both bus subscriptions share one CompositeDisposable, which
        // Events.unregister(this) in onDestroy releases.
        var geofencesDisposables = Events.subscriptions()[this]
        if (geofencesDisposables == null) {
            geofencesDisposables = CompositeDisposable()
            Events.subscriptions()[this] = geofencesDisposables
        }
        geofencesDisposables.add(geofencesSubscription)
    }

    @VisibleForTesting
    fun loadMarketInfo() {
        // Every emission of the selected market redraws the header, so a market change repeats the
        // whole sequence, including the photo check that sets noPhoto.
        addDisposable(compositeDisposable, homeModel.observeSelectedMarket()
            .subscribeBy(
            onError = { Timber.e(it) },
            onNext = {
                viewState.openSearchHistory()
                if (it.isPremiumNews) {
                    // A premium market shows the premium layout and hides the regular one;
                    // otherwise the reverse.
                    premiumVisibility = View.VISIBLE
                    regularVisibility = View.GONE
                } else {
                    premiumVisibility = View.GONE
                    regularVisibility = View.VISIBLE
                }
                viewState.showSearchHistory()

                val marketPhoto = it.photo
                viewState.showSearchError(marketPhoto?.photoUrl)
                viewState.showSearchNote(it.name)
                noPhoto = marketPhoto?.photoUrl == null

                viewState.openSearchFilters()
            }
        ))
    }

    @VisibleForTesting
    fun loadNearbyLocations(location: Location) {
        // An empty result changes no flag and shows nothing; failures go to
        // handleErrorWithoutParsed, which shows only network or unhandled errors.
        addDisposable(compositeDisposable, nearbyModel.getNearbyLocations(location)
            .subscribeBy(
            onError = { handleErrorWithoutParsed(it) },
            onSuccess = {
                if (it.isNotEmpty()) {
                    nearbyShown = true
                    viewState.showSearchLocations(it.toMutableList())
                    showNearbyIfReady()
                }
            }
        ))
    }

    @VisibleForTesting
    fun loadMarketForLocation(location: Location) {
        // Runs only on first run: markets are matched against the location off the main thread,
        // and the result is delivered back on the main thread. If no market matches,
        // CustomNonFatalError sends the chain to onError, which only logs it, so the selected
        // market is left unset.
        if (homeModel.isFirstRun()) {
            // ابحث عن أقرب سوق إلى الموقع الحالي واجعله السوق المحدد.
            addDisposable(compositeDisposable, homeModel.fetchMarkets().observeSingleOnComputation()
                .map { locationInteractor.findNearestMarket(it, location) ?: throw CustomNonFatalError() }
                .observeSingleOnMainThread()
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onSuccess = { homeModel.initSelectedMarket(it.marketID) }
                )
            )
        }
    }

    @VisibleForTesting
    fun loadPopularDestinations() {
        // The list is cleared when subscribing. The loading indicator is hidden on every emission
        // and again when the stream completes or fails, so an error with no data still hides it.
        addDisposable(compositeDisposable, homeModel.observeDestinations()
            .doOnSubscribe { viewState.clearSearchResults() }
            .doOnNext { viewState.hideDestinationsLoading() }
            .doOnTerminate { viewState.hideDestinationsLoading() }
            .subscribeBy(
                onError = {
                    popularShown = false
                    viewState.showSearchEmptyState()
                    showHomeEmptyState()
                    handleErrorWithoutParsed(it)
                },
                onNext = {
                    if (it.isNotEmpty()) {
                        popularShown = true
                        // At most five destinations are shown, e.g. eight results show the first
                        // five and three results show all three.
                        viewState.showDestinations(it.take(5).toMutableList())
                        viewState.showSearchSettings()
                        showPopularIfReady()
                    } else {
                        // An empty list counts like an error: the popular flag is cleared and the
                        // empty states are shown.
                        popularShown = false
                        showHomeEmptyState()
                        viewState.showSearchEmptyState()
                    }
                }
            )
        )
    }

    fun logHomeScreen() {
        viewState.showSearchTime(homeModel.getSelectedMarketId())
        AnalyticsTracker.trackMarketsListOpened("home")
    }

    fun postDrawerEvent() {
        Events.post(HistoryFragmentOpenEvent())
    }

    fun showLoadingIndicator() = viewState.setSearchEnabled(true)

    fun hideLoadingIndicator() = viewState.hideSearchResultsList()

    fun clearViewMessage() = viewState.hideSearchLoading()

    /**
     * Does nothing and returns null when no last market id is stored.
     */
    fun restoreLocationId() = homeModel.lastMarketId?.toInt()?.let {
        viewState.showSearchStep(it)
    }

    /**
     * The suspended flag is cleared before the ready checks, otherwise they would still block.
     */
    fun onResume() {
        suspended = false
        viewState.openDestinationPicker()
        showNearbyIfReady()
        showPopularIfReady()
        viewState.hideSearchNote()
        viewState.showSearchEmpty()
        showHomeEmptyState()

        // With parking active, the parking views are restored instead of the nearby and popular
        // content.
        if (parkingActive) {
            resetParkingViews()
            viewState.hideSearchDetails()
        }
    }

    /**
     * The suspended flag is set first, so ready checks triggered from elsewhere stay blocked while
     * paused.
     */
    fun onPause() {
        suspended = true
        viewState.showSearchLoading()
        viewState.hideSearchLoading()
        viewState.showSearchEmptyState()
        viewState.showSearchSettings()
        viewState.openSearchMap()

        // A text query still in progress is shown again in the view.
        if (searchText.isNotEmpty()) {
            viewState.showSearchQuery(searchText)
        }
    }

    fun selectRecentSearch(location: LocationEntity) {
        clearSelectedLocation()
        clearTextSearch()
        homeModel.addRecentSearch(location)
        viewState.openSearchSettings()
        viewState.showSearchStep(location.locationID)
    }

    /**
     * Inputs shorter than three characters reset the search, e.g. "AB" clears everything, while
     * "ABC" looks up "PABC".
     */
    fun searchByText(textInput: String) {
        if (textInput.length >= 3) {
            searchText = "P$textInput"

            // On success the location id is stored as lastMarketId and the text-search flag is
            // cleared. The location is then opened on the map, and the query text is emptied last.
            addDisposable(compositeDisposable, homeModel.fetchLocation(searchText)
                .subscribeBy(
                onError = {
                    if (it is GraphqlException && it.errorCode == 404) {
                        // A GraphqlException with code 404 means no direct match, so the prefixed
                        // query is shown as a text search.
                        clearSelectedLocation()
                        searchLocationById(searchText)
                    } else {
                        // Any other error drops the stored last market id before the generic error
                        // handling.
                        homeModel.clearLastMarketId()
                        handleError(it)
                    }
                },
                onSuccess = {
                    homeModel.lastMarketId = it.locationID
                    clearTextSearch()
                    selectParkingLocation(it)
                    clearSearchText()
                }
            ))
        } else {
            homeModel.clearLastMarketId()
            clearSelectedLocation()
            clearTextSearch()
            clearSearchText()
        }
    }

    fun rememberLocation(location: LocationEntity) {
        AnalyticsTracker.trackNearbyHomeSelected(location.name)
        viewState.showSearchStep(location.locationID)
    }

    fun restoreParkingState() {
        refreshHomeState()
        viewState.hideSearchBanner()
        homeModel.currentParkingTime?.let { viewState.showSearchSuggestion(it.locationName) }
    }

    fun refreshActiveParking() {
        viewState.showSearchEmpty()
        homeModel.currentParkingTime?.let { viewState.showSearchStep(it.locationId) }
    }

    /**
     * The current location is cleared whether permission was granted or not. If auto-select is
     * enabled, it is switched off and the same analytics event is sent regardless of granted.
     */
    fun onLocationPermissionResult(granted: Boolean) {
        homeModel.setCurrentLocation(null)

        if (granted) {
            viewState.hideSearchKeyboard()
        } else {
            viewState.hideSearchLoading()
            viewState.hideSearchEmptyState()
        }

        if (homeModel.isAutoSelectEnabled()) {
            homeModel.setAutoSelectEnabled(false)
            AnalyticsTracker.trackSimpleEvent("LOCATION_PERMISSION_DECLINED")
        }
    }

    fun requestLocation() {
        viewState.hideSearchResultsList()
        // A found location is stored and passed to both the nearby lookup and the first-run market
        // lookup; a failure clears the stored location.
        addDisposable(compositeDisposable, locationInteractor.getLastLocation()
            .subscribeBy(
                onError = { homeModel.setCurrentLocation(null) },
                onSuccess = {
                    homeModel.setCurrentLocation(it)
                    loadNearbyLocations(it)
                    loadMarketForLocation(it)
                }
            )
        )

        // This check runs right after subscribing, before the location result arrives.
        if (homeModel.isAutoSelectEnabled()) {
            homeModel.setAutoSelectEnabled(false)
            AnalyticsTracker.trackSimpleEvent("LOCATION_PERMISSION_IS_GRANTED")
        }
    }

    fun openArticles() {
        AnalyticsTracker.trackSimpleEvent("SEE_ALL_BLOG_POST_TAPPED")
        router.navigateTo(Screens.ArticlesScreen)
    }

    fun showEmptyState() = viewState.hideDestinations()

    fun showLocationId(id: Int) = viewState.showSearchStep(id)

    fun saveTimeOfLastUpdate(timeMillis: Long) {
        // timeMillis is passed unchanged to setSelectedMarketId.
        homeModel.setSelectedMarketId(timeMillis)
    }

    @VisibleForTesting
    fun selectParkingLocation(location: LocationEntity) {
        locationSelected = true
        viewState.openLocationOnMap(location)
    }

    @VisibleForTesting
    fun searchLocationById(locationId: String) {
        textSearchActive = true
        viewState.showSearchQuery(locationId)
    }

    @VisibleForTesting
    fun showNearbyIfReady() {
        // Nearby content appears only after a non-empty nearby list, with no active parking and
        // the screen not paused.
        if (nearbyShown && !parkingActive && !suspended) {
            viewState.hideSearchResults()
        }
    }

    override fun attachView(view: SearchView2) {
        super.attachView(view)
        // Runs after super.attachView on every attach, so each reattached view reloads popular
        // destinations.
        loadPopularDestinations()
    }

    @VisibleForTesting
    fun resetParkingViews() {
        viewState.focusSearchField()
        viewState.showSearchBanner()
        viewState.openSearchResult()
        viewState.hideSearchLoading()
        viewState.showSearchEmptyState()
    }

    @VisibleForTesting
    fun clearSearchText() {
        searchText = ""
    }

    @VisibleForTesting
    fun showActiveParkingTimes(activeParkingTimes: List<ParkingTime>) {
        // Requires a non-empty list, which onParkingTimesLoaded ensures, because first() throws on
        // an empty list. The first entry counts as new when its order number or first vehicle
        // differs from the stored parking time. For example, stored order 10 against incoming
        // order 11 redraws the parking step with the list size, while the same order and vehicle
        // only refresh the shown time.
        if (homeModel.currentParkingTime?.orderNumber != activeParkingTimes.first().orderNumber ||
            homeModel.currentParkingTime?.firstVehicle != activeParkingTimes.first().firstVehicle) {
            viewState.showParkingTimeStep(activeParkingTimes.first(), activeParkingTimes.size)
            viewState.focusSearchField()
            viewState.openSearchResult()
            viewState.hideSearchLoading()
            viewState.showSearchEmptyState()
            // Stores the first entry so the next emission with the same order and vehicle takes
            // the refresh-only branch.
            homeModel.currentParkingTime = activeParkingTimes.first()
            parkingActive = true
            viewState.hideSearchProgress()
        } else {
            viewState.showParkingTime(activeParkingTimes.first())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The parking subscription lives outside compositeDisposable, so it is released here.
        parkingSubscription?.dispose()
        // Releases the CompositeDisposable holding both bus subscriptions.
        Events.unregister(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Search is disabled before any data starts loading.
        viewState.setSearchEnabled(false)

        subscribeToEvents()
        loadMarketInfo()
        subscribeToParkingTimes()
    }

    @VisibleForTesting
    fun showPopularIfReady() {
        // Same gate as showNearbyIfReady, but for popular destinations.
        if (popularShown && !parkingActive && !suspended) {
            viewState.showSearchResults()
        }
    }

    @VisibleForTesting
    fun refreshHomeState() {
        viewState.showSearchDetails()
        viewState.hideSearchMap()
        viewState.hideSearchHistory()
        showNearbyIfReady()
        showPopularIfReady()
    }

    /**
     * Each emission goes to onParkingTimesLoaded and errors go to handleError; calling this again
     * without disposing first would overwrite the reference while the old subscription keeps
     * running.
     */
    @VisibleForTesting
    fun subscribeToParkingTimes() {
        // This is held apart from compositeDisposable so that resubscribeParkingTimes can replace it.
        // onDestroy disposes it explicitly.
        parkingSubscription = homeModel.observeParkingTimes()
            .subscribeBy(
                onError = { handleError(it) },
                onNext = { onParkingTimesLoaded(it) }
            )
    }

    fun resubscribeParkingTimes() {
        // Disposing first keeps only one parking-times subscription alive.
        parkingSubscription?.dispose()
        subscribeToParkingTimes()
    }

    @VisibleForTesting
    fun handleErrorWithoutParsed(it: Throwable) {
        // Parsed server messages are ignored; only network failures and unhandled errors reach the
        // view.
        val errorConsumer = object : ErrorConsumer() {
            override fun handleParsedError(parsedError: String) {}
            override fun handleNetworkError() = viewState.showNetworkError()
            override fun handleUnhandledError() = viewState.showUnhandledError()
        }
        errorConsumer.accept(it)
    }

    @VisibleForTesting
    fun clearSelectedLocation() {
        locationSelected = false
        viewState.showSearchProgress()
    }

    @VisibleForTesting
    fun showHomeEmptyState() {
        // The empty state opens only when nothing is selected, no text search or parking is
        // active, the screen is not paused and the market has a photo.
        if (!locationSelected && !textSearchActive && !parkingActive && !suspended && !noPhoto) {
            viewState.openSearchDetails()
        }
    }

    @VisibleForTesting
    fun clearTextSearch() {
        textSearchActive = false
        viewState.hideSearchDetails()
    }

    @VisibleForTesting
    fun resetParkingState() {
        // The parking flag is cleared before the ready checks so they can show nearby and popular
        // content again. The stored parking time is cleared last, so the next non-empty list
        // redraws the parking step.
        parkingActive = false
        viewState.refreshSearch()
        viewState.showParkingTimeEmpty()
        viewState.hideSearchMap()
        viewState.hideSearchHistory()
        showNearbyIfReady()
        showPopularIfReady()
        homeModel.currentParkingTime = null
    }

    @VisibleForTesting
    fun onParkingTimesLoaded(activeParkingTimes: List<ParkingTime>) {
        // An empty list ends the parking display; a non-empty one shows or refreshes it.
        if (activeParkingTimes.isNotEmpty()) {
            showActiveParkingTimes(activeParkingTimes)
        } else {
            resetParkingState()
        }
    }

    companion object
}
