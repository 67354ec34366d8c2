package app.di

import app.params.AddVehicleParams
import app.parking.SubscriptionVehicleManager
import io.brasazo.premiumparking.mvp.presenters.AddVehiclePresenter
import nh.m_2
import sh.r_2

internal object AddVehicleFactory : Function2<m_2, AddVehicleParams, AddVehiclePresenter> {
    override fun invoke(scope: m_2, params: AddVehicleParams): AddVehiclePresenter {
        // Only the manager comes from scope. showSubscriptions and then vehicleId are unpacked
        // from params and follow it.
        return AddVehiclePresenter(
            scope.b().d(
                sh.d(
                    r_2.e(
                        AddVehicleStoreToken().superType
                    ),
                    SubscriptionVehicleManager::class.java
                ),
                null
            ),
            params.showSubscriptions,
            params.vehicleId
        )
    }
}
