/*
 * Declares ticket loading three ways: as one list, through a Paging Pager keyed by Int, and by id.
 */
package app.parking.data

import androidx.paging.Pager
import io.brasazo.premiumparking.api.models.Ticket
import io.reactivex.rxjava3.core.Single

public interface TicketRepository {
    public fun getTickets(): Single<List<Ticket>>

    public fun getTicketsPager(): Pager<Int, Ticket>

    public fun getTicketById(ticketId: Int): Single<Ticket>
}
