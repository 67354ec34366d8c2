/*
 * Builds a PurchaseConfirmationPresenter from two fields of PurchaseConfirmationParams and seven
 * objects resolved through the DirectDI scope. The ParkingFlowPresenter is not a plain lookup: it
 * comes from a factory binding that is fed the static ParkingFlowPresenter.locationId, read at the
 * moment invoke runs.
 */
package app.di

import io.brasazo.premiumparking.mvp.presenters.PurchaseConfirmationPresenter
import org.kodein.di.DirectDI as m_2
import app.params.PurchaseConfirmationParams
import app.parking.DateFormatter
import app.parking.DoNotShowAgainPrefs
import app.parking.ParkingFlowPresenter
import app.parking.ProductManager
import app.parking.SubscriptionVehicleManager
import app.parking2.VehicleProvider
import ru.terrakok.cicerone.Router
import org.kodein.di.instance

object PurchaseConfirmationPresenterFactory :
    (m_2, PurchaseConfirmationParams) -> PurchaseConfirmationPresenter {
    override fun invoke(
        scope: m_2,
        params: PurchaseConfirmationParams,
    ): PurchaseConfirmationPresenter {
        val type = params.parkingType
        val sessionType = params.sessionType
        val productManager: ProductManager = scope.instance<ProductManager>()
        // Read anew on every call, so this location id has to be set before the factory runs; a
        // later change affects only presenters built afterwards.
        val locId = ParkingFlowPresenter.locationId
        // bound as a factory that takes the Int argument
        val config: ParkingFlowPresenter = scope.instance<Int, ParkingFlowPresenter>(arg = locId)
        val dateFormatter: DateFormatter = scope.instance<DateFormatter>()
        val vehicleProvider: VehicleProvider = scope.instance<VehicleProvider>()
        // The DoNotShowAgainPrefs instance is named session here and fills the seventh constructor
        // slot.
        val session: DoNotShowAgainPrefs = scope.instance<DoNotShowAgainPrefs>()
        val subscriptionVehicleManager: SubscriptionVehicleManager =
            scope.instance<SubscriptionVehicleManager>()
        val router: Router = scope.instance<Router>()
        // Nine positional arguments, whose order must follow the presenter constructor exactly.
        return PurchaseConfirmationPresenter(
            type,
            sessionType,
            productManager,
            config,
            dateFormatter,
            vehicleProvider,
            session,
            subscriptionVehicleManager,
            router,
        )
    }

}
