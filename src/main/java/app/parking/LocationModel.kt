/*
 * Holds the parking map's state: the loaded locations, the device's last position and the selected
 * market. It exposes that state to callers through RxJava streams and plain getters.
 * observeLocations pulls filtered locations from the repository, caches them in locations and
 * republishes them on locationsSubject. refreshMarkets loads markets and restores the selection
 * persisted in PreferenceStore, emitting it on marketSubject. Distances and amount ordering are
 * computed from the cached list, so they reflect whatever observeLocations last delivered, and
 * location updates go to LocationProvider2 with a fixed request that the same callback must later
 * cancel.
 */
package app.parking

import android.location.Location as AndroidLocation
import analytics.PreferenceStore
import androidx.annotation.VisibleForTesting
import app.extensions.completableIoToMainThread
import app.extensions.observableIoToMainThread
import app.extensions.observeOnIo
import app.extensions.observeSingleOnComputation
import app.extensions.singleIoToMainThread
import app.parking.data.LocationRepository
import app.parking.data.MarketDao
import app.parking.data.PreferencesStore
import app.parking.data.ProfileRepository
import app.parking.data.RateGroupRepository
import app.parking2.LocationProvider2
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import io.brasazo.premiumparking.api.models.LocationFilter
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.api.room.entity.Market
import io.brasazo.premiumparking.api.room.entity.RateGroup
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

