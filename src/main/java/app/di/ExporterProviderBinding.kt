/*
 * Provider function for SubscriptionVehicles: invoke resolves SubscriptionDao, VehicleDao,
 * StateRepository and ProfileRepository from the DirectDI context and builds a new instance per
 * call, while the companion keeps one shared binding object.
 */
package app.di

import app.parking.SubscriptionVehicles
import app.parking.data.ProfileRepository
import app.parking.data.StateRepository
import app.parking.data.SubscriptionDao
import app.parking.data.VehicleDao
import kotlin.jvm.internal.Lambda
import org.kodein.di.DirectDI as m_2
import org.kodein.di.instance

internal class ExporterProviderBinding public constructor() :
    Lambda<SubscriptionVehicles>(1),
    Function1<m_2, SubscriptionVehicles> {
    /**
     * Each argument is a separate container lookup, evaluated top to bottom before the constructor
     * runs.
     */
    override fun invoke(context: m_2): SubscriptionVehicles = SubscriptionVehicles(
        subscriptionRepository =
            context.instance<SubscriptionDao>(),
        vehicleRepository =
            context.instance<VehicleDao>(),
        stateRepository =
            context.instance<StateRepository>(),
        profileRepository =
            context.instance<ProfileRepository>(),
    )

    public companion object {
        public val instance: ExporterProviderBinding = ExporterProviderBinding()
    }
}
