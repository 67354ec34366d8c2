package app.di

import app.parking.data.MarketDao
import io.brasazo.premiumparking.api.models.LocationFilter
import io.brasazo.premiumparking.mvp.presenters.ReserveAtHomePresenter
import nh.m_2
import sh.TypeReference
import sh.r_2

/**
 * Takes no caller arguments; both LocationFilter and MarketDao are obtained through the scope,
 * each with null as the second argument.
 */
object ReserveAtHomePresenterFactory : (m_2) -> ReserveAtHomePresenter {
    override fun invoke(scope: m_2): ReserveAtHomePresenter {
        val locationFilter: LocationFilter =
            scope.b().d(
                sh.d(r_2.e(ReserveAtHomeLocationFilterTypeRef().superType), LocationFilter::class.java),
                null)
        val marketDao: MarketDao = scope.b().d(
            sh.d(r_2.e(ReserveAtHomeTypeRef().superType), MarketDao::class.java), null)
        return ReserveAtHomePresenter(locationFilter, marketDao)
    }

    class ReserveAtHomeLocationFilterTypeRef : TypeReference<LocationFilter>()

    class ReserveAtHomeTypeRef : TypeReference<MarketDao>()
}
