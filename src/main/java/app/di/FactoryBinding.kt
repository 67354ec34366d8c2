/*
 * Factory function for SubscriptionVehiclesInteractor taking two arguments, the DirectDI context
 * and a ChangeVehiclesParams. Request data comes from params, repositories come from the
 * container, and each call builds a new interactor.
 */
package app.di

import app.parking.SubscriptionVehiclesInteractor
import app.parking.data.ProfileRepository
import app.parking.data.SubscriptionDao
import app.parking.data.VehicleDao
import zenriria.ChangeVehiclesParams
import kotlin.Function2 as o_2
import kotlin.jvm.internal.Lambda
import org.kodein.di.DirectDI as m_2
import org.kodein.di.instance

internal class FactoryBinding public constructor() :
    Lambda<SubscriptionVehiclesInteractor>(2),
    o_2<m_2, ChangeVehiclesParams, SubscriptionVehiclesInteractor> {
    /**
     * Maps subscriptionId, selectedVehicles and licensePlatePurchaseRequired to subscriptionId,
     * oldSelectedVehicles and editable; the params values are read before the three repository
     * lookups run.
     */
    override fun invoke(context: m_2, params: ChangeVehiclesParams):
            SubscriptionVehiclesInteractor = SubscriptionVehiclesInteractor(
        subscriptionId = params.subscriptionId,
        oldSelectedVehicles = params.selectedVehicles,
        editable = params.licensePlatePurchaseRequired,
        subscriptionRepository =
            context.instance<SubscriptionDao>(),
        vehicleRepository =
            context.instance<VehicleDao>(),
        profileRepository =
            context.instance<ProfileRepository>(),
    )

    public companion object {
        public val instance: FactoryBinding = FactoryBinding()
    }
}
