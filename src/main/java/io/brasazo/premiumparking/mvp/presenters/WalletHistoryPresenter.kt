/*
 * Shows a paged list of wallet payments. On first attach it tells the view to start its stream and
 * logs an analytics event. The view pulls the flow through getTransactions, and paging load errors
 * are sorted into network, parsed or unhandled messages.
 */
package io.brasazo.premiumparking.mvp.presenters

import analytics.AnalyticsTracker
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.parking.WalletPaymentsPager
import app.parking.view.ErrorView
import io.brasazo.premiumparking.api.models.WalletPayment
import io.brasazo.premiumparking.mvp.common.ErrorConsumer
import io.brasazo.premiumparking.mvp.presenters.base.CoroutinePresenter
import kotlinx.coroutines.flow.Flow
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class WalletHistoryPresenter(private val model: WalletPaymentsPager) : CoroutinePresenter<ErrorView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        initTransactionsStream()
        trackOpenTransactions()
    }

    private fun initTransactionsStream() {
        viewState.initWalletTransactionsStream()
    }

    /**
     * Each call wraps a new result of getWalletPayments in its own cache. The cached pages
     * therefore survive re-collection only if the caller keeps the returned flow.
     */
    fun getTransactions(): Flow<PagingData<WalletPayment.Wrapper>> {
        return model.getWalletPayments().cachedIn(presenterScope)
    }

    /**
     * ErrorConsumer picks exactly one of the three callbacks for the error, and each one maps to
     * its own view message.
     */
    fun handleLoadError(error: LoadState.Error) {
        object : ErrorConsumer() {

            override fun handleNetworkError() {
                viewState.showNetworkError()
            }

            override fun handleParsedError(parsedError: String) {
                viewState.showParsedError(parsedError)
            }

            override fun handleUnhandledError() {
                viewState.showUnhandledError()
            }
        }.accept(error.error)
    }

    private fun trackOpenTransactions() {
        AnalyticsTracker.trackEventWithProfileId("OPEN_WALLET_TRANSACTION")
    }
}
