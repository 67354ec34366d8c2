/*
 * Builds an OccupancyMessagePresenter from a ParkingFlowPresenter, obtained through an
 * Int-argument factory lookup, and a Router taken from scope.
 */
package app.di

import app.parking.ParkingFlowPresenter
import io.brasazo.premiumparking.mvp.presenters.OccupancyMessagePresenter
import org.kodein.di.DirectDI as m_2
import ru.terrakok.cicerone.Router
import org.kodein.di.instance

internal object OccupancyMessageProvider : Function1<m_2, OccupancyMessagePresenter> {
    override fun invoke(scope: m_2): OccupancyMessagePresenter {
        // Argument passed to the Int-keyed parking flow factory
        val locationId = ParkingFlowPresenter.locationId
        // locationId is read on every invoke, so the lookup uses whatever value it holds at that
        // moment. If no (Int, ParkingFlowPresenter) factory is bound, this call throws before the
        // Router is resolved.
        val parkingFlowPresenter = scope.instance<Int, ParkingFlowPresenter>(arg = locationId)

        val router = scope.instance<Router>()

        return OccupancyMessagePresenter(parkingFlowPresenter, router)
    }
}
