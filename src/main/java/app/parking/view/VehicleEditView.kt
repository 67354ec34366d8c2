/*
 * Vehicle add and edit contract: form fields, titles, descriptions, subscription list, info icon
 * and progress replay as the latest call per method, while selection navigation and the delete and
 * replace dialogs are one-shot. setColor, setMake and setType each take a nullable parameter plus
 * an id.
 */
package app.parking.view

import io.brasazo.premiumparking.api.room.entity.State
import io.brasazo.premiumparking.api.room.entity.Subscription
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.api.room.entity.VehicleParams

import java.util.ArrayList

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface VehicleEditView : BaseErrorView {

    @AddToEndSingle
    fun disableLicensePlate()

    @AddToEndSingle
    fun fillFields(vehicle: Vehicle?)

    @AddToEndSingle
    fun hideInfoIcon()

    @AddToEndSingle
    fun hideProgress()

    @AddToEndSingle
    fun hideSubsList()

    /**
     * expiresAt is nullable, and only the latest value replays.
     */
    @AddToEndSingle
    fun initSubsList(expiresAt: Int?)

    @OneExecution
    fun navigateToColorSelection()

    @OneExecution
    fun navigateToMakeSelection()

    @OneExecution
    fun navigateToStateSelection()

    @OneExecution
    fun navigateToTypeSelection()

    /**
     * The vehicle list is passed as given to a one-shot dialog that is not reopened after
     * recreation.
     */
    @OneExecution
    fun openReplaceVehicleDialog(vehicles: ArrayList<Vehicle>)

    /**
     * setColor, setMake and setType each keep their own latest value, so all three replay
     * independently.
     */
    @AddToEndSingle
    fun setColor(color: VehicleParams?, id: Int)

    @AddToEndSingle
    fun setMake(make: VehicleParams?, id: Int)

    @AddToEndSingle
    fun setNewVehicleDescription()

    @AddToEndSingle
    fun setState(state: State?)

    @AddToEndSingle
    fun setType(type: VehicleParams?, id: Int)

    @AddToEndSingle
    fun setUpdateVehicleDescription()

    @AddToEndSingle
    fun setVehicleParams(vehicleParams: VehicleParams?)

    @AddToEndSingle
    fun setVehicleResponse(response: Int)

    @OneExecution
    fun showDeleteDialog()

    /**
     * showEditTitle and showNewTitle are separate methods, so both can replay in the order last
     * called, with the later one applied last.
     */
    @AddToEndSingle
    fun showEditTitle()

    @AddToEndSingle
    fun showInfoIcon()

    @AddToEndSingle
    fun showNewTitle()

    @AddToEndSingle
    fun showProgress()

    @AddToEndSingle
    fun showSubsList(subs: MutableList<Subscription>?)

}
