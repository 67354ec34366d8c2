/*
 * Serves parking locations, rates, blackouts and features by sending Apollo GraphQL queries as
 * RxJava 3 streams, and reads and writes locations through LocationDao. Each public method builds
 * a query, converts it with Rx3Apollo.from, pulls the list or fragment out of the response and
 * hands each fragment to one of the injected mappers. Several paths then store the mapped
 * locations in the DAO as a side effect inside map. Single-result methods reduce the stream with
 * singleOrError or firstOrError, while observeLocations keeps the Observable, and getLocationById
 * reads the DAO first and falls back to a network query that caches what it finds.
 */
package app.parking.data

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.ApolloClient
import app.parking.dao.LocationDao
import app.extensions.millisToSeconds
import app.extensions.singleIoToMainThread
import app.extensions.unwrapGraphqlData
import app.tickets.AndroidGetLocationsV4Query
import app.tickets.BlackoutsQuery
import app.tickets.AndroidGetRatesV1Query
import app.tickets.LocationDetailsQuery
import app.tickets.LocationDetailsQuery2
import app.tickets.LocationFeaturesQuery
import app.tickets.LocationsWithPriceQuery
import app.tickets.NearbyLocationsQuery
import app.tickets.NearbyLocationsQuery2
import app.tickets.AndroidGetNearbyLocationsV1Query
import io.brasazo.premiumparking.api.mapper.api.BlackoutMapper
import io.brasazo.premiumparking.api.mapper.api.LocationFeatureMapper
import io.brasazo.premiumparking.api.mapper.api.LocationMapper
import io.brasazo.premiumparking.api.mapper.api.RateMapper
import io.brasazo.premiumparking.api.models.Blackout
import io.brasazo.premiumparking.api.models.ColorTheme
import io.brasazo.premiumparking.api.models.Features
import io.brasazo.premiumparking.api.models.LocationFilter
import io.brasazo.premiumparking.api.models.LocationRates
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.mvp.common.LocationNotFoundException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import api.model.BillingPeriod
import api.model.NearbyCoordinates
import api.model.ParkingPrice
import com.apollographql.apollo.rx3.Rx3Apollo
import java.util.Locale

/**
 * Implements LocationRepository with a DAO for local rows, one ApolloClient for every remote
 * query, and four mappers that each turn one family of GraphQL fragments into models.
 */
