/*
 * Parking session screen contract where every call is one-shot, so vehicle, location, rate and
 * timer state do not survive recreation.
 */
package app.parking.view

import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.api.room.entity.Vehicle

import java.util.ArrayList

import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface ParkingSessionView : BaseErrorView {

    fun showVehicles(vehicles: ArrayList<Vehicle>)

    fun openVehicleList()

    fun showSessionLoading()

    fun hideSessionLoading()

    fun showSessionEnd()

    fun hideSessionEnd()

    fun refreshSession()

    fun hideEditVehicleButton()

    fun navigateToAddNewVehicleScreen()

    fun setLocationAddress(address: String?)

    fun setLocationName(name: String?)

    fun setRateName(name: String?)

    fun setVehicle(vehicle: Vehicle)

    fun showEditVehicleButton()

    /**
     * Timer updates reach one view once, so a recreated view shows no timer value until the next
     * update arrives.
     */
    fun updateTimerValue(progress: Long, diff: Long, orig: Long)

    /**
     * The nested callback interfaces are not MvpView types, so the outer strategy does not apply
     * to them.
     */
    interface SessionActions {
        fun onCancel()
        fun onConfirm()
        fun onRetry()
        fun onDismiss()
    }

    interface SessionHandler {
        fun onSelected()
    }

    interface TimeHandler {
        fun onTimeChanged(time: ParkingTime?)
    }
}
