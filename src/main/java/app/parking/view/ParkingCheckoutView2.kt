/*
 * Parking checkout and session screen contract. State commands use AddToEndSingle: each method
 * keeps only its latest call in the view state, and the queue is replayed in order when a view
 * reattaches, so a recreated screen shows the same titles, buttons, vehicle and timer. Navigation,
 * dialogs, messages and result callbacks use OneExecution and are delivered once.
 */
package app.parking.view

import androidx.annotation.StringRes

import io.brasazo.premiumparking.api.models.ParkingLocationInfo
import io.brasazo.premiumparking.api.models.PurchaseDetails
import io.brasazo.premiumparking.api.models.dto.ParkingZenriRia
import io.brasazo.premiumparking.api.room.entity.Vehicle

import java.util.ArrayList

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface ParkingCheckoutView2 : BaseErrorView {

    /**
     * Show and hide are separate commands, so both stay queued: show(A), hide, show(B) leaves hide
     * then show(B), and replay ends with B visible.
     */
    @AddToEndSingle
    fun showPurchaseDetails(purchaseDetails: List<PurchaseDetails>)

    @AddToEndSingle
    fun hidePurchaseDetails()

    @OneExecution
    fun navigateToCheckoutScreen(zenriRia: ParkingZenriRia)

    @AddToEndSingle
    fun setScreenTitle(title: String)

    @AddToEndSingle
    fun setParkingCancelled(isCancelled: Boolean)

    @AddToEndSingle
    fun setParkingExpired(isExpired: Boolean)

    @AddToEndSingle
    fun showCancelButton()

    @AddToEndSingle
    fun hideCancelButton()

    @AddToEndSingle
    fun setReceiptTime(beginReservationMillis: String, endReservationMillis: String)

    @AddToEndSingle
    fun setLocationInfo(locationInfo: ParkingLocationInfo)

    @AddToEndSingle
    fun showTimeRemainder()

    @AddToEndSingle
    fun hideTimeRemainder()

    @AddToEndSingle
    fun setOrderNumber(number: String)

    @AddToEndSingle
    fun setPaymentMethod(pmInfo: String)

    @AddToEndSingle
    fun hideFloorReminderButton()

    @AddToEndSingle
    fun showFloorReminderButton()

    @AddToEndSingle
    fun setVehicle(vehicle: Vehicle?)

    @AddToEndSingle
    fun showEditVehicleInfo(color: Int)

    @AddToEndSingle
    fun hideEditVehicleInfo()

    @OneExecution
    fun navigateToChooseReservationVehicleScreen(vehicles: ArrayList<Vehicle>)

    @OneExecution
    fun navigateToCancelReservationScreen(reservationId: Long)

    /**
     * One-shot, unlike the persisted loading dialog commands below, so a recreated view does not
     * get this loading state back.
     */
    @OneExecution
    fun hideLoading()

    @OneExecution
    fun showLoading()

    @OneExecution
    fun hideBuyAgainLoading()

    @OneExecution
    fun showBuyAgainLoading()

    @AddToEndSingle
    fun showLoadingDialog()

    @AddToEndSingle
    fun hideLoadingDialog()

    @OneExecution
    fun showMessage(@StringRes message: Int)

    @AddToEndSingle
    fun showBuyAgainButton()

    @AddToEndSingle
    fun hideBuyAgainButton()

    @AddToEndSingle
    fun showEditReservationVehicle()

    @AddToEndSingle
    fun hideEditReservationVehicle()

    @AddToEndSingle
    fun showEditSessionVehicle()

    @AddToEndSingle
    fun hideEditSessionVehicle()

    /**
     * Each tick replaces the previous one in the state, so calls for 00:00:03, 00:00:02 and
     * 00:00:01 leave just the last for replay.
     */
    @AddToEndSingle
    fun updateTimerValue(hours: Long, minutes: Long, seconds: Long)

    @OneExecution
    fun navigateToEndlessCheckoutScreen(zenriRia: ParkingZenriRia)

    @OneExecution
    fun navigateToExtendSessionScreen(offerId: Int, price: Long, timeMillis: Int?)

    @OneExecution
    fun parkingTimeChangeResult(resultCode: Int)

    @OneExecution
    fun navigateToCondoLocationScreen(zenriRia: ParkingZenriRia)

    @OneExecution
    fun showFloorError()

    @AddToEndSingle
    fun showSelectedFloor(floorLabel: String)

    @OneExecution
    fun showFloorReminderDialog(floors: List<String>, index: Int)

    /**
     * Completion signals run once, so a recreated view does not repeat the purchase or cancel
     * action.
     */
    @OneExecution
    fun completePurchaseAction()

    @OneExecution
    fun completeCancelAction()

    @OneExecution
    fun navigateToChooseSessionVehicleScreen(vehicles: ArrayList<Vehicle>)

    @OneExecution
    fun navigateToAddReservationVehicleScreen()

    @OneExecution
    fun navigateToAddNewSessionVehicleScreen()

    @OneExecution
    fun showEmailReceiptDialog(email: String?)

    /**
     * Persisted here, whereas PaymentMethodsView2 declares its promo-code button commands as
     * one-shot.
     */
    @AddToEndSingle
    fun showApplyPromoCodeButton()

    @AddToEndSingle
    fun hideApplyPromoCodeButton()

    @OneExecution
    fun showPromoCodePopup()
}
