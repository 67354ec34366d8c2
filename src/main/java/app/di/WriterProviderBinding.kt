/*
 * Provider function for TimeZoneProvider: invoke resolves MarketDao from the DirectDI context and
 * builds a new provider on each call, while the companion keeps one shared binding object.
 */
package app.di

import app.parking.TimeZoneProvider
import app.parking.data.MarketDao
import kotlin.jvm.internal.Lambda
import org.kodein.di.DirectDI as m_2
import org.kodein.di.instance

internal class WriterProviderBinding public constructor() :
    Lambda<TimeZoneProvider>(1),
    Function1<m_2, TimeZoneProvider> {
    override fun invoke(context: m_2): TimeZoneProvider = TimeZoneProvider(
        marketRepository =
            context.instance<MarketDao>(),
    )

    public companion object {
        public val instance: WriterProviderBinding = WriterProviderBinding()
    }
}
