package app.di

import app.parking.api.ParkingApi
import app.parking.data.MarketDao
import functions.Function1
import nh.m_2
import app.parking.MarketManager
import app.parking2.SearchHistory
import sh.r_2

/**
 * Builds MarketManager; constructor order is ParkingApi, SearchHistory, MarketDao via tokens HA,
 * HB, HC.
 */
internal object SingletonBinderH : Function1<m_2, MarketManager> {
    override fun invoke(`$this$bindSingleton`: m_2): MarketManager {
        return MarketManager(`$this$bindSingleton`.b().d(sh.d(r_2.e(ServiceTokenHA().superType), ParkingApi::class.java), null), `$this$bindSingleton`.b().d(sh.d(r_2.e(ServiceTokenHB().superType), SearchHistory::class.java), null), `$this$bindSingleton`.b().d(sh.d(r_2.e(ServiceTokenHC().superType), MarketDao::class.java), null))
    }
}
