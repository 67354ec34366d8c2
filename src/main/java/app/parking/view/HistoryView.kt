/*
 * Moxy view for the history and tickets screen. Methods without an annotation inherit the
 * interface's OneExecution: navigation, dialogs and page updates are delivered once, waiting for a
 * view if none is attached. The show and hide pairs for tickets, history and empty states use
 * AddToEndSingle, so a reattached view gets the last call of each.
 */
package app.parking.view

import app.dto.Session
import io.brasazo.premiumparking.api.models.HistoryWrapper
import io.brasazo.premiumparking.api.models.Ticket
import io.brasazo.premiumparking.api.room.entity.Vehicle
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip

@OneExecution
interface HistoryView : MvpView {

    @AddToEndSingle
    fun showTickets(tickets: List<Ticket>)

    @AddToEndSingle
    fun hideTickets()

    @AddToEndSingle
    fun showEmptyHistory()

    @AddToEndSingle
    fun hideEmptyHistory()

    @AddToEndSingle
    fun hideEmptyMessage()

    @AddToEndSingle
    fun showHistory(history: List<HistoryWrapper>)

    @AddToEndSingle
    fun hideHistory()

    /**
     * With Skip, a call made while no view is attached is dropped and never replayed; the same
     * holds for the other Skip commands here.
     */
    @Skip
    fun showNetworkError()

    fun hideRefresh()

    fun showNoTickets()

    fun showRefresh()

    @Skip
    fun showErrorDialog(action: () -> Unit)

    fun showTicketNumber(ticketNumber: Int)

    fun showPageIndex(pageIndex: Int)

    fun showPageCount(pageCount: Int)

    fun showExtendOptions(sessionId: Int, locationId: Long, ticketId: Int?)

    fun navigateToAddNewVehicleScreen()

    fun showPage(pageNumber: Int)

    fun showProgressDialog()

    fun hideProgressDialog()

    fun showRetryPrompt()

    fun showNoVehicles()

    fun showVehicleOptions(vehicleList: ArrayList<Vehicle>?, marketId: Long)

    fun navigateToPurchaseDetailsScreen(session: Session, vehicle: Vehicle)

    fun navigateToChooseSessionVehicleScreen(vehicleList: ArrayList<Vehicle>)

    fun openConfirmStopDialog(amount: Double)

    fun openViewReceiptDialog()

    @Skip
    fun showPurchaseFailure()

    fun navigateToAddReservationVehicleScreen()

    fun navigateToChooseReservationVehicleScreen(vehicleList: ArrayList<Vehicle>)

    @Skip
    fun showConfirmDialog(message: String, action: () -> Unit)

    /**
     * Its explicit OneExecution matches the interface default.
     */
    @OneExecution
    fun hidePageLoading()
}
