/*
 * Provider function for NearbyLocations: the Lambda arity of 1 matches its single DirectDI
 * parameter, and each invoke resolves LocationRepository and constructs a fresh NearbyLocations.
 */
package app.di

import app.parking.NearbyLocations
import app.parking.data.LocationRepository
import kotlin.jvm.internal.Lambda
import org.kodein.di.DirectDI as m_2
import org.kodein.di.instance

internal class CacheBinding public constructor() :
    Lambda<NearbyLocations>(1),
    Function1<m_2, NearbyLocations> {
    override fun invoke(context: m_2): NearbyLocations = NearbyLocations(
        locationRepository =
            context.instance<LocationRepository>(),
    )

    public companion object {
        // Shared binding object; the class has no fields, so one instance serves every call.
        public val instance: CacheBinding = CacheBinding()
    }
}
