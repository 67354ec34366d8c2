/*
 * Shows a paged list of tickets inside a parent fragment and takes over the parent's toolbar while
 * it is visible. initTicketsStream feeds TicketsPresenter's paging flow into PagedTicketAdapter.
 * TicketsLoadStateListener turns the adapter's load states into shimmer and list visibility and
 * hands errors to the presenter. Tapping a ticket goes to the presenter, and setSelectedTab opens
 * the details screen. Back navigation exits through the parent's router and restores the parent's
 * toolbar.
 */
package app.fragments

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.adapters.PagedTicketAdapter
import app.base.BaseFragment
import app.extensions.showErrorSnackbar
import app.extensions.showErrorSnackbarRes
import app.mvp.PresenterDelegate
import app.parking.view.ToolbarView2
import app.ui2.EnabledProvider
import app.ui2.RouterHolder as RouterProvider
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.TicketDetailsActivity
import io.brasazo.premiumparking.databinding.FragmentTicketsBinding
import io.brasazo.premiumparking.mvp.presenters.TicketsPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.kodein.di.instance
import ui.decor.VerticalSpacingDecoration

class TicketsFragment : BaseFragment(R.layout.fragment_tickets), ToolbarView2, EnabledProvider {

    private val presenterDelegate = PresenterDelegate(
        mvpDelegate,
        TicketsPresenter::class.java.name,
        instance<TicketsPresenter>()
    )

    internal val presenter: TicketsPresenter by presenterDelegate
    private val binding: FragmentTicketsBinding by viewBinding(FragmentTicketsBinding::class.java, CreateMethod.BIND)

    private var toolbar: Toolbar? = null
    private var adapter: PagedTicketAdapter? = null
    private var loadJob: Job? = null

    /**
     * The adapter reports each tapped ticket's id to the presenter. The load state listener
     * receives this fragment's binding so it can toggle views and reach the presenter.
     */
    private fun setupTicketsList() {
        adapter = PagedTicketAdapter(Glide.with(this)) { item ->
            presenter.selectTab(item.id)
        }
        adapter?.addLoadStateListener(TicketsLoadStateListener(binding, this))

        binding.rvTickets.addItemDecoration(VerticalSpacingDecoration(requireContext()))
        binding.rvTickets.adapter = adapter
    }

    /**
     * Calls isEnabled only for its side effects; the returned true is discarded.
     */
    private fun onToolbarNavigationClick(view: View) {
        isEnabled()
    }

    companion object {
        fun newInstance(): TicketsFragment = TicketsFragment()

        /**
         * Lets TicketsLoadStateListener reach the presenter without holding a reference to it.
         */
        fun presenterOf(fragment: TicketsFragment): TicketsPresenter = fragment.presenter
    }

    override fun setSelectedTab(position: Int) {
        TicketDetailsActivity.openTicketDetailsFromFragment(this, position)
    }

    /**
     * Cancels the collecting job so no more paging data is submitted after destruction.
     */
    override fun onDestroy() {
        loadJob?.cancel()
        loadJob = null
        super.onDestroy()
    }

    /**
     * Requires the parent fragment to implement RouterHolder, or the cast throws. After exiting
     * the router, it resets the toolbar captured in initToolbar; this step is skipped if no
     * toolbar was found.
     */
    override fun isEnabled(): Boolean {
        val router = (parentFragment as RouterProvider).router
        router.exit()
        // Restore the parent's toolbar to its default state
        toolbar?.apply {
            setNavigationIcon(R.drawable.ic_logo_vector)
            setNavigationOnClickListener(null)
        }
        return true
    }

    override fun initTicketsStream() {
        // Cancelling any earlier collector means only one flow feeds the adapter at a time.
        // collectLatest drops an unfinished submitData when newer paging data arrives, and a null
        // tickets flow collects nothing.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch(Dispatchers.Main) {
            presenter.tickets?.collectLatest { adapter?.submitData(it) }
        }
    }

    override fun initToolbar() {
        // The toolbar lives in the parent's view. If the parent has no view or no toolbar, toolbar
        // stays null and no title or back handler is set.
        toolbar = parentFragment?.view?.findViewById<Toolbar>(R.id.toolbar)?.apply {
            title = resources.getString(R.string.menu_tickets)
            setNavigationIcon(R.drawable.ic_back_arrow)
            setNavigationOnClickListener {
                onToolbarNavigationClick(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        setupTicketsList()
    }

    /**
     * Each error callback shows a snackbar on the root view: fixed messages for network and
     * unhandled errors, and the given text for parsed errors.
     */
    override fun showNetworkError() {
        binding.root.showErrorSnackbarRes(R.string.no_internet_connection)
    }

    override fun showParsedError(parsedError: String) {
        binding.root.showErrorSnackbar(parsedError)
    }

    override fun showUnhandledError() {
        binding.root.showErrorSnackbarRes(R.string.something_wrong)
    }
}
