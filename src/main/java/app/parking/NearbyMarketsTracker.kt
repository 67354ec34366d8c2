/*
 * Keeps an in-memory copy of the markets loaded from the local store and derives a visible list,
 * with each market's distance in miles from a reference point. setSelectedMarket recomputes that
 * list from the last location if there is one, otherwise from the selected market, otherwise it
 * uses the plain list.
 */
package app.parking

import android.location.Location
import app.extensions.singleIoToMainThread
import app.parking.data.MarketDao
import io.brasazo.premiumparking.api.room.entity.Market
import io.reactivex.rxjava3.core.Single

class NearbyMarketsTracker(
    private val marketRepository: MarketDao
) {

    private var markets: ArrayList<Market> = ArrayList()
    private var visibleMarkets: List<Market> = emptyList()
    private var selectedMarket: Market? = null
    private var lastLocation: Location? = null

    val allMarkets: ArrayList<Market>
        get() = markets

    fun loadMarkets(): Single<List<Market>> {
        return marketRepository.getAllMarkets()
            .map { storeMarkets(it) }
            .onErrorReturn { marketRepository.getAllMarketsNow() }
            .singleIoToMainThread()
    }

    fun getVisibleMarkets(): List<Market> {
        return visibleMarkets
    }

    fun setSelectedMarket(market: Market?) {
        selectedMarket = market
        updateVisibleMarketsList()
    }

    private fun storeMarkets(updated: List<Market>): List<Market> {
        // The list is kept only when it is an ArrayList. Any other list type resets the copy to
        // empty, while the caller still gets the full list.
        markets = (updated as? ArrayList<Market>) ?: ArrayList()
        return updated
    }

    private fun updateVisibleMarketsList() {
        visibleMarkets = when {
            lastLocation != null -> updateMarketDistances(lastLocation!!)

            selectedMarket != null -> {
                val marketLocation = Location("").apply {
                    latitude = selectedMarket!!.latitude
                    longitude = selectedMarket!!.longitude
                }
                updateMarketDistances(marketLocation) ?: markets
            }

            else -> markets
        }
    }

    private fun updateMarketDistances(location: Location): MutableList<Market> {
        val updatedMarkets = mutableListOf<Market>()
        for (market in markets) {
            val targetLocation = Location("").apply {
                latitude = market.latitude
                longitude = market.longitude
            }
            // meters to miles
            market.distance = location.distanceTo(targetLocation) * 0.0006213712f
            updatedMarkets.add(market)
        }
        return updatedMarkets
    }
}
