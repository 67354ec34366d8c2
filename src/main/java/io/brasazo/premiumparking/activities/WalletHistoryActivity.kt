/*
 * Shows a wallet's transaction history as a paged list, with an empty-state text, a load-state
 * footer and snackbars for load errors. The presenter supplies a flow of PagingData, and the
 * activity collects it into a WalletHistoryAdapter. The adapter's load-state listener passes the
 * first load error to the presenter. The ErrorView callbacks then show an indefinite snackbar
 * whose retry action asks the adapter to reload the failed page.
 */
package io.brasazo.premiumparking.activities

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.adapters.LoadStateFooterAdapter
import app.adapters.WalletHistoryAdapter
import app.dialogs.DialogHelper
import app.extensions.styleSnackbar
import app.mvp.provideMoxyPresenter
import app.parking.view.ErrorView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.BaseMvpAppCompatActivityWithBackIcon
import io.brasazo.premiumparking.databinding.ActivityWalletHistoryBinding
import io.brasazo.premiumparking.mvp.presenters.WalletHistoryPresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WalletHistoryActivity :
    BaseMvpAppCompatActivityWithBackIcon(),
    ErrorView {

    private val presenter by provideMoxyPresenter<WalletHistoryPresenter>()

    /**
     * CreateMethod.BIND binds the view that is already set as content, so binding must not be read
     * before setContentView in onCreate.
     */
    private val binding by viewBinding<ActivityWalletHistoryBinding>(CreateMethod.BIND)

    /**
     * Kept so a repeated stream init cancels the earlier collection and only one collector feeds
     * the adapter.
     */
    private var walletsJob: Job? = null

    private var adapter: WalletHistoryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_history)
        initAdapter()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the slide-back animation after the default back handling finishes the activity.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    override fun initWalletTransactionsStream() {
        // Cancel previous job if exists
        walletsJob?.cancel()
        // lifecycleScope cancels the collection when the activity is destroyed.
        walletsJob = lifecycleScope.launch {
            presenter.getTransactions()
                .collectLatest {
                    adapter?.submitData(it)
                }
        }
    }

    private fun initAdapter() {
        WalletHistoryAdapter().also { adapter = it }.apply {
            // For example, if a refresh ends with zero items and no append is pending, the empty
            // text shows; while either one is loading, it stays hidden.
            addLoadStateListener { loadState ->
                binding.emptyListText.isVisible =
                    loadState.refresh is LoadState.NotLoading &&
                        loadState.append is LoadState.NotLoading && adapter?.itemCount == 0

                // First error among source and mediator refresh/append/prepend states
                val state = listOf(
                    loadState.source.refresh,
                    loadState.source.append,
                    loadState.source.prepend,
                    loadState.refresh,
                    loadState.append,
                    loadState.prepend
                ).filterIsInstance<LoadState.Error>().firstOrNull()

                // Only the first refresh, append or prepend error goes to the presenter.
                state?.let {
                    presenter.handleLoadError(it)
                }
            }
        }

        // The RecyclerView gets the combined adapter with the footer appended, not the paging
        // adapter itself.
        binding.transactionsList.adapter =
            adapter?.withLoadStateFooter(LoadStateFooterAdapter())
    }

    override fun showParsedError(parsedError: String) {
        val snackbar = Snackbar.make(
            binding.coordinatorLayout,
            parsedError,
            Snackbar.LENGTH_INDEFINITE
        )
            .setAction(R.string.retry_connection) {
                // Retries only the failed load; the snackbar stays until it is dismissed.
                adapter?.retry()
            }

        snackbar.styleSnackbar().show()
    }

    override fun showNetworkError() {
        val snackbar = Snackbar.make(
            binding.coordinatorLayout,
            R.string.you_are_offline_try_again,
            Snackbar.LENGTH_INDEFINITE
        )
            .setAction(R.string.retry_connection) {
                adapter?.retry()
            }

        snackbar.styleSnackbar().show()
    }

    override fun showUnhandledError() {
        val snackbar = Snackbar.make(
            binding.coordinatorLayout,
            R.string.something_wrong,
            Snackbar.LENGTH_INDEFINITE
        )
            .setAction(R.string.retry_connection) {
                adapter?.retry()
            }

        snackbar.styleSnackbar().show()
    }

    fun showProgress() {
        // Shows a loading dialog.
        DialogHelper.showProgressDialog(this, supportFragmentManager, R.string.loading_dots)
    }

    fun hideProgress() {
        DialogHelper.hideProgressDialog(this)
    }
}
