/*
 * Exposes wallet payment history as a paged Flow, loading fifteen items per page from the API
 * through WalletHistoryFlowPagingSource.
 */
package app.parking

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.parking.api.ParkingApi
import io.brasazo.premiumparking.api.models.WalletPayment
import kotlinx.coroutines.flow.Flow
import paging.WalletHistoryFlowPagingSource

class WalletPaymentsPager(private val api: ParkingApi) {

    fun getWalletPayments(): Flow<PagingData<WalletPayment.Wrapper>> {
        // The factory creates a new paging source each time the Pager asks for one, which Paging
        // requires after an invalidation.
        return Pager(PagingConfig(pageSize = 15)) {
            WalletHistoryFlowPagingSource(api)
        }.flow
    }
}
