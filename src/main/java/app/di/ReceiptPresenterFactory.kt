/*
 * Pairs a caller-supplied ParkingTimeViewModel with a VehicleProvider from the DirectDI scope to
 * build a ReceiptPresenter.
 */
package app.di

import io.brasazo.premiumparking.mvp.presenters.ReceiptPresenter
import org.kodein.di.DirectDI as m_2
import app.parking.ParkingTimeViewModel
import app.parking2.VehicleProvider
import org.kodein.di.instance

object ReceiptPresenterFactory : (m_2, ParkingTimeViewModel) ->
        ReceiptPresenter {
    override fun invoke(scope: m_2, model: ParkingTimeViewModel): ReceiptPresenter {
        // The only scoped dependency; the view model arrives as the invoke argument, not through
        // DI.
        val vehiclesProvider: VehicleProvider = scope.instance<VehicleProvider>()
        return ReceiptPresenter(model, vehiclesProvider)
    }

}
