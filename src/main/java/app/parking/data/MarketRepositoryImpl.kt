/*
 * Serves markets and their destinations by combining local DAOs with the GraphQL client and
 * ParkingApi. A full-list fetch replaces the stored markets. Single-market and destination reads
 * use Observable.concat, so the stored value is emitted first and the network result follows and
 * is written back. The error handlers decide which failures become a quiet empty completion. Only
 * the full-list path goes through insertMarkets and its zoom adjustment.
 */
package app.parking.data

import app.parking.api.ParkingApi
import app.parking.dao.DestinationDao
import app.parking.dao.MarketDao
import app.tickets.AndroidGetAllMarketsV1Query
import app.tickets.MarketQuery
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.rx3.rx
import io.brasazo.premiumparking.api.mapper.api.MarketMapper
import io.brasazo.premiumparking.api.models.market_search_result.Destination
import io.brasazo.premiumparking.api.room.entity.DestinationEntity
import io.brasazo.premiumparking.api.room.entity.Market
import io.brasazo.premiumparking.mvp.common.LocationNotFoundException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import java.net.UnknownHostException

class MarketRepositoryImpl(
    private val marketDao: MarketDao,
    private val destinationDao: DestinationDao,
    private val api: ParkingApi,
    private val graphqlApi: ApolloClient,
    private val marketMapper: MarketMapper
) : app.parking.data.MarketDao {

    override fun getMarketById(id: Long) = marketDao.getSingleById(id)

    /**
     * Takes the first response and maps each market fragment. It writes the result to the database
     * as a side step of the map chain before emitting. A response with null data yields an empty
     * list, not an error.
     */
    override fun getAllMarkets(): Single<List<Market>> = graphqlApi.query(
        AndroidGetAllMarketsV1Query()
    )
        .rx()
        .map(::extractMarketList)
        .map(::mapMarkets)
        .map(::replaceMarkets)
        .firstOrError()

    private fun extractMarketList(response: Response<AndroidGetAllMarketsV1Query.Data2>): List<AndroidGetAllMarketsV1Query.Market2> =
        response.data?.markets ?: mutableListOf()

    private fun mapMarkets(markets: List<AndroidGetAllMarketsV1Query.Market2>): List<Market> =
        markets.map { marketElement ->
            marketMapper.mapMarket(marketElement.fragments.marketGqlFragment)
        }

    /**
     * Deletion is skipped for an empty list, so an empty fetch leaves the cached markets in place.
     * Three fetched markets clear the table and are inserted, while zero fetched markets delete
     * nothing.
     */
    private fun replaceMarkets(markets: List<Market>): List<Market> {
        if (markets.isNotEmpty()) {
            deleteAll()
        }
        insertMarkets(markets)
        return markets
    }

    override fun getAllMarketsNow(): List<Market> = marketDao.getAll()

    /**
     * Emits up to two values: the stored market, then the network copy. Any DAO error becomes
     * empty completion, so the query still runs, because concat subscribes to it only after the
     * cached part completes. On the network side an ApolloNetworkException ends the stream
     * quietly, but a null market (LocationNotFoundException) or any other error reaches the
     * subscriber.
     */
    override fun observeMarket(id: Long): Observable<Market> {
        val databaseMarket = marketDao.getSingleById(id).toObservable()
            .onErrorResumeNext(::emptyOnError)

        return Observable.concat(
            databaseMarket,
            graphqlApi.query(MarketQuery(id.toInt()))
                .rx()
                .map(::extractMarket)
                .map(::mapMarketFromQuery)
                .map(::prepareMarket)
                .onErrorResumeNext(::emptyOnNetworkError)
        )
    }

    private fun extractMarket(response: Response<MarketQuery.Data2>): MarketQuery.Market2.Fragments =
        response.data?.market?.fragments ?: throw LocationNotFoundException("Market not found")

    private fun mapMarketFromQuery(fragments: MarketQuery.Market2.Fragments): Market =
        marketMapper.mapMarket(fragments.marketGqlFragment)

    /**
     * Stores the network copy through saveMarket, which inserts it directly and so skips the zoom
     * adjustment in insertMarkets.
     */
    private fun prepareMarket(marketMapper: Market): Market {
        return saveMarket(marketMapper)
    }

    override fun deleteAll() {
        marketDao.deleteAll()
    }

    /**
     * Market objects are changed in place, so the list returned by replaceMarkets carries the
     * adjusted zoom.
     */
    override fun insertMarkets(markets: List<Market>) {
        // zoom levels below 1.0 are replaced with a default zoom
        markets.forEach { market ->
            if (market.zoom < 1f) {
                // Zoom 0.5 becomes 16, while exactly 1.0 is kept because the test is strict.
                market.zoom = 16f
            }
        }
        marketDao.insertAll(markets)
    }

    /**
     * Any error from the cached read is dropped. In the remote fetch only UnknownHostException is
     * swallowed, and other failures propagate after the cached list has already been emitted.
     */
    override fun getMarketDestinations(id: Long): Observable<List<Destination>> {
        return Observable.concat(
            getCachedDestinations(id).onErrorResumeNext(::emptyOnDestinationError),
            prepareCacheDestinations(id).onErrorResumeNext(::emptyOnUnknownHost)
        )
    }

    private fun <T> emptyOnError(e: Throwable): ObservableSource<T> {
        return Observable.empty()
    }

    private fun <T> emptyOnNetworkError(e: Throwable): ObservableSource<T> {
        return if (e is ApolloNetworkException) Observable.empty() else Observable.error(e)
    }

    override fun getMarketByIdNow(id: Long) = marketDao.getById(id)

    fun saveMarket(market: Market): Market {
        marketDao.insert(market)
        return market
    }

    /**
     * Copies stored entities field by field into Destination models, and this path applies no
     * sorting.
     */
    private fun getCachedDestinations(id: Long) =
        mapDestinations(destinationDao.getByMarketId(id)).toObservable()

    private fun mapDestinations(destinationEntities: Single<List<DestinationEntity>>) =
        destinationEntities.map { entities ->
            entities.map { entity ->
                Destination(
                    entity.id,
                    entity.name,
                    entity.address,
                    entity.photo,
                    entity.cruise
                )
            }
        }

    private fun saveDestinations(destinations: List<DestinationEntity>) {
        destinationDao.insertAll(destinations)
    }

    private fun <T> emptyOnDestinationError(e: Throwable): ObservableSource<T> {
        // swallow errors when fetching destinations
        return Observable.empty()
    }

    private fun <T> emptyOnUnknownHost(e: Throwable): ObservableSource<T> {
        // swallow disconnected errors when fetching destinations
        return if (e is UnknownHostException) Observable.empty() else Observable.error(e)
    }

    /**
     * A null popularDestinations is treated as empty. Results are cached before sorting, so
     * caching sees the response order, while subscribers get the list ordered by id.
     */
    private fun prepareCacheDestinations(id: Long): Observable<List<Destination>> {
        return api.getMarketWithVenue(id).map { marketEvent ->
            val destinations = marketEvent.popularDestinations ?: emptyList()
            cacheDestinations(id, destinations)
        }.map(::sortDestinations).toObservable()
    }

    /**
     * Tags every entity with the market id. Rows are only inserted, and nothing here removes
     * destinations that are missing from a newer response.
     */
    private fun cacheDestinations(
        marketId: Long,
        destinations: List<Destination>
    ): List<Destination> {
        saveDestinations(
            destinations.map { destination ->
                DestinationEntity(
                    destination.id,
                    marketId,
                    destination.name,
                    destination.address,
                    destination.photo,
                    destination.cruise
                )
            }
        )
        return destinations
    }

    /**
     * Returns a new list, and equal ids keep their order. Ids 7, 2, 5 come back as 2, 5, 7.
     */
    private fun sortDestinations(destinations: List<Destination>): List<Destination> {
        return destinations.sortedBy { destination ->
            destination.id
        }
    }

    companion object
}
