package app.parking.view

import io.brasazo.premiumparking.api.room.entity.Vehicle
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * All commands are AddToEndSingle. A reattached view receives the latest call of each.
 */
interface VacantVehiclesView : MvpView {

    @AddToEndSingle
    fun setVehicleResponse(vehicle: Vehicle)

    @AddToEndSingle
    fun navigateToAddNewVehicleScreen()

    @AddToEndSingle
    fun showVacantVehiclesList(licensePlateList: List<Vehicle>)
}
