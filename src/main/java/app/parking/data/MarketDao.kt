/*
 * Declares market storage. Single and Observable members deliver results asynchronously, while the
 * Now variants, deleteAll and insertMarkets are plain calls. getMarketByIdNow is nullable, and
 * getMarketDestinations streams the destinations of one market.
 */
package app.parking.data

import io.brasazo.premiumparking.api.models.market_search_result.Destination
import io.brasazo.premiumparking.api.room.entity.Market
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

public interface MarketDao {
    public fun getMarketById(marketId: Long): Single<Market>

    public fun getAllMarkets(): Single<List<Market>>

    public fun getAllMarketsNow(): List<Market>

    public fun observeMarket(marketId: Long): Observable<Market>

    public fun deleteAll()

    public fun insertMarkets(markets: List<Market>)

    public fun getMarketDestinations(marketId: Long): Observable<List<Destination>>

    public fun getMarketByIdNow(marketId: Long): Market?
}
