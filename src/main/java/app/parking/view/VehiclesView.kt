/*
 * Contract for a saved-vehicles list. Progress, the list and the empty notice keep their latest
 * call and are replayed. Navigation to add or edit runs once.
 */
package app.parking.view

import io.brasazo.premiumparking.api.room.entity.Vehicle
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface VehiclesView: BaseErrorView {

    @AddToEndSingle
    fun hideProgress()

    @AddToEndSingle
    fun showProgress()

    @AddToEndSingle
    fun showVehicles(vehicles: List<Vehicle>)

    @AddToEndSingle
    fun showNoSavedVehicle()

    @AddToEndSingle
    fun hideNoSavedVehicle()

    @AddToEndSingle
    fun hideVehicles()

    @OneExecution
    fun navigateToAddNewVehicle()

    /**
     * The vehicle id is carried in the one-shot call and is not kept afterwards.
     */
    @OneExecution
    fun navigateToEditVehicle(vehicleId: Int)


}
