/*
 * Session checkout contract: theme, vehicle, total, discount, ad, promo code and floor state
 * replay as the latest call per method, while loading dialogs, navigation, dialogs and floor
 * errors are one-shot. setVehicle and setUnknownVehicle are separate methods, so both can replay
 * in the order last called.
 */
package app.parking.view

import io.brasazo.premiumparking.api.models.ColorTheme
import io.brasazo.premiumparking.api.room.entity.Vehicle

import java.util.ArrayList

import app.dto.Session

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SessionCheckoutView : BaseErrorView {

    @AddToEndSingle
    fun applyColorTheme(promo: String, colorTheme: ColorTheme)

    @AddToEndSingle
    fun hideAdMessage()

    @AddToEndSingle
    fun hideApplyPromoCode()

    @OneExecution
    fun hideDialogLoading()

    @AddToEndSingle
    fun hideDiscount()

    @AddToEndSingle
    fun hideEditVehicleButton()

    @AddToEndSingle
    fun hideFloorReminderButton()

    /**
     * Init loading show and hide are both one-shot, so a recreated view receives neither until one
     * is sent again.
     */
    @OneExecution
    fun hideInitLoading()

    @OneExecution
    fun navigateToAddNewSessionVehicleScreen()

    @OneExecution
    fun navigateToChooseSessionVehicleScreen(vehicles: ArrayList<Vehicle>)

    @OneExecution
    fun navigateToDirection(lat: Double, lng: Double)

    @OneExecution
    fun navigateToHistoryScreen()

    /**
     * Session and vehicle are non-null here, unlike PaymentSummaryView's session confirmation
     * navigation.
     */
    @OneExecution
    fun navigateToPurchaseDetailsScreen(session: Session, vehicle: Vehicle)

    @OneExecution
    fun openApplyPromoCodeDialog()

    @OneExecution
    fun openConfirmStopDialog(amount: Double)

    @OneExecution
    fun openFloorReminderDialog(floors: List<String>, index: Int)

    @OneExecution
    fun openViewReceiptDialog()

    @AddToEndSingle
    fun setTotal(total: String)

    @AddToEndSingle
    fun setUnknownVehicle()

    @AddToEndSingle
    fun setVehicle(vehicle: Vehicle)

    @AddToEndSingle
    fun showAdMessage(adMessage: String)

    @AddToEndSingle
    fun showApplyPromoCode()

    @OneExecution
    fun showDialogLoading()

    @AddToEndSingle
    fun showDiscount(discount: String)

    @AddToEndSingle
    fun showEditVehicleButton()

    @OneExecution
    fun showFloorError()

    @AddToEndSingle
    fun showFloorReminderButton()

    @OneExecution
    fun showInitLoading()

    @AddToEndSingle
    fun showSelectedFloor(floor: String)

    /**
     * Unlike ParkingSessionView, timer updates here replay the latest progress, total and original
     * triple to a reattached view.
     */
    @AddToEndSingle
    fun updateTimerValue(progress: Long, total: Long, original: Long)

}
