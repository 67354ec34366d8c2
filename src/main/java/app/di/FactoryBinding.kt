package app.di

import app.parking.SubscriptionVehiclesInteractor
import app.parking.data.ProfileRepository
import app.parking.data.SubscriptionDao
import app.parking.data.VehicleDao
import zenriria.ChangeVehiclesParams
import functions.o_2
import kotlin.jvm.internal.Lambda
import nh.m_2
import sh.d
import sh.r_2

/**
 * Arity 2, because invoke takes the context plus the caller's ChangeVehiclesParams. This o_2 is
 * the one from functions, not sh.o_2.
 */
internal class FactoryBinding public constructor() :
    Lambda<SubscriptionVehiclesInteractor>(2),
    o_2<m_2, ChangeVehiclesParams, SubscriptionVehiclesInteractor> {
    /**
     * The subscription ID and both vehicle fields are taken from params. Only the three data
     * sources come from the container.
     */
    override fun invoke(context: m_2, params: ChangeVehiclesParams):
            SubscriptionVehiclesInteractor = SubscriptionVehiclesInteractor(
        subscriptionId = params.subscriptionId,
        primaryVehicleId = params.selectedVehicles,
        secondaryVehicleId = params.licensePlatePurchaseRequired,
        subscriptionDao =
            context.b()
                .d(d(r_2.e(FactoryRefA().superType), SubscriptionDao::class.java), null),
        vehicleDao =
            context.b()
                .d(d(r_2.e(FactoryRefB().superType), VehicleDao::class.java), null),
        profileRepository =
            context.b()
                .d(d(r_2.e(FactoryRefC().superType), ProfileRepository::class.java), null),
    )

    public companion object {
        public val instance: FactoryBinding = FactoryBinding()
    }
}