class LocationRepositoryImpl(
    private val locationDao: LocationDao,
    private val graphqlApi: ApolloClient,
    private val locationMapper: LocationMapper,
    private val blackoutMapper: BlackoutMapper,
    private val rateMapper: RateMapper,
    private val locationFeatureMapper: LocationFeatureMapper
) : LocationRepository {
    /**
     * Fetches with LocationDetailsQuery, passing the id as its variable, and fails with
     * LocationNotFoundException when the response has no location; the mapped Location is inserted
     * into the DAO before it is emitted.
     */
    override fun getLocationByName(id: String): Single<Location> {
        // singleOrError fails the Single if Rx3Apollo emits more than one response or none; after
        // unwrapGraphqlData the chain works on the query data rather than the Response.
        return Rx3Apollo.from(graphqlApi.query(LocationDetailsQuery(id)))
            .singleOrError()
            .unwrapGraphqlData()
            .map { it.requireLocationQueryResult() }
            .map { it.toLocationFromQuery() }
            .map {
                // The insert runs on whatever thread runs the stream, since no scheduler is set
                // here, and a DAO exception fails the returned Single.
                saveLocation(it)
                it
            }
    }

    /**
     * Queries locations around a point; when latitude and longitude are both 0.0,
     * createCoordinates returns null and the coordinates input is sent absent, as is limit when it
     * is null. Mapped results are not stored.
     */
    override fun getNearbyLocations(latitude: Double, longitude: Double, limit: Int?): Single<List<Location>> {
        val response = Rx3Apollo.from(
            graphqlApi.query(
                AndroidGetNearbyLocationsV1Query(
                    coordinates = createCoordinates(latitude = latitude, longitude = longitude).wrap(),
                    limit = limit.wrap()
                )
            )
        )

        // firstOrError keeps only the first response; a response without data maps to an empty
        // list rather than an error.
        return response
            .map { it.extractMarketResults() }
            .map { it.mapMarketLocations() }
            .firstOrError()
    }

    /**
     * Asks for the rates active at time for one location and hands the rate fragments, which are
     * null when the response has no location, to RateMapper together with the id and the time
     * value.
     */
    override fun getLocationRates(locationId: Int, time: Double): Single<LocationRates> {
        return Rx3Apollo.from(
            graphqlApi.query(
                AndroidGetRatesV1Query(
                    location_id = locationId.toString(),
                    active_at = time
                )
            )
        )
            .map { response ->
                rateMapper.mapRateFragments(
                    rateFragments = response.data?.location?.fragments,
                    locationID = locationId,
                    taxRate = time
                )
            }
            .firstOrError()
    }

    /**
     * Reads the DAO synchronously on the calling thread, with no network fallback, unlike
     * getLocationById.
     */
    override fun getLocationByIdNow(id: Int): Location? = locationDao.getById(id)

    /**
     * Queries locations matching the filter; the priced query is used when a parking duration is set.
     *
     * @param locationFilter Defines filtration params for locations.
     * @param store Whether the loaded locations are saved to the local database.
     */
    override fun observeLocations(
        locationFilter: LocationFilter,
        store: Boolean
    ): Observable<List<Location>> {
        // A null parkingDuration sends AndroidGetLocationsV4Query with nearby coordinates and
        // limit; any duration sends LocationsWithPriceQuery, which carries a price input but
        // neither nearby coordinates nor a limit.
        return (if (locationFilter.parkingDuration == null)
            queryHourlyLocations(
                graphqlApi,
                buildNearbyQuery(locationFilter)
            )
        else queryDurationLocations(
            graphqlApi,
            buildDurationQuery(locationFilter)
        ))
            .map {
                // Every emitted list is inserted when store is true, so a stream that emits
                // several responses writes several times; with store false nothing touches the
                // DAO.
                if (store) {
                    saveLocations(it)
                }
                it
            }
    }

    /**
     * Searches by names, upper-cased with Locale.US so "abc" is sent as "ABC" whatever the device
     * locale.
     */
    override fun searchLocations(
        names: List<String>,
        latitude: Double,
        longitude: Double,
        limit: Int?
    ): Single<List<Location>> {
        // Search uses a 1500.0 radius instead of the default 10.0; at 0.0, 0.0 the coordinates are
        // null and the branch below switches query.
        val coordinates = createCoordinates(latitude, longitude, 1500.0)?.wrap()

        // Without a position NearbyLocationsQuery2 is sent with names and limit only; with one,
        // NearbyLocationsQuery also carries the coordinates. Both branches map through
        // LocationMapper, send a null limit as absent and keep only the first response.
        return when(coordinates){
            null -> Rx3Apollo.from(
                graphqlApi.query(
                    NearbyLocationsQuery2(
                        names = names.map { it.uppercase(Locale.US) }.wrap(),
                        limit = limit.wrap()
                    )
                )
            )
                .map { it.extractRouteResults() }
                .map { it.toRouteLocations() }
                .firstOrError()
            else -> Rx3Apollo.from(
                graphqlApi.query(
                    NearbyLocationsQuery(
                        coordinates = coordinates,
                        names = names.map { it.uppercase(Locale.US) }.wrap(),
                        limit = limit.wrap()
                    )
                )
            )
                .map { it.extractLocationsResults() }
                .map { it.mapLocationsResults() }
                .firstOrError()
        }

    }

    /**
     * Loads feature entries for the id passed as marketId, sent as the query's locationId, with
     * hasAvailable sent as displayAsButton. Only this method applies singleIoToMainThread, so the
     * others leave threading to the caller.
     */
    override fun getFeatures(marketId: Int, hasAvailable: Boolean): Single<List<Features>> {
        return Rx3Apollo.from(
            graphqlApi.query(
                LocationFeaturesQuery(
                    locationId = marketId.toString(),
                    displayAsButton = hasAvailable
                )
            )
        )
            .singleOrError()
            .unwrapGraphqlData()
            .map {
                it.extractFeatureList()
            }
            .map {
                it.mapFeatureList()
            }
            .singleIoToMainThread()
    }

    /**
     * Local-first lookup: any error from the DAO Single switches to getLocationBySlug with the id
     * as a string, and that path inserts the fetched location into the DAO.
     */
    override fun getLocationById(id: Int): Single<Location> {
        return locationDao.getSingleById(id)
            .onErrorResumeNext {
                getLocationBySlug(id.toString())
            }
    }

    /**
     * Fetches through LocationDetailsQuery2; a response without a location fails with
     * LocationNotFoundException, and a found location is inserted into the DAO before it is
     * emitted.
     */
    override fun getLocationBySlug(id: String): Single<Location> {
        return Rx3Apollo.from(graphqlApi.query(LocationDetailsQuery2(location_id = id)))
            .singleOrError()
            .unwrapGraphqlData()
            .map {
                it.requireLocationQueryData()
            }
            .map {
                it.toLocation()
            }
            .map {
                it.cacheLocation()
            }
    }

    /**
     * Reads the theme only from the DAO; nothing here fetches or stores a theme remotely.
     */
    override fun getColorTheme(locationId: Int): Single<ColorTheme> {
        return locationDao.getColorTheme(locationId)
    }

    /**
     * Fetches blackouts for one location; a missing location or missing blackout list gives an
     * empty list instead of an error.
     */
    override fun getBlackouts(locationId: String): Single<List<Blackout>> {
        return Rx3Apollo.from(
            graphqlApi.query(
                BlackoutsQuery(
                    locationId = locationId
                )
            )
        )
            .singleOrError()
            .unwrapGraphqlData()
            .map {
                it.mapBlackoutsResponse()
            }
    }

    /**
     * Synchronous DAO read on the caller's thread, with no network fallback.
     */
    override fun getLocationsNow(marketId: Long): List<Location> = locationDao.getByMarketId(marketId)

    /**
     * Used by getLocationByName and cacheLocation; being public, it can also be called outside
     * these query paths.
     */
    fun saveLocation(location: Location) {
        locationDao.insert(location)
    }

    /**
     * Used by observeLocations when store is true.
     */
    fun saveLocations(locations: List<Location>) {
        locationDao.insertAll(locations)
    }

    /**
     * Builds the query for the case without a parking duration; the visible region and nearby
     * coordinates go through LocationMapper, and each filter value is wrapped, so a null one is
     * sent as absent.
     */
    private fun buildNearbyQuery(filter: LocationFilter): AndroidGetLocationsV4Query {
        return AndroidGetLocationsV4Query(
            boundaryCoordinates = locationMapper.toBoundaryCoordinates(filter.visibleRegion).wrap(),
            coordinates = locationMapper.toNearbyCoordinates(filter.nearbyCoordinates)
                .wrap(),
            allowsReservations = filter.isReserve.wrap(),
            marketId = filter.marketId?.toInt().wrap(),
            competitor = filter.showCompetitors.wrap(),
            featureIds = filter.featureIds.wrap(),
            limit = filter.limit.wrap()
        )
    }

    /**
     * Builds the priced query when a duration is set; unlike buildNearbyQuery it sends no nearby
     * coordinates and no limit, and adds the price input from toDurationParams.
     */
    private fun buildDurationQuery(filter: LocationFilter): LocationsWithPriceQuery {
        return LocationsWithPriceQuery(
            boundaryCoordinates = locationMapper.toBoundaryCoordinates(filter.visibleRegion).wrap(),
            marketId = filter.marketId?.toInt().wrap(),
            allowsReservations = filter.isReserve.wrap(),
            competitor = filter.showCompetitors.wrap(),
            locationPrice = filter.parkingDuration.toDurationParams().wrap(),
            featureIds = filter.featureIds.wrap()
        )
    }

    /**
     * Generic over data and variables types but pins the wrapped data to
     * AndroidGetLocationsV4Query.Data, so only that query's results reach the extraction below;
     * each response becomes one list.
     */
    private fun <D : Operation.Data, V : Operation.Variables> queryHourlyLocations(
        graphqlApi: ApolloClient,
        query: Query<D, AndroidGetLocationsV4Query.Data, V>
    ): Observable<List<Location>> {
        return Rx3Apollo.from(graphqlApi.query(query))
            .map { it.extractHourlyResults() }
            .map { it.mapHourlyLocations() }
    }

    /**
     * Same shape for LocationsWithPriceQuery; the stream is returned unreduced so observeLocations
     * can emit every response.
     */
    private fun <D : Operation.Data, V : Operation.Variables> queryDurationLocations(
        graphqlApi: ApolloClient,
        query: Query<D, LocationsWithPriceQuery.Data, V>
    ): Observable<List<Location>> {
        return Rx3Apollo.from(graphqlApi.query(query))
            .map { it.extractDurationResults() }
            .map { it.mapDurationLocations() }
    }

    /**
     * Hourly prices send both start and end. Monthly prices leave expiresAt absent, so only a
     * start is sent. A null duration produces no price input at all.
     */
    private fun LocationFilter.Duration?.toDurationParams(): ParkingPrice? {
        // Times come from startTime.millis and endTime.millis through millisToSeconds and are sent
        // as Double; endTime is read only for hourly rates.
        return if (this == null) null
        else ParkingPrice(
            rateType = if (isHourRate) BillingPeriod.HOURLY
            else BillingPeriod.MONTHLY,
            startsAt = startTime.millis.millisToSeconds().toDouble(),
            expiresAt = if (isHourRate)
                endTime.millis.millisToSeconds().toDouble().wrap()
            else Input.absent()
        )
    }

    // No coordinates are sent when the position is unknown (0, 0)
    private fun createCoordinates(latitude: Double, longitude: Double, radius: Double = 10.0): NearbyCoordinates? {
        // The comparison is exact: a point such as 0.0, 0.0001 still counts as a position and is
        // sent with the given radius.
        return if (latitude == 0.0 && longitude == 0.0) null
        else NearbyCoordinates(latitude, longitude, radius)
    }

    // Wraps a value as an optional GraphQL input
    private fun <T> T?.wrap(): Input<T> = Input.optional(this)

    /**
     * A response with null data gives an empty list, so a query that returns no data completes
     * with an empty result rather than an error.
     */
    private fun Response<AndroidGetLocationsV4Query.Data>.extractHourlyResults() =
        this.data?.locations ?: mutableListOf()

    private fun Response<LocationsWithPriceQuery.Data>.extractDurationResults() =
        this.data?.locations ?: mutableListOf()

    /**
     * Throwing inside map turns into an error of the Single from getLocationByName instead of an
     * emitted value.
     */
    private fun LocationDetailsQuery.Data.requireLocationQueryResult() =
        location?.fragments ?: throw LocationNotFoundException("Location should be choosen")

    /**
     * Same rule for LocationDetailsQuery2, failing getLocationBySlug and, through its fallback,
     * getLocationById.
     */
    private fun LocationDetailsQuery2.Data2.requireLocationQueryData() =
        location?.fragments ?: throw LocationNotFoundException("Location should be choosen")

    /**
     * Maps each priced result from its locationMapWithPriceGqlFragment.
     */
    private fun List<LocationsWithPriceQuery.Location>.mapDurationLocations() =
        this.toHourlyLocationList()

    /**
     * Maps each result from its locationMapGqlFragment.
     */
    private fun List<AndroidGetLocationsV4Query.Location>.mapHourlyLocations() =
        this.toDurationLocationList()

    private fun List<AndroidGetNearbyLocationsV1Query.Location>.mapMarketLocations() =
        this.toMarketLocationList()

    private fun List<NearbyLocationsQuery.Location>.mapLocationsResults() =
        this.toLocationListFromResults()

    private fun List<NearbyLocationsQuery2.Location2>.toRouteLocations() =
        this.toRouteLocationList()

    /**
     * Inserts and returns the same instance, so the caching step does not change what is emitted.
     */
    private fun Location.cacheLocation() = this.also {
        saveLocation(it)
    }

    private fun LocationDetailsQuery2.Location2.Fragments.toLocation() =
        locationMapper.mapLocationQuery(this.locationGqlFragment)

    private fun List<AndroidGetNearbyLocationsV1Query.Location>.toMarketLocationList() =
        this.map { locationMapper.mapLocationQuery(it.fragments.locationNearbyGqlFragment) }

    private fun List<NearbyLocationsQuery2.Location2>.toRouteLocationList() =
        this.map { locationMapper.mapLocationQuery(it.fragments.locationNearbyArticleWithoutDistanceGqlFragment) }

    private fun List<NearbyLocationsQuery.Location>.toLocationListFromResults() =
        this.map { locationMapper.mapLocationQuery(it.fragments.locationNearbyArticleGqlFragment) }

    private fun List<AndroidGetLocationsV4Query.Location>.toDurationLocationList() =
        this.map { locationMapper.mapLocationQuery(it.fragments.locationMapGqlFragment) }

    private fun List<LocationsWithPriceQuery.Location>.toHourlyLocationList() =
        this.map { locationMapper.mapLocationQuery(it.fragments.locationMapWithPriceGqlFragment) }

    private fun LocationDetailsQuery.Location.Fragments.toLocationFromQuery() =
        locationMapper.mapLocationQuery(this.searchLocationFragment)

    /**
     * Two null checks: no location or no blackouts list both end in emptyList.
     */
    private fun BlackoutsQuery.Data.mapBlackoutsResponse() = location?.blackouts?.map {
        blackoutMapper.mapBlackout(it.fragments.blackoutGqlFragment)
    } ?: emptyList()

    private fun List<LocationFeaturesQuery.LocationFeature>.mapFeatureList() =
        this.map { locationFeatureMapper.mapLocationFeature(it.fragments.featureGqlFragment) }

    /**
     * A missing location or feature list gives mapFeatureList an empty list.
     */
    private fun LocationFeaturesQuery.Data2.extractFeatureList() =
        location?.locationFeatures ?: emptyList()

    private fun Response<NearbyLocationsQuery.Data>.extractLocationsResults() =
        this.data?.locations ?: mutableListOf()

    /**
     * Same empty-list rule as the other extract helpers, used by getNearbyLocations.
     */
    private fun Response<AndroidGetNearbyLocationsV1Query.Data>.extractMarketResults() =
        this.data?.locations ?: mutableListOf()

    private fun Response<NearbyLocationsQuery2.Data2>.extractRouteResults() =
        this.data?.locations ?: mutableListOf()

}
