/*
 * Loads the ticket history of the account behind the me field, and single tickets by id, through
 * Apollo GraphQL queries, turning each ticket fragment into a Ticket with TicketMapper. The list
 * and by-id calls each run one query, reduce the stream to a Single and finish with
 * singleIoToMainThread; the paged variant instead passes the client and mapper to
 * TicketPagingSource.
 */
package app.parking.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.apollographql.apollo.ApolloClient
import app.extensions.singleIoToMainThread
import app.extensions.unwrapGraphqlData
import io.brasazo.premiumparking.api.mapper.api.TicketMapper
import io.brasazo.premiumparking.api.models.Ticket
import io.reactivex.rxjava3.core.Single
import paging.TicketPagingSource
import app.tickets.AndroidGetTicketV1Query
import app.tickets.GetTicketsHistoryQuery
import com.apollographql.apollo.rx3.rx as toObservable

class GraphqlTicketRepository(
    private val graphqlApi: ApolloClient,
    private val ticketMapper: TicketMapper
) : TicketRepository {

    /**
     * When me or its tickets list is null, the result is an empty list rather than an error.
     */
    override fun getTickets(): Single<List<Ticket>> =
        graphqlApi.query(GetTicketsHistoryQuery())
            .toObservable()
            .singleOrError()
            .unwrapGraphqlData()
            .map { it.me?.tickets?.map { ticketMapper.mapTicketFragment(it.fragments.ticketGqlFragment) } ?: emptyList() }
            .singleIoToMainThread()

    override fun getTicketsPager(): Pager<Int, Ticket> {
        // Paging calls this factory lambda each time it needs a source, so a fresh
        // TicketPagingSource is built after every invalidation; pages hold 5 tickets each.
        return Pager(PagingConfig(pageSize = 5)) {
            TicketPagingSource(graphqlApi,ticketMapper)
        }
    }

    /**
     * A null me or null ticket fails the Single with NoSuchElementException naming the id, for
     * example "no ticket 42".
     */
    override fun getTicketById(ticketId: Int): Single<Ticket> =
        graphqlApi.query(AndroidGetTicketV1Query(ticketId))
            .toObservable()
            .singleOrError()
            .unwrapGraphqlData()
            .map { it.me?.ticket?.let { ticket -> ticketMapper.mapTicketFragment(ticket.fragments.ticketGqlFragment) } ?: throw NoSuchElementException("no ticket $ticketId") }
            .singleIoToMainThread()
}
