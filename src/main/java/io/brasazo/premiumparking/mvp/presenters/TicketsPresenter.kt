/*
 * Builds a paged stream of tickets and hands it to a toolbar view. On first attach the toolbar is
 * set up, the pager flow is cached and stored in tickets, and only then is the view told to start
 * its stream, so tickets is set by the time the view reads it.
 */
package io.brasazo.premiumparking.mvp.presenters

import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.parking.data.TicketRepository
import app.parking.view.ToolbarView2
import io.brasazo.premiumparking.api.models.Ticket
import io.brasazo.premiumparking.mvp.presenters.base.RxBasePresenter
import kotlinx.coroutines.flow.Flow
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class TicketsPresenter(
    private val ticketRepository: TicketRepository
) : RxBasePresenter<ToolbarView2>() {

    var tickets: Flow<PagingData<Ticket>>? = null
        private set

    fun handleLoadError(error: LoadState.Error) {
        handleError(error.error)
    }

    fun selectTab(tabPosition: Int) {
        viewState.setSelectedTab(tabPosition)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.initToolbar()

        // cachedIn(presenterScope) keeps loaded pages for as long as the presenter lives, so a
        // view that collects again after being recreated does not reload from the first page.
        tickets = ticketRepository.getTicketsPager().flow.cachedIn(presenterScope)

        viewState.initTicketsStream()
    }
}
