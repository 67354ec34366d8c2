package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.ExtendSessionView
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import moxy.MvpPresenter

/**
 * A parking time shown as a card without actions: where, at which rate, for which vehicle, and its
 * order number; parkingCount is how many cards the list holds.
 */
class ParkingPresenter(
    private val parkingTime: ParkingTime?,
    private val parkingCount: Int
) : MvpPresenter<ExtendSessionView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val parkingTime = parkingTime ?: return
        viewState.setLocationName(parkingTime.locationName)
        viewState.setLocationAddress(parkingTime.locationAddress)
        viewState.setRateName(parkingTime.rateName)
        viewState.setVehicle(parkingTime.firstVehicle)
        viewState.hideEditVehicleButton()
        viewState.showRemainingMinutes(parkingTime.orderNumber)
    }
}
