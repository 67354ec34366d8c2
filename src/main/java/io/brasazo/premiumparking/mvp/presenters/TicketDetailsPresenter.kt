/*
 * Loads one ticket by ticketId when the view first attaches and fills the purchase view with its
 * title, amount, redemption instructions and banner. The groupTicket flag chooses which purchase
 * controls appear.
 */
package io.brasazo.premiumparking.mvp.presenters

import app.parking.data.TicketRepository
import app.parking.view.TicketPurchaseView
import io.brasazo.premiumparking.api.models.Ticket
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import io.reactivex.rxjava3.kotlin.subscribeBy
import moxy.InjectViewState

@InjectViewState
class TicketDetailsPresenter(
        private val ticketId: Int,
        private val groupTicket: Boolean,
        private val ticketRepository: TicketRepository
) : RxBasePresenter<TicketPurchaseView>() {

    private fun loadTicket() {
        // Progress is hidden after both success and error; on error no ticket fields are drawn.
        addDisposable(compositeDisposable, ticketRepository.getTicketById(ticketId)
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .subscribeBy(
                        onError = ::handleError,
                        onSuccess = { ticket: Ticket ->
                            with(viewState) {
                                showTitle(ticket.productName)
                                showAmount(ticket.totalAmount)
                                showDescription(ticket.productRedemptionInstructions)
                                showBanner(ticket.bannerUrl)
                                showGroupTicketDetails()
                                // Group details are shown in both cases; a group ticket gets the
                                // purchase button with the info hidden, any other ticket gets its
                                // purchase info with the button hidden.
                                if (groupTicket) {
                                    hidePurchaseInfo()
                                    showPurchaseBtn()
                                } else {
                                    hidePurchaseBtn()
                                    showPurchaseInfo(ticket)
                                }
                            }
                        }
                )
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadTicket()
    }
}
