package app.parking.view

import io.brasazo.premiumparking.api.room.entity.Vehicle
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Commands are AddToEndSingle except navigation, which runs once. A reattached view receives the latest call of each AddToEndSingle command.
 */
interface VacantVehiclesView : MvpView {

    @AddToEndSingle
    fun setVehicleResponse(vehicle: Vehicle)

    @OneExecution
    fun navigateToAddNewVehicleScreen()

    @AddToEndSingle
    fun showVacantVehiclesList(licensePlateList: List<Vehicle>)
}
