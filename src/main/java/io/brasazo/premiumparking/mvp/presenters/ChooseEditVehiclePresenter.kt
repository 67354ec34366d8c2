/*
 * Shows a fixed vehicle list given at construction and acts on taps by position. The
 * FakeAddVehicle placeholder opens the add-vehicle screen, and any other entry is returned through
 * setVehicleResponse.
 */
package io.brasazo.premiumparking.mvp.presenters

import app.parking.view.VacantVehiclesView
import io.brasazo.premiumparking.api.models.FakeAddVehicle
import io.brasazo.premiumparking.api.room.entity.Vehicle

import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class ChooseEditVehiclePresenter(private val vehicles: List<Vehicle>) : MvpPresenter<VacantVehiclesView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showVacantVehiclesList(vehicles)
    }

    /**
     * index must be in bounds, or vehicles[index] throws. For the list [car, FakeAddVehicle],
     * index 1 opens the add-vehicle screen.
     */
    fun onVehicleClicked(index: Int) {
        val vehicle = vehicles[index]
        vehicle.let {
            when (it) {
                is FakeAddVehicle -> openAddVehicle()
                else -> viewState.setVehicleResponse(vehicle)
            }
        }
    }

    fun openAddVehicle() = viewState.navigateToAddNewVehicleScreen()
}
