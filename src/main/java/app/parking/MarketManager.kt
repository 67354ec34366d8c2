/*
 * Tracks the selected parking market and serves market-scoped data around it. The selected id
 * lives in PreferenceStore. Every lookup, popular-destination fetch and search reads it through
 * getMarketId, so a setMarketId call changes what later calls return. Recent searches are
 * delegated to SearchHistory, and refreshMarket reloads the local market table only when the
 * selected market is missing from it.
 */
package app.parking

import analytics.PreferenceStore
import app.extensions.observeSingleOnIo
import app.extensions.singleIoToMainThread
import app.extensions.singleSubscribeOnIo
import app.parking.api.ParkingApi
import app.parking.data.MarketDao
import app.parking2.SearchHistory
import io.brasazo.premiumparking.api.models.SearchResult
import io.brasazo.premiumparking.api.models.market_search_result.Destination
import io.brasazo.premiumparking.api.room.entity.Market
import io.brasazo.premiumparking.mvp.common.RxSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

class MarketManager(private val api: ParkingApi,
                    private val recentSearchInteractor: SearchHistory,
                    private val marketRepository: MarketDao) {
  fun saveRecentSearch(searchResult: SearchResult) {
    recentSearchInteractor.addResult(searchResult)
  }

  fun clearRecentSearches() {
    recentSearchInteractor.clear()
  }

  fun getMarketId(): Long {
    // A null stored id falls back to 1, so before any setMarketId call isCurrentMarket(1) returns
    // true.
    return PreferenceStore.instance.lastSelectedMarketId ?: 1
  }

  fun getRecentSearches(): List<SearchResult> {
    // Copies the history into a new ArrayList, so callers can change the returned list without
    // touching SearchHistory's own list.
    return ArrayList(recentSearchInteractor.getResults())
  }

  fun getMarket(): Market? {
    val id = getMarketId()
    return marketRepository.getMarketByIdNow(id)
  }

  fun isCurrentMarket(id: Long): Boolean {
    return getMarketId() == id
  }

  fun fetchPopularDestinations(): Single<List<Destination>> {
    // A null popularDestinations field becomes an empty list, so subscribers never receive null.
    return api.getMarketWithVenue(getMarketId())
        .map { it.popularDestinations ?: arrayListOf() }
        .singleIoToMainThread()
  }

  fun refreshMarket(): Disposable? {
    val id = getMarketId()

    val market = marketRepository.getMarketByIdNow(id)
    // Returns null without doing any work when the selected market is already stored. Otherwise it
    // returns the subscription so the caller can dispose it, and on success the table is cleared
    // and then refilled with the loaded markets.
    if (market == null) {
      return marketRepository.getAllMarkets()
          .singleSubscribeOnIo()
          .observeSingleOnIo()
          .subscribeBy(
              onError = { },
              onSuccess = {
                marketRepository.deleteAll()
                marketRepository.insertMarkets(it)
              }
          )
    } else {
      return null
    }
  }

  fun searchMarkets(searchString: String): Single<List<SearchResult>> {
    val marketId = getMarketId()
    return api.search(marketId, searchString, true)
        .compose(RxSchedulers.observeSingleOnIoObserveOnUi())
  }

  fun setMarketId(id: Long) {
    PreferenceStore.instance.lastSelectedMarketId = id
  }
}
