/*
 * Shows a parking history screen as a passive view driven by HistoryPresenter. Ticket rows and
 * parking-time rows share one RecyclerView through a ConcatAdapter, and item taps, scrolling,
 * pull-to-refresh, the find-parking button and retry are all forwarded to the presenter. The
 * presenter calls back through the HistoryView methods to switch shimmer, empty and offline
 * layouts, show snackbars and dialogs, and open other screens. Screens opened for a result pass
 * numeric request codes, and onActivityResult maps those codes back to presenter calls, so the
 * code a navigation method passes must match a branch there. The adapters and listeners exist only
 * after onViewCreated has run.
 */
package account

import app.adapters.HistoryAdapter
import app.mvp.provideMoxyPresenter
import app.adapters.TicketHistoryAdapter
import analytics.AnalyticsTracker
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.annotation.StringRes
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import app.dialogs.ConfirmStopDialog
import app.dialogs.DialogHelper
import app.dialogs.ViewReceiptDialog
import app.dto.Session
import app.extensions.hideView
import app.extensions.showShimmerAndStart
import app.extensions.showView
import app.extensions.stopShimmerAndShowContent
import app.extensions.styleSnackbar
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.AddVehicleActivity
import io.brasazo.premiumparking.activities.ChangeVehicleActivity
import io.brasazo.premiumparking.activities.ChooseEditVehicleActivity
import io.brasazo.premiumparking.activities.LocationActivity
import io.brasazo.premiumparking.activities.ParkingStopwatchActivity
import io.brasazo.premiumparking.activities.ReceiptActivity
import io.brasazo.premiumparking.activities.SessionPayConfActivity
import io.brasazo.premiumparking.activities.SubscriptionActivity
import io.brasazo.premiumparking.activities.TicketDetailsActivity
import io.brasazo.premiumparking.api.models.HistoryWrapper
import io.brasazo.premiumparking.api.models.Ticket
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.databinding.FragmentHistoryBinding
import io.brasazo.premiumparking.mvp.presenters.HistoryPresenter
import app.ui.NoConnectionSnackbar
import app.parking.view.HistoryView

class HistoryFragment : BaseFragment(R.layout.fragment_history), HistoryView {

    // Presenter instance is provided through dependency injection
    val presenter by provideMoxyPresenter<HistoryPresenter>()

    /**
     * Binds to the view already inflated from R.layout.fragment_history instead of inflating its
     * own, so binding is valid only while the fragment has a view.
     */
    private val binding by viewBinding<FragmentHistoryBinding>(CreateMethod.BIND)

    /**
     * Both adapters stay null until bindAdapters runs, and the view methods reach them with ?. so
     * presenter calls that arrive earlier do nothing.
     */
    private var parkingTimeAdapter: HistoryAdapter? = null
    private var ticketAdapter: TicketHistoryAdapter? = null

    /**
     * Holds the latest offline bar made by showMessage, so a later message can replace its text,
     * and showHistory or openConfirmStopDialog can dismiss it.
     */
    private var bottomBar: NoConnectionSnackbar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.incToolbar.toolbar.title = getString(R.string.menu_history)

