/*
 * Creates a RatesStructurePresenter with no caller argument; its ParkingFlowPresenter comes from
 * an Int-argument factory binding fed the static ParkingFlowPresenter.locationId, alongside a
 * PreferenceChecker, DoNotShowAgainPrefs and Router from the same scope.
 */
package app.di

import io.brasazo.premiumparking.mvp.presenters.RatesStructurePresenter
import org.kodein.di.DirectDI as m_2
import app.parking.DoNotShowAgainPrefs
import app.parking.ParkingFlowPresenter
import app.parking.PreferenceChecker
import ru.terrakok.cicerone.Router
import org.kodein.di.instance

object RatesStructurePresenterFactory : (m_2) -> RatesStructurePresenter {
    override fun invoke(scope: m_2): RatesStructurePresenter {
        // Same lookup as in the purchase-confirmation factory, so both resolve with whichever
        // location id is current at call time.
        val locId = ParkingFlowPresenter.locationId
        // bound as a factory that takes the Int argument
        val config: ParkingFlowPresenter = scope.instance<Int, ParkingFlowPresenter>(arg = locId)
        val checker: PreferenceChecker = scope.instance<PreferenceChecker>()
        val session: DoNotShowAgainPrefs = scope.instance<DoNotShowAgainPrefs>()
        val router: Router = scope.instance<Router>()
        return RatesStructurePresenter(
            config,
            checker,
            session,
            router,
        )
    }

}
