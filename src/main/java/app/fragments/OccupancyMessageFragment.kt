/*
 * Shows five occupancy buttons and a list of nearby locations. It passes button taps and row
 * selections to an OccupancyMessagePresenter resolved from Kodein. The presenter drives the screen
 * back through the LocationListView callbacks, which toggle single views, swap the indicator
 * drawable, enable or disable the buttons as a group and show snackbars. Until onViewCreated runs,
 * the buttons list is empty and locationAdapter is null, so those callbacks have nothing to act
 * on. onStart shows the system bars and asks the presenter to apply pending occupancy; onStop
 * hides the bars again.
 */
package app.fragments

import app.adapters.LocationAdapter
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import ui.decor.VerticalSpacingDecoration
import app.dialogs.EnterOccupancyDialog
import app.events.LocationSelectedEvent
import app.extensions.applyLocationTitle
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.ColorTheme
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.databinding.FragmentOccupancyMessageBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.OccupancyMessagePresenter
import app.mvp.PresenterDelegate
import org.kodein.di.instance
import app.parking.ParkingFlowPresenter
import app.util.hideSystemBars
import app.util.showSystemBars
import app.parking.view.LocationListView

class OccupancyMessageFragment : BaseFragment(R.layout.fragment_occupancy_message),
    LocationListView {

    /**
     * CreateMethod.BIND binds to the view already inflated from the layout id passed to
     * BaseFragment, rather than inflating a new one.
     */
    private val binding by viewBinding(FragmentOccupancyMessageBinding::class.java, CreateMethod.BIND)

    // Presenter instance comes from DI and is bound to the Moxy delegate
    private val presenter: OccupancyMessagePresenter by PresenterDelegate(
        mvpDelegate,
        OccupancyMessagePresenter::class.java.name,
        instance<OccupancyMessagePresenter>()
    )

    /**
     * Holds the five percentage buttons so they can be enabled or disabled together; filled by
     * collectButtons.
     */
    private val buttons = ArrayList<View>()

    /**
     * Stays null until setupRecyclerView runs, so the safe call in showLocations does nothing
     * before then.
     */
    private var locationAdapter: LocationAdapter? = null

    companion object {

        fun newInstance() = OccupancyMessageFragment()

    }

    override fun onStart() {
        super.onStart()
        showSystemBars(activity)
        // Called on every start, so coming back to this screen asks the presenter again.
        presenter.applyPendingOccupancy()
    }

    override fun onStop() {
        super.onStop()
        hideSystemBars(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        setClickListeners()

        collectButtons()
    }

    private fun collectButtons() {
        // If the view is recreated, clearing drops the buttons of the old layout, so the list
        // holds only the current five.
        buttons.clear()
        binding.apply {
            buttons.add(btn0)
            buttons.add(btn25)
            buttons.add(btn50)
            buttons.add(btn75)
            buttons.add(btn100)
        }
    }

    private fun setClickListeners() {
        binding.apply {
            // Each button maps to one presenter setter: btn0 to empty, btn25 to low, btn50 to
            // medium, btn75 to high, btn100 to full.
            btn0.setOnClickListener {
                presenter.setOccupancyEmpty()
            }
            btn25.setOnClickListener {
                presenter.setOccupancyLow()
            }
            btn50.setOnClickListener {
                presenter.setOccupancyMedium()
            }
            btn75.setOnClickListener {
                presenter.setOccupancyHigh()
            }
            btn100.setOnClickListener {
                presenter.setOccupancyFull()
            }
            // This button asks the presenter to refresh the view instead of sending a value.
            btnProvideOccupancy.setOnClickListener {
                presenter.refreshView()
            }
        }
    }

    private fun setupRecyclerView() {
        // The adapter starts with an empty list; tapping a row hands that Location to
        // openNewLocation.
        locationAdapter = LocationAdapter(ArrayList()) { location ->
            presenter.openNewLocation(location)
        }
        binding.rvNearbyList.apply {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(
                VerticalSpacingDecoration(
                    requireContext()
                )
            )
            adapter = locationAdapter
        }
    }

    override fun showMapLoading() {
        binding.containerPercentsSelector.isVisible = true
    }


    override fun hideMapLoading() {
        binding.dividerOccupancy.isVisible = true
    }

    override fun showListLoading() {
        binding.tvPercentsTitle.isVisible = true
    }

    override fun hideListLoading() {
        binding.noNearbyLocations.isVisible = true
        // Lets clickable spans in the SpannableString set by showLocationTitle respond to taps.
        binding.noNearbyLocations.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun showNetworkError() {
        // Shows no snackbar while detached from an activity; the snackbar is anchored to the
        // activity's content root.
        activity?.let {
            Snackbar.make(
                it.findViewById(android.R.id.content),
                R.string.you_are_offline_try_again,
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    override fun showParsedError(parsedError: String) {
        activity?.let {
            Snackbar.make(it.findViewById(android.R.id.content), parsedError, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun showUnhandledError() {
        activity?.let {
            Snackbar.make(
                it.findViewById(android.R.id.content),
                R.string.something_wrong,
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    override fun showEmptyList() {
        // Sets the indicator to the free marker background; showNoLocations sets the congested one
        // instead.
        activity?.let {
            binding.ivIndicator.background =
                ContextCompat.getDrawable(it, R.drawable.bkg_marker_free)
        }
    }

    override fun showNoLocations() {
        activity?.let {
            binding.ivIndicator.background =
                ContextCompat.getDrawable(it, R.drawable.bkg_marker_congested)
        }
    }

    override fun showRefreshing() {
        binding.noNearbyLocations.isVisible = false
    }

    /**
     * Delegates to showMapMarkers, which enables every collected button; disableAllButtons does
     * the reverse.
     */
    override fun enableAllButtons() = showMapMarkers()

    override fun showMapMarkers() {
        buttons.forEach {
            it.isEnabled = true
        }
    }

    override fun hideMapMarkers() {
        binding.rvNearbyList.isGone = true
    }

    override fun clearLocations() {
        binding.rvNearbyList.isVisible = true
    }

    override fun showLocations(nearbyLocations: MutableList<out Location>?) {
        // A null list becomes empty, so the adapter is cleared instead of skipped.
        locationAdapter?.setLocations(nearbyLocations.orEmpty())
    }

    override fun showSearchHint(message: String?) {
        binding.tvOccupancyMessage.text = message
    }

    override fun showLocationTitle(text: SpannableString?) {
        binding.noNearbyLocations.text = text
    }

    /**
     * Nothing changes if the activity is not an AppCompatActivity or has no support action bar; a
     * null name becomes an empty string.
     */
    override fun showLocationBadge(name: String?, theme: ColorTheme) {
        (activity as? AppCompatActivity)?.supportActionBar?.applyLocationTitle(name.orEmpty(), theme)
    }

    override fun scrollToTop() {
        activity?.let {
            binding.ivIndicator.background = ContextCompat.getDrawable(it, R.drawable.ic_done_circle)
        }
    }

    override fun enableRefresh() {
        binding.btnProvideOccupancy.isVisible = true
    }

    override fun openLocationDetails() {
        // The delegated local is resolved from Kodein when it is read on the next line, with
        // ParkingFlowPresenter.locationId as the factory argument, and is stored on the presenter.
        val model: ParkingFlowPresenter by instance(arg = ParkingFlowPresenter.locationId)
        presenter.locationModel = model
    }

    override fun changeOccupancyState(location: Location?) {
        // A null location returns early without posting; otherwise a LocationSelectedEvent goes
        // out on the Events bus.
        Events.post(LocationSelectedEvent(location ?: return))
    }

    override fun showLocationError(title: String?) {
        binding.tvOccupancyTitle.text = title
    }

    override fun disableAllButtons() {
        buttons.forEach {
            it.isEnabled = false
        }
    }

    override fun hideSearchBar() {
        binding.tvPercentsTitle.isVisible = false
    }

    override fun showSearchBar() {
        binding.containerPercentsSelector.isGone = true
    }

    override fun disableRefresh() {
        binding.tvNearbyLocationTitle.isVisible = true
    }

    override fun hideEmptyState() {
        binding.btnProvideOccupancy.isGone = true
    }

    override fun disableAllSearch() {
        // Hands the dialog factory the child fragment manager and a callback. A null result is
        // dropped through return@newInstance; an entered number, for example 12, is passed to
        // provideEmptySpaces(12).
        EnterOccupancyDialog.newInstance(childFragmentManager) { occupancy: Int? ->
            presenter.provideEmptySpaces(occupancy ?: return@newInstance)
        }
    }

}
