/*
 * Builds a ReserveAtHomePresenter with no caller argument, resolving both of its inputs, a
 * LocationFilter and a MarketDao, from the DirectDI scope passed to invoke.
 */
package app.di

import app.parking.data.MarketDao
import io.brasazo.premiumparking.api.models.LocationFilter
import io.brasazo.premiumparking.mvp.presenters.ReserveAtHomePresenter
import org.kodein.di.DirectDI as m_2
import org.kodein.di.instance

object ReserveAtHomePresenterFactory : (m_2) -> ReserveAtHomePresenter {
    override fun invoke(scope: m_2): ReserveAtHomePresenter {
        val locationFilter: LocationFilter =
            scope.instance<LocationFilter>()
        val marketDao: MarketDao = scope.instance<MarketDao>()
        return ReserveAtHomePresenter(locationFilter, marketDao)
    }

}
