/*
 * Purchase view whose commands run once by default; showAmount uses AddToEnd, so each amount shown
 * is queued and replayed in order to a reattached view.
 */
package app.parking.view

import app.dto.Session
import io.brasazo.premiumparking.api.room.entity.Vehicle
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface PurchaseView : ParkingSessionView {

    fun showMessageRes(messageRes: Int)

    fun navigateToPurchaseDetailsScreen(session: Session, vehicle: Vehicle)

    @AddToEnd
    fun showAmount(amount: Double)

    fun openConfirmStopDialog(amount: Double)

    fun openViewReceiptDialog()
}
