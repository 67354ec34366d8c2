/*
 * Looks up a market's time zone name and caches it in timeZoneId, which stays "UTC" until a load
 * finishes. A failed lookup also stores "UTC", replacing any earlier value.
 */
package app.parking

import app.extensions.singleIoToMainThread
import app.parking.data.MarketDao
import io.reactivex.rxjava3.core.Single

class TimeZoneProvider(private val marketRepository: MarketDao) {

    var timeZoneId = "UTC"
        private set

    fun loadTimeZone(marketId: Long): Single<String> {
        return marketRepository.getMarketById(marketId)
            .map { market ->
                market.tzInfoName
            }
            .onErrorReturn { "UTC" }
            .map { timeZoneId ->
                this.timeZoneId = timeZoneId
                timeZoneId
            }
            .singleIoToMainThread()
    }
}
