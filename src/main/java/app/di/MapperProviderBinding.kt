/*
 * Provider function for NearbyMarketsTracker: invoke resolves MarketDao from the DirectDI context
 * and builds a new tracker on every call, while the companion keeps one shared copy of the
 * function.
 */
package app.di

import app.parking.NearbyMarketsTracker
import app.parking.data.MarketDao
import kotlin.jvm.internal.Lambda
import org.kodein.di.DirectDI as m_2
import org.kodein.di.instance

internal class MapperProviderBinding public constructor() :
    Lambda<NearbyMarketsTracker>(1),
    Function1<m_2, NearbyMarketsTracker> {
    override fun invoke(context: m_2): NearbyMarketsTracker = NearbyMarketsTracker(
        marketRepository =
            context.instance<MarketDao>(),
    )

    public companion object {
        public val instance: MapperProviderBinding = MapperProviderBinding()
    }
}
