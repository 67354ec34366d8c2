/*
 * Creates a ChooseMarketPresenter from a market id and the NearbyMarketsTracker in scope. Unlike
 * the subscription factories, this one passes the id first to the constructor. invoke simply
 * delegates to the named builder.
 */
package app.di

import io.brasazo.premiumparking.mvp.presenters.ChooseMarketPresenter
import app.parking.NearbyMarketsTracker
import org.kodein.di.DirectDI as m_2
import org.kodein.di.instance

internal object ChooseMarketFactory : Function2<m_2, Long, ChooseMarketPresenter> {
    fun createChooseMarketPresenter(scope: m_2, marketId: Long): ChooseMarketPresenter {
        return ChooseMarketPresenter(
            marketId,
            scope.instance<NearbyMarketsTracker>()
        )
    }

    override fun invoke(scope: m_2, marketId: Long) =
        createChooseMarketPresenter(scope, marketId)
}
