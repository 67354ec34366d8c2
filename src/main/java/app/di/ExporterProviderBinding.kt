package app.di

import app.parking.SubscriptionVehicles
import app.parking.data.ProfileRepository
import app.parking.data.StateRepository
import app.parking.data.SubscriptionDao
import app.parking.data.VehicleDao
import functions.Function1
import kotlin.jvm.internal.Lambda
import nh.m_2
import sh.d
import sh.r_2

/**
 * Builds SubscriptionVehicles from four lookups. Unlike FactoryBinding it takes no params, so its
 * arity is 1.
 */
internal class ExporterProviderBinding public constructor() :
    Lambda<SubscriptionVehicles>(1),
    Function1<m_2, SubscriptionVehicles> {
    /**
     * Lookups run in the written order: SubscriptionDao, VehicleDao, StateRepository, then
     * ProfileRepository. A new object is built on every call.
     */
    override fun invoke(context: m_2): SubscriptionVehicles = SubscriptionVehicles(
        subscriptionDao =
            context.b().d(d(r_2.e(ExporterRefA().superType),
                SubscriptionDao::class.java), null),
        vehicleDao =
            context.b()
                .d(d(r_2.e(ExporterRefB().superType), VehicleDao::class.java), null),
        stateRepository =
            context.b()
                .d(d(r_2.e(ExporterRefC().superType), StateRepository::class.java),
                    null),
        profileRepository =
            context.b()
                .d(d(r_2.e(ExporterRefD().superType), ProfileRepository::class.java),
                    null),
    )

    public companion object {
        public val instance: ExporterProviderBinding = ExporterProviderBinding()
    }
}