class LocationModel(
    private val locationInteractor: LocationProvider2,
    private val locationRepository: LocationRepository,
    private val marketRepository: MarketDao,
    private val profileRepository: ProfileRepository,
    private val rateGroupRepository: RateGroupRepository,
    private val sharedPreferencesRepository: PreferencesStore
) {

    /**
     * Set by callers; when present it takes precedence over the selected market's coordinates in
     * getNearbyLocations.
     */
    var lastLocation: AndroidLocation? = null
    /**
     * Backing list for distances, sorting and updateLocation; setLocations replaces it wholesale,
     * so references held elsewhere go stale after each emission.
     */
    var locations = arrayListOf<Location>()

    @VisibleForTesting
    val locationsSubject: BehaviorSubject<List<Location>> = BehaviorSubject.create()

    @VisibleForTesting
    val marketSubject: BehaviorSubject<Market> = BehaviorSubject.create()

    /**
     * When true, restoreSelectedMarket keeps an existing selection instead of overwriting it with
     * the persisted market.
     */
    var marketLocked: Boolean = false
    var selectedId: Int? = null
    var selectedIndex: Int = -1
    var selectedMarket: Market? = null

    private var pageNumber = 1

    /**
     * Writes the distance from the given point into each cached Location in place and returns
     * those same objects; the metre result of distanceTo is multiplied by a fixed factor before it
     * is stored.
     */
    private fun computeDistances(location: AndroidLocation): List<Location> = locations.map { destination ->
        AndroidLocation("")
            .also { it.latitude = destination.latitude.toDouble() }
            .also { it.longitude = destination.longitude.toDouble() }
            .let { location.distanceTo(it) * 0.000621371192f }
            .let { distance -> destination.apply { this.distance = distance } }
    }

    // This has been done to ensure that we are indeed getting back an ArrayList.
    @Suppress("IMPLICIT_CAST_TO_ANY")
    private fun setLocations(locationList: List<Location>) {
        // Only an ArrayList is kept as the backing list; any other List type leaves locations
        // empty, while subscribers still receive the list that was passed in.
        locations = when (locationList) {
            is ArrayList<Location> -> locationList
            else -> arrayListOf()
        }
        locationsSubject.onNext(locationList)
    }

    /**
     * An id with no stored market does nothing; silent persists the id without changing
     * selectedMarket or emitting.
     */
    fun selectMarket(marketId: Long, silent: Boolean) {
        marketRepository.getMarketByIdNow(marketId)?.let {
            setLastSelectedMarketId(marketId)
            if (!silent) setMarket(it)
        }
    }

    /**
     * Null clears the selection but emits nothing, so marketSubject still replays the previous
     * market to new subscribers.
     */
    fun setMarket(market: Market?) {
        selectedMarket = market
        market?.also { marketSubject.onNext(it) }
    }

    fun requestLocationUpdates(locationCallback: LocationCallback) {
        // Asks for updates every 10000 ms and accepts them as often as every 5000 ms.
        val locationRequest = LocationRequest.create().apply {
            interval = UPDATE_INTERVAL_MILLIS
            fastestInterval = UPDATE_INTERVAL_MILLIS / 2
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        }
        locationInteractor.requestLocationUpdates(locationRequest, locationCallback)
    }

    fun removeLocationUpdates(locationCallback: LocationCallback) {
        locationInteractor.removeLocationUpdates(locationCallback)
    }

    /**
     * Replaces the first cached entry with a matching locationID; the return exits the whole
     * method, and an unknown id leaves the list untouched.
     */
    fun updateLocation(location: Location) {
        locations.forEachIndexed { index, it ->
            if (it.locationID == location.locationID) {
                locations[index] = location
                return
            }
        }
    }

    /**
     * With no selection the comparison is null against a Long, so this reports true.
     */
    fun hasMarketChanged(): Boolean = selectedMarket?.marketID?.toLong() != getLastSelectedMarketId()

    /**
     * Selects each market whose id equals the persisted one unless a locked selection exists, then
     * writes the current selection's id back so the stored id matches it.
     */
    private fun restoreSelectedMarket(marketList: List<Market>) = marketList.forEach { market ->
        if ((selectedMarket == null || !marketLocked) && market.marketID.toLong() == getLastSelectedMarketId()) {
            setMarket(market)
        }
    }.also {
        selectedMarket?.apply { setLastSelectedMarketId(marketID.toLong()) }
    }

    fun getLastSelectedMarketId(): Long {
        return PreferenceStore.getInstance().lastSelectedMarketId.toLong()
    }

    @VisibleForTesting
    fun setLastSelectedMarketId(marketId: Long) {
        PreferenceStore.getInstance().lastSelectedMarketId = marketId
    }

    fun fetchRateGroups(groupId: Int): Single<List<RateGroup>> = rateGroupRepository.getRateGroups(groupId)
        .singleIoToMainThread()

    /**
     * Falls back in order: device position, then the selected market's coordinates, then the
     * cached list without recomputing distances. With lastLocation null and a market selected,
     * distances are measured from the market's latitude and longitude.
     */
    fun getNearbyLocations(): List<Location> = lastLocation?.let { computeDistances(it) }
        ?: selectedMarket?.let {
            AndroidLocation("").apply {
                latitude = it.latitude
                longitude = it.longitude
            }
        }?.let { location ->
            computeDistances(location)
        }
        ?: locations

    /**
     * Each emission replaces the cache before marking; when a parking duration is set, a location
     * without an amount is flagged unavailable, otherwise every location is marked available.
     */
    fun observeLocations(locationFilter: LocationFilter): Observable<List<Location>> {
        return locationRepository.observeLocations(locationFilter)
            .observeOnIo()
            .map { setLocations(it); it }
            .map { locationList ->
                val hasDate = locationFilter.parkingDuration != null
                locationList.forEach { location ->
                    location.unavailable = hasDate && location.amount == null
                }
                locationList
            }.observableIoToMainThread()
    }

    /**
     * Priced locations come first in ascending amount, unpriced ones after them in cached order;
     * amounts 5, null, 2 yield 2, 5, then the null entry.
     */
    fun getLocationsSortedByAmount(): List<Location> {
        val locationList = mutableListOf<Location>()
        val unavailable = mutableListOf<Location>()

        locations.forEach { location ->
            if (location.amount == null)
                unavailable.add(location)
            else
                locationList.add(location)
        }

        if (locationList.size > 1) locationList.sortWith(AmountComparator())
        locationList.addAll(unavailable)

        return locationList
    }

    /**
     * Completes once the selection has been restored; the market list itself is discarded.
     */
    fun refreshMarkets(): Completable {
        return marketRepository.getAllMarkets()
            .observeSingleOnComputation()
            .map { marketList ->
                restoreSelectedMarket(marketList)
                marketList
            }.ignoreElement()
            .completableIoToMainThread()
    }

    fun isLocationEnabled(): Single<Boolean> = profileRepository.isCompetitorAccount()
        .singleIoToMainThread()

    /**
     * Stored under the key camera_state_point; the string is not parsed here.
     */
    fun saveCameraState(json: String) {
        sharedPreferencesRepository.putString("camera_state_point", json)
    }

    private class AmountComparator : Comparator<Location> {
        override fun compare(o1: Location?, o2: Location?) = compareValues(o1?.amount, o2?.amount)
    }

    companion object {
        private const val UPDATE_INTERVAL_MILLIS = 10000L
    }
}
