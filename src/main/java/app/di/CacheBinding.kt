package app.di

import app.parking.NearbyLocations
import app.parking.data.LocationRepository
import functions.Function1
import kotlin.jvm.internal.Lambda
import nh.m_2
import sh.d
import sh.r_2

internal class CacheBinding public constructor() :
    Lambda<NearbyLocations>(1),
    Function1<m_2, NearbyLocations> {
    /**
     * A single LocationRepository lookup; each call returns a new NearbyLocations.
     */
    override fun invoke(context: m_2): NearbyLocations = NearbyLocations(
        locationRepository =
            context.b()
                .d(d(r_2.e(CacheRefA().superType), LocationRepository::class.java),
                    null),
    )

    public companion object {
        public val instance: CacheBinding = CacheBinding()
    }
}
