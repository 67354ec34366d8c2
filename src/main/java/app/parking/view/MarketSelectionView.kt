/*
 * Market picker view: the list with its selected id is replayed as the latest state, while the
 * loading toggles and exitWithResult are delivered once.
 */
package app.parking.view

import io.brasazo.premiumparking.api.room.entity.Market
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface MarketSelectionView : MvpView {

    @AddToEndSingle
    fun showMarketList(marketList: List<Market>, selectedMarketId: Long)

    @OneExecution
    fun showLoading()

    @OneExecution
    fun hideLoading()

    @OneExecution
    fun exitWithResult(marketId: Long)
}
