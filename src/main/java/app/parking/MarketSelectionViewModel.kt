/*
 * Holds the market selection for a parking screen: the selected id is saved in PreferenceStore and
 * pushed through a BehaviorSubject, so observers of the selected market re-query the market DAO on
 * each change. The other queries on parking times, locations and markets are passed straight
 * through, shifted to run on io and deliver on the main thread. Getters read PreferenceStore, not
 * the private fields, so setSelectedMarketId and setAutoSelectEnabled keep both in step.
 */
package app.parking

import analytics.PreferenceStore
import android.location.Location
import app.extensions.flowableIoToMainThread
import app.extensions.observableIoToMainThread
import app.extensions.observeOnIo
import app.extensions.observeOnMainThread
import app.extensions.singleIoToMainThread
import app.parking.data.LocationRepository
import app.parking.data.MarketDao
import app.parking.data.ParkingTimeRepository
import app.parking2.SearchHistory
import io.brasazo.premiumparking.api.models.SearchResult
import io.brasazo.premiumparking.api.models.market_search_result.Destination
import io.brasazo.premiumparking.api.room.entity.Market
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

class MarketSelectionViewModel(
    private val parkingTimeRepository: ParkingTimeRepository,
    private val marketRepository: MarketDao,
    private val recentSearchInteractor: SearchHistory,
    private val locationRepository: LocationRepository
) {

    @Volatile
    var lastMarketId: Int? = null
    private var currentLocation: Location? = null
    var currentParkingTime: ParkingTime? = null

    private var selectedMarketId: Long = PreferenceStore.getInstance().lastSelectedMarketId

    private var isAutoSelectEnabled: Boolean = PreferenceStore.getInstance().isFirstTimeInSession

    /**
     * Seeded with the stored id, so a new subscriber to observeSelectedMarket gets the current
     * market at once without waiting for a selection.
     */
    private val selectedMarketSubject: BehaviorSubject<Long> = BehaviorSubject.createDefault(getSelectedMarketId())

    fun observeSelectedMarket(): Observable<Market> =
        (selectedMarketSubject.observeOnIo().switchMap {
                marketRepository.observeMarket(it)
            }).observeOnMainThread()

    /**
     * The id is read once, when this is called; a later setSelectedMarketId does not change this
     * stream, so callers must call again to get the new market's destinations.
     */
    fun observeDestinations(): Observable<List<Destination>> =
        marketRepository.getMarketDestinations(getSelectedMarketId()).observableIoToMainThread()

    /**
     * Reads the store rather than the selectedMarketId field.
     */
    fun getSelectedMarketId(): Long = PreferenceStore.getInstance().lastSelectedMarketId

    fun isAutoSelectEnabled(): Boolean = PreferenceStore.getInstance().isFirstTimeInSession

    // Applies the given market only once, the first time a nearest market is picked
    fun initSelectedMarket(marketId: Long) =
        with(PreferenceStore.getInstance()) {
            // Once set, this flag stays true, so later calls do nothing and isFirstRun returns
            // false from then on.
            if (!isNearestMarketEnabled) {
                setSelectedMarketId(marketId)
                isNearestMarketEnabled = true
            }
        }

    fun setAutoSelectEnabled(autoSelect: Boolean) {
        isAutoSelectEnabled = autoSelect
        PreferenceStore.getInstance().isFirstTimeInSession = autoSelect
    }

    fun setSelectedMarketId(selectedMarketId: Long) {
        this.selectedMarketId = selectedMarketId
        // BehaviorSubject does not filter repeats, so setting the same id again still restarts the
        // market query in observeSelectedMarket.
        selectedMarketSubject.apply { onNext(selectedMarketId) }
        // Subscribers receive the new id before it is written to the store.
        PreferenceStore.getInstance().lastSelectedMarketId = selectedMarketId
    }

    fun setCurrentLocation(location: Location?) {
        currentLocation = location
    }

    fun observeParkingTimes(): Flowable<List<ParkingTime>> =
        parkingTimeRepository.observeActive().flowableIoToMainThread()

    fun fetchLocation(locationId: String): Single<io.brasazo.premiumparking.api.room.entity.Location> =
        locationRepository.getLocationByName(locationId).singleIoToMainThread()

    fun fetchMarkets(): Single<List<Market>> =
        marketRepository.getAllMarkets().singleIoToMainThread()

    fun isFirstRun() = !PreferenceStore.getInstance().isNearestMarketEnabled

    /**
     * Stored as a LOCATION result: the int id is widened to Long and the coordinates converted to
     * Double.
     */
    fun addRecentSearch(location: io.brasazo.premiumparking.api.room.entity.Location) =
        recentSearchInteractor.addResult(
            SearchResult(
                location.locationID.toLong(),
                location.name,
                null,
                SearchResult.ResultType.LOCATION,
                location.latitude.toDouble(),
                location.longitude.toDouble()
            )
        )

    fun clearLastMarketId() {
        lastMarketId = null
    }
}
