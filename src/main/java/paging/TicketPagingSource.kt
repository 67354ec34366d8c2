/*
 * Pages through the tickets of the signed-in user five at a time, using zero-based page numbers as
 * keys. Each load queries the page number, the page size and the derived offset, then maps every
 * returned ticket. Pages link only forward, and an empty or missing result ends the list.
 */
package paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await

import app.tickets.AndroidGetTicketsV1Query

import io.brasazo.premiumparking.api.mapper.api.TicketMapper
import io.brasazo.premiumparking.api.models.Ticket

/**
 * Paging source for tickets from the user account
 *
 * @property api for executing requests
 * @property mapper maps graphql responses to accessible objects
 */
class TicketPagingSource(private val api: ApolloClient, private val mapper: TicketMapper) : PagingSource<Int, Ticket>() {

    /**
     * The query gets the page number as well as the offset. Page 0 gives offset 0, and page 2
     * gives offset 10.
     */
    private suspend fun fetchTickets(currentPage: Int): List<Ticket>? {
        val response = api.query(
            AndroidGetTicketsV1Query(
                Input.optional(currentPage),
                Input.optional(pageSize),
                Input.optional(currentPage * pageSize)
            )
        ).await()

        // Yields null when data, the user or the ticket list is absent; load turns that into an
        // empty, final page.
        return response.data?.me?.tickets?.map {
            mapper.mapTicketFragment(it.fragments.ticketGqlFragment)
        }
    }

    /**
     * The next key is the page number plus one unless the list is empty, which stops paging.
     */
    private fun createPage(list: List<Ticket>, currentPage: Int): LoadResult<Int, Ticket> {
        return LoadResult.Page(
            list,
            null,
            if (list.isEmpty()) null else currentPage + 1
        )
    }

    /**
     * prevKey is always null here, so the key comes from nextKey minus one, or is null when the
     * anchor page was the empty last one.
     */
    override fun getRefreshKey(state: PagingState<Int, Ticket>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Ticket> {
        val currentPage = params.key ?: 0

        return try {
            val items = fetchTickets(currentPage)
            val page = createPage(items ?: arrayListOf(), currentPage)
            page
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    companion object {
        private const val pageSize = 5
    }
}
