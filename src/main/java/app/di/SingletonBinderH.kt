/*
 * Assembles a MarketManager from ParkingApi, SearchHistory and MarketDao resolved through
 * DirectDI. invoke itself keeps no state and constructs a new object on every call.
 */
package app.di

import app.parking.api.ParkingApi
import app.parking.data.MarketDao
import org.kodein.di.DirectDI as m_2
import app.parking.MarketManager
import app.parking2.SearchHistory
import org.kodein.di.instance

internal object SingletonBinderH : Function1<m_2, MarketManager> {
    override fun invoke(`$this$bindSingleton`: m_2): MarketManager {
        return MarketManager(`$this$bindSingleton`.instance<ParkingApi>(), `$this$bindSingleton`.instance<SearchHistory>(), `$this$bindSingleton`.instance<MarketDao>())
    }
}
