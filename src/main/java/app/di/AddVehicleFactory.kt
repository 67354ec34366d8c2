/*
 * Builds an AddVehiclePresenter by pairing the SubscriptionVehicleManager resolved from the
 * DirectDI scope with the showSubscriptions and vehicleId values read from the caller's
 * AddVehicleParams.
 */
package app.di

import app.params.AddVehicleParams
import app.parking.SubscriptionVehicleManager
import io.brasazo.premiumparking.mvp.presenters.AddVehiclePresenter
import org.kodein.di.DirectDI as m_2
import org.kodein.di.instance

internal object AddVehicleFactory : Function2<m_2, AddVehicleParams, AddVehiclePresenter> {
    override fun invoke(scope: m_2, params: AddVehicleParams): AddVehiclePresenter {
        // Each call constructs a new presenter, and the scope lookup throws if no
        // SubscriptionVehicleManager is bound.
        return AddVehiclePresenter(
            scope.instance<SubscriptionVehicleManager>(),
            params.showSubscriptions,
            params.vehicleId
        )
    }
}
