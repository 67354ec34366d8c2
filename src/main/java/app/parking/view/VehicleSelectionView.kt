/*
 * Vehicle selection contract: list, title, description and progress state persist and replay to a
 * recreated view, while navigation, results, warnings and confirmation dialogs run once.
 */
package app.parking.view

import io.brasazo.premiumparking.api.room.entity.Vehicle

import java.util.ArrayList

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface VehicleSelectionView : BaseErrorView {

    /**
     * Both lists and the price travel in one command, so a later call replaces all three together
     * and replay never mixes lists from different calls.
     */
    @AddToEndSingle
    fun updateVehicles(
        selectedVehicles: ArrayList<Vehicle>,
        availableVehicles: ArrayList<Vehicle>,
        parkingPrice: Int
    )

    @AddToEndSingle
    fun showTitle(title: String, subtitle: String)

    @AddToEndSingle
    fun showDescription()

    @AddToEndSingle
    fun hideTitle()

    @AddToEndSingle
    fun hideDescription()

    @AddToEndSingle
    fun showProgress()

    @AddToEndSingle
    fun hideProgress()

    @AddToEndSingle
    fun showProgressDialog()

    @AddToEndSingle
    fun hideProgressDialog()

    @OneExecution
    fun navigateBack()

    @OneExecution
    fun navigateToAddVehicleScreen()

    @OneExecution
    fun navigateToContactInfoScreen()

    /**
     * One-shot, so a recreated view does not add the same vehicle a second time.
     */
    @OneExecution
    fun addNewVehicleAndSelect(vehicle: Vehicle)

    @OneExecution
    fun setVehiclesResult(selectedVehicles: ArrayList<Vehicle>)

    @OneExecution
    fun setSingleVehicleResult(selectedVehicles: Int)

    @OneExecution
    fun showMaxVehiclesWarning()

    @OneExecution
    fun showConfirmSelectedVehiclesDialog(vehicles: ArrayList<Vehicle>, totalAmount: Long)

    @OneExecution
    fun showActionMakeSubscriptionInactiveDialog()
}
