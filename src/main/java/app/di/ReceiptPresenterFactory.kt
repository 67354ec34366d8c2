package app.di

import io.brasazo.premiumparking.mvp.presenters.ReceiptPresenter
import nh.m_2
import app.parking.ParkingTimeViewModel
import app.parking2.VehicleProvider
import sh.TypeReference
import sh.r_2

object ReceiptPresenterFactory : (m_2, ParkingTimeViewModel) ->
        ReceiptPresenter {
    /**
     * The ParkingTimeViewModel comes from the caller; only VehicleProvider is obtained through the
     * scope.
     */
    override fun invoke(scope: m_2, model: ParkingTimeViewModel): ReceiptPresenter {
        val vehiclesProvider: VehicleProvider = scope.b().d(
            sh.d(r_2.e(ReceiptTypeRef().superType), VehicleProvider::class.java), null)
        return ReceiptPresenter(model, vehiclesProvider)
    }

    class ReceiptTypeRef : TypeReference<VehicleProvider>()
}
