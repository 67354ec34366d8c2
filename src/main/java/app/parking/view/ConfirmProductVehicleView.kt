package app.parking.view

import io.brasazo.premiumparking.api.room.entity.State
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.api.room.entity.VehicleParams
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Contract for confirming a product's vehicle. It covers the vehicle lists, the new-vehicle form,
 * the rate, state and address details, and two continue actions. Display state is replayed as the
 * latest call per method. Progress, navigation, keyboard hiding, adding a vehicle and the
 * choose-vehicle error run once.
 */
interface ConfirmProductVehicleView: BaseErrorView {

    @AddToEndSingle
    fun setVehicles(vehicles: List<Vehicle>, disabledVehicles: List<Vehicle>)

    /**
     * Progress is one-shot here, unlike most screens in this package, so a recreated view does not
     * get the spinner state back.
     */
    @OneExecution
    fun showProgress()

    @OneExecution
    fun hideProgress()

    @AddToEndSingle
    fun showContinueButton()

    @AddToEndSingle
    fun showNewVehicleContainer()

    @AddToEndSingle
    fun hideNewVehicleContainer()

    /**
     * This setter and setContinueForConfirmClickListener each keep their latest call. Replay goes
     * in call order, so whichever was called last ends up as the active listener.
     */
    @AddToEndSingle
    fun setContinueForNewVehicleClickListener()

    @AddToEndSingle
    fun setContinueForConfirmClickListener()

    @OneExecution
    fun navigateToContactInfoScreen()

    @OneExecution
    fun navigateToAddVehicleScreen()

    /**
     * One-shot, so a vehicle added while no view is attached is delivered once and is not re-added
     * on later reattaches.
     */
    @OneExecution
    fun addNewVehicle(vehicle: Vehicle)

    @AddToEndSingle
    fun hideVehiclesList()

    @AddToEndSingle
    fun showVehicleDescription()

    @AddToEndSingle
    fun hideVehicleDescription()

    @AddToEndSingle
    fun setRateName(rateName: String)

    /**
     * Null is accepted and is kept for replay like any other value.
     */
    @AddToEndSingle
    fun setState(state: State?)

    @AddToEndSingle
    fun showAddress(itemName: String)

    @OneExecution
    fun navigateToBack()

    @OneExecution
    fun hideKeyboard()

    @OneExecution
    fun navigateReceiptScreen(purchaseId: Long)

    @AddToEndSingle
    fun setVehicleParams(vehicleParams: VehicleParams)

    @OneExecution
    fun navigateToStateSelection()

    @OneExecution
    fun showChooseVehicleError()


}
