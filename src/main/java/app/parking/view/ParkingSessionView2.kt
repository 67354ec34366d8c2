/*
 * Contract for a parking session screen. It extends MvpView directly and shows expiry, purchase
 * details, payment, vehicle, location, order, floor reminder and an advertising message. Display
 * state keeps its latest call and is replayed. Closing, navigation, popups, errors and the ad
 * shadow run once.
 */
package app.parking.view

import io.brasazo.premiumparking.api.models.PurchaseDetails
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.api.room.entity.Vehicle
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface ParkingSessionView2 : MvpView {

    @AddToEndSingle
    fun setExpireTime(time: String)

    @AddToEndSingle
    fun setPurchaseDetails(purchaseDetails: MutableList<PurchaseDetails>)

    @AddToEndSingle
    fun setPayment(payment: String)

    @AddToEndSingle
    fun setLicensePlate(vehicle: Vehicle)

    @AddToEndSingle
    fun setVehicleMake(vehicleDescription: String)

    @AddToEndSingle
    fun setVehicleColorAndType(vehicleColorAndType: String, vehicleTypeMain: String)

    /**
     * The location is nullable and the stored value is replayed as passed.
     */
    @AddToEndSingle
    fun changeOccupancyState(locationInfo: Location?)

    @AddToEndSingle
    fun setLocationAddress(address: String?)

    @AddToEndSingle
    fun setLocationName(locationName: String?)

    @AddToEndSingle
    fun setOrderNumber(orderNumber: String)

    @OneExecution
    fun closeScreen()

    @AddToEndSingle
    fun disableAllButtons()

    @AddToEndSingle
    fun showEndlessInfo()

    @OneExecution
    fun navigateToCreateVehicle()

    @AddToEndSingle
    fun hideFloorReminderButton()

    /**
     * selectedFloorIndex marks the current entry in parkingFloors. The popup is one-shot, so it is
     * not reopened on reattach.
     */
    @OneExecution
    fun showFloorReminderPopup(parkingFloors: MutableList<String>, selectedFloorIndex: Int)

    @AddToEndSingle
    fun showSelectedFloor(title: String)

    @AddToEndSingle
    fun hideSessionInfo()

    @AddToEndSingle
    fun showSessionInfo()

    @AddToEndSingle
    fun hideEndlessInfo()

    @AddToEndSingle
    fun hideAdvertisingMessage()

    /**
     * The message and its url are replayed, but the shadow calls below are one-shot, so a
     * recreated view gets the message without a shadow update.
     */
    @AddToEndSingle
    fun showAdvertisingMessage(url: String)

    @OneExecution
    fun showAdShadow()

    @OneExecution
    fun hideAdShadow()

    @OneExecution
    fun showVehicleUpdateError()

    /**
     * The vehicle list travels with the one-shot navigation and is not stored afterwards.
     */
    @OneExecution
    fun navigateToChangeVehicle(
        vehicles: ArrayList<Vehicle>,
    )

    @OneExecution
    fun showFloorError()

    @AddToEndSingle
    fun showFloorReminderButton()

    @AddToEndSingle
    fun showEditVehicleButton()

    @AddToEndSingle
    fun hideEditVehicleButton()

    @AddToEndSingle
    fun hidePayment()
}
