/*
 * Shows a bottom sheet of parking filters, a list of selectable features plus a competitor radio
 * group, and hands the user's choices to a Moxy presenter. The presenter drives the screen through
 * the FilterFeaturesView callbacks, which toggle the loading shimmer, the clear button and the
 * radio group, and fill the adapter. Each selection count the adapter reports goes back to the
 * presenter through getSelectedFeaturesCount. When the sheet is dismissed, the selected features
 * and the radio choice are passed to the presenter, and only then is a FilterAppliedEvent posted.
 */
package app.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapters.FilterFeatureAdapter
import app.events.FilterAppliedEvent
import app.extensions.hideView
import app.extensions.showView
import app.extensions.styleSnackbar
import app.mvp.provideMoxyPresenter
import app.parking.view.FilterFeaturesView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.FilterFeature
import io.brasazo.premiumparking.api.models.LocationFilter
import io.brasazo.premiumparking.databinding.FragmentMapFilterBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.MapFilterPresenter
import moxy.MvpBottomSheetDialogFragment
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI

class MapFilterSheet : MvpBottomSheetDialogFragment(), FilterFeaturesView, DIAware {
    override val di: DI by closestDI()
    private val presenter by provideMoxyPresenter<MapFilterPresenter>()
    /**
     * This is built when the fragment is constructed and gets a function reference, so every
     * selection count it reports reaches presenter.updateFeatureStatus.
     */
    private val featuresAdapter = FilterFeatureAdapter(::getSelectedFeaturesCount)
    /**
     * CreateMethod.BIND binds to the view inflated in onCreateView, so the binding can only be
     * used between onCreateView and view destruction.
     */
    private val binding: FragmentMapFilterBinding by viewBinding(CreateMethod.BIND)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The show listener is attached here because the design_bottom_sheet container exists only
        // once the dialog is shown.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also { dialog ->
            dialog.setOnShowListener { expandBottomSheet(it) }
        }
    }

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        // The safe cast and lookups leave the sheet in its default state if the dialog or
        // container is not found.
        val bottomSheetDialog = dialogInterface as? BottomSheetDialog
        val bottomSheet = bottomSheetDialog?.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        )
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, dragging down hides the sheet instead of stopping at the peek
            // height.
            behavior.skipCollapsed = true
            behavior.isHideable = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_map_filter, parent, false)
    }

    /**
     * This reads the binding, so the view must still exist when the dialog is dismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        with(presenter) {
            saveFeatures(featuresAdapter.getSelectedFeatures().toMutableList())
            setShowCompetitors(
                when (binding.rgCompetitorChooser.checkedRadioButtonId) {
                    R.id.rb_all_locations -> LocationFilter.SHOW_ALL_LOCATIONS
                    R.id.rb_competitor_locations -> true
                    else -> false
                }
            )
        }
        // The event is posted after both presenter calls, so listeners are notified only after the
        // presenter has received the choices.
        Events.post(FilterAppliedEvent())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFeatureList()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        with(binding) {
            ivCloseCross.setOnClickListener { presenter.openFeatureList() }
            tvFeaturesClear.setOnClickListener { presenter.clearFilter() }
        }
    }

    private fun setupFeatureList() {
        binding.rvFeaturesFilter.adapter = featuresAdapter
    }

    private fun showSnackbar(message: String) {
        // LENGTH_INDEFINITE keeps the message on screen until it is dismissed or replaced by the
        // next snackbar.
        Snackbar.make(binding.container, message, Snackbar.LENGTH_INDEFINITE).styleSnackbar().show()
    }

    override fun navigateToFilters() {
        // Dismissing the dialog runs onDismiss, which saves the filters and posts the applied
        // event.
        dialog?.dismiss()
    }

    override fun showFilterFeatures(features: List<FilterFeature>) {
        featuresAdapter.setFeatures(features)
    }

    override fun hideLoading() {
        binding.shimmerFilter.hideView()
    }

    override fun showLoading() {
        binding.shimmerFilter.showView()
    }

    override fun navigateBack() {
        // Only the adapter's selection is cleared. The presenter hears of the new count only if
        // the adapter reports it through the counter callback.
        featuresAdapter.clearSelection()
    }

    override fun hideFilters() {
        binding.tvFeaturesClear.hideView()
    }

    override fun showNetworkError() {
        showSnackbar(getString(R.string.no_internet_connection))
    }

    override fun showParsedError(parsedError: String) {
        showSnackbar(parsedError)
    }

    override fun showUnhandledError() {
        showSnackbar(getString(R.string.something_wrong))
    }

    override fun showFilters() {
        binding.rgCompetitorChooser.hideView()
    }

    override fun hideEmptyMessage() {
        binding.tvFeaturesClear.showView()
    }

    override fun setFilterEnabled(showCompetitors: Boolean?) {
        binding.rgCompetitorChooser.showView()
        // null checks all locations, true checks competitors, and false checks premium, which
        // onDismiss reads back as false.
        binding.rgCompetitorChooser.check(
            when {
                showCompetitors == null -> R.id.rb_all_locations
                showCompetitors -> R.id.rb_competitor_locations
                else -> R.id.rb_premium_locations
            }
        )
    }

    /**
     * This is the adapter's counter callback. It forwards each count unchanged to the presenter.
     */
    private fun getSelectedFeaturesCount(counter: Int) {
        presenter.updateFeatureStatus(counter)
    }

    companion object Factory {
        fun create(): MapFilterSheet {
            return MapFilterSheet()
        }
    }
}
