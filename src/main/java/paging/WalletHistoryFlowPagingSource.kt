/*
 * Pages through wallet payments starting at page 1 and turns each page into a flat list in which a
 * date header comes before the first payment of every new month. The last month seen is kept in a
 * field that outlives a single load, so a month that continues across a page boundary gets no
 * second header. Loading page 1 clears that field so a fresh list starts with a header.
 */
package paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import app.parking.api.ParkingApi

import io.brasazo.premiumparking.api.models.WalletPayment

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Paging source for wallet history, transforms wallet data to a list
 * containing a date section item whenever the month changes
 *
 * @property api executes request
 */
class WalletHistoryFlowPagingSource(private val api: ParkingApi) :
    PagingSource<Int, WalletPayment.Wrapper>() {

    /**
     * Holds the month value from Calendar.MONTH, which runs from 0 to 11. Because -1 never equals
     * a month, the first payment after a reset always gets a header.
     */
    private var currentMonth = -1

    private fun resetMonth() {
        currentMonth = -1
    }

    private fun groupByMonth(payments: List<WalletPayment>): ArrayList<WalletPayment.Wrapper> {
        val items = arrayListOf<WalletPayment.Wrapper>()
        if (payments.isEmpty()) return items
        // Payments dated March, March and February give: header, payment, payment, header,
        // payment. If the next page begins with February, it starts straight with a payment item.
        payments.forEach { payment ->
            val month = payment.createdAt.monthOf
            if (month != currentMonth) {
                currentMonth = month
                items.add(WalletPayment.Wrapper.DateItem(payment.createdAt))
            }
            items.add(WalletPayment.Wrapper.PaymentItem(payment))
        }
        return items
    }

    private fun createPage(
        list: List<WalletPayment.Wrapper>,
        currentPage: Int,
    ): LoadResult<Int, WalletPayment.Wrapper> {
        return LoadResult.Page(
            list,
            null,
            if (list.isEmpty()) null else currentPage + 1
        )
    }

    override fun getRefreshKey(state: PagingState<Int, WalletPayment.Wrapper>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WalletPayment.Wrapper> {
        val currentPage = params.key ?: 1
        // Resets before fetching so that a reload from the start does not inherit the month from
        // the last page loaded earlier.
        if (currentPage == 1) resetMonth()
        return try {
            // The returned list may be empty, which gives an empty page with a null next key and
            // ends paging.
            val result = api.fetchWalletPayments(currentPage).payments
            val items = groupByMonth(result)
            val page = createPage(items, currentPage)
            page
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Compares only the month field in the default time zone; the year is not part of the value.
     */
    private val Date.monthOf: Int
        get() {
            val calendar = Calendar.getInstance()
            calendar.time = this
            return calendar.get(Calendar.MONTH)
        }
}
