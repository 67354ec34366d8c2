package app.di

import io.brasazo.premiumparking.mvp.presenters.ChooseMarketPresenter
import app.parking.NearbyMarketsTracker
import nh.m_2
import sh.r_2

internal object ChooseMarketFactory : Function2<m_2, Long, ChooseMarketPresenter> {
    fun createChooseMarketPresenter(scope: m_2, marketId: Long): ChooseMarketPresenter {
        // Here the caller's marketId goes before the resolved tracker. The other Long factories
        // put their id last.
        return ChooseMarketPresenter(
            marketId,
            scope.b().d(
                sh.d(
                    r_2.e(
                        ChooseMarketStoreToken().superType
                    ),
                    NearbyMarketsTracker::class.java
                ),
                null
            )
        )
    }

    override fun invoke(scope: m_2, marketId: Long) =
        createChooseMarketPresenter(scope, marketId)
}