        // These steps only attach the refresh listener, the adapters and the click listeners, so
        // any presenter callback that touches the adapters before this point finds them null.
        setupRefresh()
        bindAdapters()
        setupClickListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Codes 30 come from showPageIndex and showPageCount, 752 from showVehicleOptions, 40 from
        // showExtendOptions, and 756 and 6941 from the add-vehicle screens. A result code not
        // listed in a branch is ignored, so no reload happens.
        when (requestCode) {
            30, 752 -> {
                if (resultCode == Activity.RESULT_OK ||
                    resultCode == 24 ||
                    resultCode == 31 ||
                    resultCode == 32
                ) {
                    presenter.resetAndLoad()
                }
            }
            40 -> {
                if (resultCode == 21) {
                    presenter.resetAndLoad()
                }
            }
            621, 756 -> {
                // getInt falls back to 0 when extras exist but lack the key, so vehicleId is null
                // only when data or its extras are null. For example, a result Intent carrying
                // other extras but no vehicle still calls onLicensePlateChanged(0).
                val vehicleId = data?.extras?.getInt("vehicle")
                if (vehicleId != null) {
                    presenter.onLicensePlateChanged(vehicleId)
                }
            }
            6941, 6945 -> {
                // Same rule as above: missing data or extras skip the call, while a missing key
                // passes 0.
                val vehicleId = data?.extras?.getInt("vehicle")
                if (vehicleId != null) {
                    presenter.onParkingTimeUpdated(vehicleId)
                }
            }
        }
    }

    private fun bindAdapters() {
        // Each lambda receives the tapped item and hands it straight to one presenter method, so
        // the fragment keeps no selection state of its own.
        parkingTimeAdapter = HistoryAdapter(
                onParkingClick = { tk -> presenter.onInfoClicked(tk) },
                onAddTimeClick = { tk -> presenter.onExtendClicked(tk) },
                onProvideVehicleClick = { tk -> presenter.onParkingTimeClicked(tk) },
                onStopParkingClick = { tk -> presenter.onStopRequested(tk) },
                onTimeExpiredCallback = { tk -> presenter.onHistoryItemSelected(tk) },
        )

        ticketAdapter = TicketHistoryAdapter(requestManager = Glide.with(this),
                onItemClick = { ticket -> presenter.onTicketClicked(ticket) })

        ticketAdapter = TicketHistoryAdapter(Glide.with(this)) { ticket ->
            presenter.onPageSelected(ticket.id)
        }

        with(binding) {
            // Tickets come first and parking-time rows after them, so the positions the scroll
            // listener reports, and scrollToPosition(0) in showTickets, count across both lists.
            rvHistory.adapter = ConcatAdapter(ticketAdapter, parkingTimeAdapter)
            // The listener casts the layout manager in its constructor, so rvHistory must already
            // have a LinearLayoutManager when this line runs.
            rvHistory.addOnScrollListener(HistoryScrollListener(this))
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            btnFindParking.setOnClickListener {
                presenter.onMapOpened()
            }

            layoutNoConnection.setOnRetryClickListener {
                presenter.onRetryClicked()
            }
        }
    }

    private fun setupRefresh() {
        binding.srHistory.setOnRefreshListener {
            // Passes true, unlike the reloads started from onActivityResult and the receipt
            // dialog, which use the default argument.
            presenter.resetAndLoad(true)
        }
    }

    private fun playCarAnimation() {
        // Slides ivCar from 400 pixels below its place up to its place over 380 ms, slowing as it
        // arrives. With fillAfter false the view rests at its layout position after the end, which
        // matches the last frame.
        val anim = TranslateAnimation(0f, 0f, 400f, 0f).apply {
            duration = 380
            fillAfter = false
            interpolator = FastOutSlowInInterpolator()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) { }
                override fun onAnimationEnd(animation: Animation?) { }
                override fun onAnimationStart(animation: Animation?) {
                    // The car is shown only when the slide begins, so it first appears at the
                    // start of the motion.
                    binding.ivCar.showView()
                }
            })
        }

        binding.ivCar.startAnimation(anim)
    }

    private fun showMessage(@StringRes res: Int) {
        // The check covers both cases, no bar yet and a bar no longer shown, and in either one a
        // new bar is made on the coordinator layout and kept. While a bar is visible only its text
        // changes, so repeated errors do not stack bars.
        if (bottomBar?.isShown != true) {
            val layout = binding.containerHistory
            val snackBar = NoConnectionSnackbar.make(layout, res).apply {
                show()
            }
            bottomBar = snackBar
        } else {
            bottomBar?.setMessageRes(res)
        }
    }

    /** view related methods **/

    override fun showRetryPrompt() {
        // Only stops the shimmer and reveals the content behind it.
        binding.shimmerHistory.stopShimmerAndShowContent()
    }

    override fun navigateToAddReservationVehicleScreen() {
        AddVehicleActivity.openAddVehicleScreenFromFragment(
                this,
                756,
                R.anim.enter_from_left,
                R.anim.exit_to_right
        )
    }

    override fun navigateToChooseReservationVehicleScreen(vehicles: ArrayList<Vehicle>) {
        ChangeVehicleActivity.openForUpdateResVehiclesFromFragment(this, vehicles)
    }

    override fun showVehicleOptions(vehicles: ArrayList<Vehicle>?, vehicleId: Long) {
        // A null list becomes an empty one, and request code 752 sends the result to the reload
        // branch of onActivityResult.
        ChangeVehicleActivity.openForUpdateSubscriptionVehicles(this, vehicles ?: arrayListOf(), vehicleId, 752)
    }

    override fun showRefresh() {
        // Appends a loading row to the parking-time list; showNoVehicles and hidePageLoading
        // remove it again.
        parkingTimeAdapter?.addLoadingFooter()
    }

    override fun hideRefresh() {
        binding.shimmerHistory.showShimmerAndStart()
    }

    override fun hideEmptyMessage() {
        binding.layoutNoConnection.showView()
    }

    override fun showNetworkError() {
        showMessage(R.string.you_are_offline_message)
    }

    override fun showPurchaseFailure() {
        showMessage(R.string.you_are_offline_stop_message)
    }

    override fun openViewReceiptDialog() {
        ViewReceiptDialog.show(childFragmentManager,
                { presenter.resetAndLoad() },
                { presenter.onPurchaseDetailsClicked() })
    }

    override fun openConfirmStopDialog(price: Double) {
        // Stopping reaches the presenter only through the dialog's confirm callback, and any
        // offline bar is dismissed as the dialog opens.
        ConfirmStopDialog.show(childFragmentManager, price) { presenter.onStopEndlessSession() }
        bottomBar?.dismiss()
    }

    override fun showConfirmDialog(msg: String, clicked: () -> Unit) {
        // The action runs the presenter's callback first and then showRefresh, which adds the
        // loading footer to the parking-time list.
        Snackbar.make(binding.containerHistory, msg, Snackbar.LENGTH_LONG)
                .setAction(R.string.retry_connection) { clicked(); showRefresh() }
                .apply { styleSnackbar().show() }
    }

    override fun showErrorDialog(clicked: () -> Unit) {
        Snackbar.make(binding.containerHistory,
                R.string.something_wrong, Snackbar.LENGTH_LONG)
                .setAction(R.string.retry_connection) { clicked(); showRefresh() }
                .apply { styleSnackbar().show() }
    }

    override fun navigateToChooseSessionVehicleScreen(vehicles: ArrayList<Vehicle>) {
        ChooseEditVehicleActivity.startActivity(this, vehicles)
    }

    override fun navigateToAddNewVehicleScreen() {
        AddVehicleActivity.openAddVehicleScreenFromFragment(
                this,
                6941,
                R.anim.enter_from_left,
                R.anim.exit_to_right
        )
    }

    override fun navigateToPurchaseDetailsScreen(session: Session, vehicle: Vehicle) {
        // activity?.run skips navigation when the fragment is detached. Inside the block, this is
        // the Activity used to build the intent, and the launch still goes through the fragment.
        activity?.run {
            val intent = SessionPayConfActivity.getLaunchIntent(this, session, vehicle)
            this@HistoryFragment.startActivity(intent)
        }
    }

    override fun showExtendOptions(locationId: Int, sessionId: Long, vehicleId: Int?) {
        activity?.run {
            AnalyticsTracker.trackExtendSessionClicked("HISTORY_SCREEN")
            val intent = LocationActivity.createIntentForExtension(this, locationId, sessionId, vehicleId)
            // Launching through the fragment with request code 40 routes the result to this
            // fragment's onActivityResult, where result code 21 triggers a reload.
            this@HistoryFragment.startActivityForResult(intent, 40,
                    ActivityOptions.makeCustomAnimation(this,
                            R.anim.slide_up_info,
                            R.anim.no_change).toBundle())
        }
    }

    override fun showPageIndex(subscriptionId: Int) {
        activity?.run {
            val intent = SubscriptionActivity.createIntent(this, subscriptionId.toLong())
            // Request code 30 is shared with showPageCount. On return, RESULT_OK or result codes
            // 24, 31 or 32 reload the history.
            this@HistoryFragment.startActivityForResult(intent, 30,
                    ActivityOptions.makeCustomAnimation(
                            this,
                            R.anim.enter_from_right,
                            R.anim.exit_to_left).toBundle())
        }
    }

    override fun showPageCount(sessionId: Int) {
        activity?.run {
            val intent = ReceiptActivity.createIntent(this, sessionId)
            this@HistoryFragment.startActivityForResult(intent, 30,
                    ActivityOptions.makeCustomAnimation(this,
                            R.anim.enter_from_right,
                            R.anim.exit_to_left).toBundle())
        }
    }

    override fun showProgressDialog() {
        activity?.run {
            // The dialog is shown through childFragmentManager, and hideProgressDialog passes the
            // fragment itself to close it.
            DialogHelper.showProgressDialog(this, childFragmentManager,
                    R.string.loading_dots)
        }
    }

    override fun hideProgressDialog() {
        DialogHelper.hideProgressDialog(this)
    }

    override fun showNoVehicles() {
        parkingTimeAdapter?.removeLoadingFooter()
    }

    override fun hidePageLoading() {
        parkingTimeAdapter?.removeLoadingFooter()
    }

    override fun showHistory(historyData: List<HistoryWrapper>) {
        binding.srHistory.showView()

        // Hands the wrappers to the parking-time adapter and dismisses any offline bar once data
        // has arrived.
        parkingTimeAdapter?.submitList(historyData)
        bottomBar?.dismiss()
    }

    override fun hideHistory() {
        binding.srHistory.hideView()
    }

    override fun showEmptyHistory() {
        binding.layoutNoConnection.hideView()
    }

    override fun hideEmptyHistory() {
        binding.containerEmptyParkings.hideView()
    }

    override fun showNoTickets() {
        // Ends the pull-to-refresh spinner and leaves the ticket list as it is.
        binding.srHistory.isRefreshing = false
    }

    override fun showTickets(ticketsList: List<Ticket>) {
        ticketAdapter?.submitList(ticketsList)
        // Position 0 is the first ticket row, because tickets lead the ConcatAdapter, so new
        // tickets come into view.
        binding.rvHistory.layoutManager?.scrollToPosition(0)
    }

    override fun hideTickets() {
        binding.containerEmptyParkings.showView()
        // Each call shows the empty layout and plays the car slide again.
        playCarAnimation()
    }

    override fun showTicketNumber(ticketNumber: Int) {
        // context?.run skips the launch when the fragment is detached, and no result is expected,
        // so plain startActivity is used with the slide-up animation bundle.
        context?.run {
            val options = ActivityOptions.makeCustomAnimation(this,
                    R.anim.slide_up_info, R.anim.no_change).toBundle()
            val intent = ParkingStopwatchActivity.createIntent(this, ticketNumber)
            this@HistoryFragment.startActivity(intent, options)
        }
    }

    override fun showPage(pageIndex: Int) {
        TicketDetailsActivity.openTicketDetailsFromFragment(this, pageIndex)
    }

    companion object {
        fun create(): HistoryFragment {
            return HistoryFragment()
        }
    }

    private inner class HistoryScrollListener(binding: FragmentHistoryBinding) : RecyclerView.OnScrollListener() {
        /**
         * If rvHistory has no LinearLayoutManager when bindAdapters builds this listener, the cast
         * throws.
         */
        private val recyclerViewLayoutManager = binding.rvHistory.layoutManager as LinearLayoutManager

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // itemCount spans both adapters, including the loading footer.
            // findLastVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no row is
            // visible. For example, 20 rows with row 19 last on screen reports (20, 19), and the
            // presenter decides whether to load more.
            val listSize = recyclerViewLayoutManager.itemCount
            val position = recyclerViewLayoutManager.findLastVisibleItemPosition()

            // onScrolled also fires with dx and dy of 0 after a layout pass, so the presenter can
            // receive the same values more than once.
            presenter.onScrolled(listSize, position)
        }
    }
}

/** The snackbars sit in the layout's CoordinatorLayout. */
private val FragmentHistoryBinding.containerHistory get() = coordinatorLayout
