/*
 * Builds a SubscriptionRatesPresenter from three lookups made in order: a ParkingFlowPresenter
 * through the Int-argument factory, then the PreferenceChecker, then the Router. The results go to
 * the constructor in that same order.
 */
package app.di

import app.parking.ParkingFlowPresenter
import app.parking.PreferenceChecker
import io.brasazo.premiumparking.mvp.presenters.SubscriptionRatesPresenter
import org.kodein.di.DirectDI as m_2
import ru.terrakok.cicerone.Router
import org.kodein.di.instance

internal object SubscriptionRatesProvider : Function1<m_2, SubscriptionRatesPresenter> {
    override fun invoke(scope: m_2): SubscriptionRatesPresenter {
        // Argument passed to the Int-keyed parking flow factory
        val locationId = ParkingFlowPresenter.locationId
        // locationId is read fresh on each invoke. If no (Int, ParkingFlowPresenter) factory is
        // bound, this call throws before the other two lookups run.
        val parkingFlowPresenter = scope.instance<Int, ParkingFlowPresenter>(arg = locationId)

        val preferenceChecker = scope.instance<PreferenceChecker>()

        val router = scope.instance<Router>()

        return SubscriptionRatesPresenter(parkingFlowPresenter, preferenceChecker, router)
    }
}
