package app.di

import app.parking.NearbyMarketsTracker
import app.parking.data.MarketDao
import functions.Function1
import kotlin.jvm.internal.Lambda
import nh.m_2
import sh.d
import sh.r_2

internal class MapperProviderBinding public constructor() :
    Lambda<NearbyMarketsTracker>(1),
    Function1<m_2, NearbyMarketsTracker> {
    /**
     * One MarketDao lookup per call; each invoke constructs a new NearbyMarketsTracker.
     */
    override fun invoke(context: m_2): NearbyMarketsTracker = NearbyMarketsTracker(
        marketDao =
            context.b()
                .d(d(r_2.e(MapperRefA().superType), MarketDao::class.java), null),
    )

    public companion object {
        public val instance: MapperProviderBinding = MapperProviderBinding()
    }
}
