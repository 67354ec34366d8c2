package app.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupMenu
import app.adapters.ChooseLocationAdapter
import app.extensions.hideView
import app.extensions.showView
import app.mvp.provideMoxyPresenter
import app.parking.view.SortableLocationsView as ChooseLocationView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.enums.SortType
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.databinding.FragmentChooseLocationBinding
import io.brasazo.premiumparking.mvp.presenters.ChooseLocationPresenter
import moxy.MvpBottomSheetDialogFragment

/**
 * Bottom sheet that lists locations for the user to pick from; the presenter drives it through the
 * view methods below, and a pick ends with selectionCallback receiving a position and the sheet
 * closing.
 */
class ChooseLocationFragment : MvpBottomSheetDialogFragment(),
    ChooseLocationView, DIAware {

    override val di by closestDI()
    /**
     * Presenter supplied through Moxy; the click listeners set in setupViews forward user actions
     * to it, and it answers by calling this fragment's view methods.
     */
    private val presenter: ChooseLocationPresenter by provideMoxyPresenter<ChooseLocationPresenter>()

    /**
     * Binds to the view returned by onCreateView, so it may be read only after that view exists,
     * as setupViews does when called from onViewCreated.
     */
    private val binding: FragmentChooseLocationBinding by viewBinding(CreateMethod.BIND)

    /**
     * Stays null until setupViews runs; showLocations uses a safe call, so a list delivered before
     * then is dropped.
     */
    private var adapter: ChooseLocationAdapter? = null

    /**
     * Replaced only by create; a fragment built any other way ignores the picked position.
     */
    private var selectionCallback: (Int) -> Unit = NoOpListener

    // Default selection callback that ignores the chosen position.
    private object NoOpListener : (Int) -> Unit {
        override fun invoke(p1: Int) = Unit
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The sheet's FrameLayout can be looked up only once the dialog is shown, so the
            // behavior is configured inside this listener.
            setOnShowListener { it ->
                (it as? BottomSheetDialog)?.run {
                    findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                        ?.let { bottomSheet ->
                            BottomSheetBehavior.from(bottomSheet).apply {
                                // Starts collapsed; with skipCollapsed and isHideable also set,
                                // dragging down from the expanded state hides the sheet instead of
                                // returning it to the collapsed height.
                                state = BottomSheetBehavior.STATE_COLLAPSED
                                skipCollapsed = true
                                isHideable = true
                            }
                        }
                }
            }
        }
    }

    /**
     * Inflates the layout by hand; the binding delegate then binds this same view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_choose_location, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // Each row tap passes the adapter's callback argument to presenter.highlightLocation.
        adapter = ChooseLocationAdapter(Glide.with(this)) {
            presenter.highlightLocation(it)
        }.apply {
            binding.rvLocations.adapter = this
        }
        binding.tvSort.setOnClickListener {
            presenter.updateDurationVisibility()
        }
        binding.ivCloseCross.setOnClickListener {
            presenter.showFilterScreen()
        }
    }

    override fun showSortEnabled(visibility: Boolean) {
        val wrapper = ContextThemeWrapper(context, R.style.PopupMenuStyle)
        // The themed wrapper styles the popup, which is anchored to the sort label.
        val popup = PopupMenu(wrapper, binding.tvSort)

        popup.inflate(R.menu.menu_locations)
        // Only the price entry depends on the flag; the name and distance entries are always
        // offered.
        popup.menu.findItem(R.id.action_sort_by_price).isVisible = visibility

        // Returning true marks the click as handled; any other item id returns false.
        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_sort_by_name -> {
                    presenter.sortByName()
                    true
                }
                R.id.action_sort_by_price -> {
                    // The price entry calls sortByPriceOrDistance, not a price-only sort.
                    presenter.sortByPriceOrDistance()
                    true
                }
                R.id.action_sort_by_distance -> {
                    presenter.sortByDistance()
                    true
                }
                else -> false
            }
        }
        popup.show()
    }

    /**
     * Hides the empty-state title and description; showFilterOptions shows them again, and
     * hideSortOptions hides the list.
     */
    override fun showSortOptions() {
        binding.tvEmptyLocationsTitle.hideView()
        binding.tvEmptyLocationsDescription.hideView()
    }

    override fun hideSortOptions() {
        binding.rvLocations.hideView()
    }

    /**
     * The count is turned into text and formatted into title_locations_found, so 5 is inserted as
     * "5".
     */
    override fun showFilterCount(spotId: Int) {
        binding.tvLocationTitle.text =
            resources.getString(R.string.title_locations_found, spotId.toString())
        binding.tvLocationTitle.showView()
    }

    override fun hideTitle() {
        binding.tvLocationTitle.hideView()
    }

    override fun hideFilterOptions() {
        binding.tvSort.hideView()
    }

    override fun showFilterOptions() {
        binding.tvEmptyLocationsTitle.showView()
        binding.tvEmptyLocationsDescription.showView()
    }

    override fun showSortType(type: SortType) {
        // The when covers every SortType case as an expression, so a new enum value fails to
        // compile until a label is added here.
        val textId = when (type) {
            SortType.SORT_BY_NAME -> R.string.sort_by_name
            SortType.SORT_BY_PRICE -> R.string.sort_by_price
            SortType.SORT_BY_DISTANCE -> R.string.sort_by_distance
        }

        with(binding.tvSort) {
            text = getString(textId)
            showView()
        }
    }

    /**
     * Hands the position to the callback given to create, then closes the sheet; the callback runs
     * before dismissal.
     */
    override fun showLocationsTotal(locationPosition: Int) {
        selectionCallback(locationPosition)
        dismiss()
    }

    override fun showNetworkError() {
        Snackbar.make(
            binding.contentLayout,
            R.string.you_are_offline_try_again,
            Snackbar.LENGTH_SHORT
        )
            .show()
    }

    override fun showLocations(list: List<Location>) {
        with(binding) {
            // toMutableList hands the adapter a new list instance each time; the trailing lambda
            // scrolls back to the first row once the new list is in place.
            adapter?.submitList(list.toMutableList()) {
                rvLocations.scrollToPosition(0)
            }

            rvLocations.showView()
        }
    }

    /**
     * The shimmer is hidden and its animation stopped; showLoading shows it and then starts it
     * again.
     */
    override fun hideLoading() {
        binding.shimmerLocations.hideView()
        binding.shimmerLocations.stopShimmer()
    }

    /**
     * Closes the sheet without any message, unlike the snackbar-based error methods.
     */
    override fun showLocationsError() {
        dismiss()
    }

    override fun showParsedError(parsedError: String) {
        Snackbar.make(binding.contentLayout, parsedError, Snackbar.LENGTH_SHORT)
            .show()
    }

    override fun showUnhandledError() {
        Snackbar.make(binding.contentLayout, R.string.something_wrong, Snackbar.LENGTH_SHORT)
            .show()
    }

    override fun showLoading() {
        binding.shimmerLocations.showView()
        binding.shimmerLocations.startShimmer()
    }

    companion object {

        fun create(action: (Int) -> Unit): ChooseLocationFragment =
            ChooseLocationFragment().also {
                it.selectionCallback = action
            }
    }
}

// The screen's names for the binding's views.
private val FragmentChooseLocationBinding.rvLocations get() = locationsList
private val FragmentChooseLocationBinding.tvEmptyLocationsTitle get() = tvEmptyTitle
private val FragmentChooseLocationBinding.tvEmptyLocationsDescription get() = tvEmptyDescription
/**
 * Anchor view for every snackbar this fragment shows.
 */
private val FragmentChooseLocationBinding.contentLayout get() = contentConstraintLayout
