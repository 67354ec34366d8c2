package app.di

import app.parking.TimeZoneProvider
import app.parking.data.MarketDao
import functions.Function1
import kotlin.jvm.internal.Lambda
import nh.m_2
import sh.d
import sh.r_2

internal class WriterProviderBinding public constructor() :
    Lambda<TimeZoneProvider>(1),
    Function1<m_2, TimeZoneProvider> {
    /**
     * A single MarketDao lookup; each call constructs a new TimeZoneProvider.
     */
    override fun invoke(context: m_2): TimeZoneProvider = TimeZoneProvider(
        marketDao =
            context.b()
                .d(d(r_2.e(WriterRefA().superType), MarketDao::class.java), null),
    )

    public companion object {
        public val instance: WriterProviderBinding = WriterProviderBinding()
    }
}
