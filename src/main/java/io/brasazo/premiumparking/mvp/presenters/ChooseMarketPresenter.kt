/*
 * Lets the user pick a market. Markets load once on first attach, and every list shown receives
 * marketId. On load it also records in NearbyMarketsTracker which market is selected. Choosing a
 * market tracks analytics and exits with that market's ID. Subscriptions live in
 * compositeDisposable, which is disposed in onDestroy.
 */
package io.brasazo.premiumparking.mvp.presenters

import timber.log.Timber
import analytics.AnalyticsTracker
import app.parking.NearbyMarketsTracker
import app.parking.view.MarketSelectionView
import io.brasazo.premiumparking.api.room.entity.Market
import io.brasazo.premiumparking.mvp.presenters.base.RxPresenter
import io.reactivex.rxjava3.kotlin.subscribeBy

import moxy.InjectViewState

@InjectViewState
class ChooseMarketPresenter(private var marketId: Long, private val model: NearbyMarketsTracker) : RxPresenter<MarketSelectionView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadMarkets()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A disposed CompositeDisposable disposes anything added later straight away.
        compositeDisposable.dispose()
    }

    /**
     * The loading indicator is hidden on both paths, and on error the failure is only logged.
     */
    private fun loadMarkets() {
        addDisposable(compositeDisposable, model.loadMarkets()
                .doOnSubscribe { viewState.showLoading() }
                .subscribeBy(
                        onError = {
                            viewState.hideLoading()
                            Timber.e(it)
                        },
                        onSuccess = {
                            viewState.hideLoading()
                            viewState.run {
                                showMarketList(it, marketId)
                                // find returns null when no market has marketId, so the model is
                                // then given null.
                                model.setSelectedMarket(it.find { i -> marketId == i.marketID })
                            }

                        }
                ))
    }

    fun selectMarket(market: Market) {
        AnalyticsTracker.trackMarketSelected(market.name)
        viewState.exitWithResult(market.marketID)
    }

    fun showMarketsByName() {
        // This sorts a copy, so allMarkets keeps its order.
        viewState.showMarketList(model.allMarkets.sortedWith(compareBy { it.name }), marketId)
    }

    fun showNearbyMarkets() {
        val nearbyMarkets = model.getVisibleMarkets()
        // An empty visible list leaves the list already on screen unchanged.
        if (nearbyMarkets.isNotEmpty()) {
            val sorted = nearbyMarkets.sortedWith(compareBy { it.distance })
            viewState.showMarketList(sorted, marketId)
        }
    }
}
