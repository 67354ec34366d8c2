package app.parking.view

import io.brasazo.premiumparking.api.room.entity.Vehicle
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface VehiclesView: BaseErrorView {

    @AddToEndSingle
    fun hideProgress()

    @AddToEndSingle
    fun showProgress()

    /**
     * The list is one-shot while hideVehicles is replayed, so after recreation the vehicles have
     * to be sent again.
     */
    @OneExecution
    fun showVehicles(vehicles: List<Vehicle>)

    @AddToEndSingle
    fun showNoSavedVehicle()

    @AddToEndSingle
    fun hideNoSavedVehicle()

    @AddToEndSingle
    fun hideVehicles()

    @OneExecution
    fun navigateToAddNewVehicle()

    @OneExecution
    fun navigateToEditVehicle(vehicleId: Int)


}
