/*
 * Shows what is being bought and collects the vehicle it is for, as a passive VehicleEditView2
 * that PurchaseConfirmationPresenter drives. The vehicle list runs in one of two modes. A
 * subscription gets VehicleSelectAdapter, where several vehicles are picked and Continue submits
 * them. A session or reservation gets VehicleAdapter, where one tap goes on at once, and
 * selectAdapter is null. Adding a vehicle and picking its state, make, color or type each open an
 * activity for a result, and onActivityResult hands the returned value to the presenter. The view
 * each callback touches is set by its body, not its name, so the ids in the bodies are what count.
 */
package app.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.graphics.toColorInt
import app.adapters.VehicleAdapter
import app.adapters.VehicleSelectAdapter
import app.base.BaseFragment
import app.extensions.hideView
import app.extensions.orEmptyArrayList
import app.extensions.showErrorSnackbar
import app.extensions.showErrorSnackbarRes
import app.extensions.showView
import app.extensions.tintMultiply
import app.mvp.provideMoxyPresenter
import app.params.PurchaseConfirmationParams
import app.parking.view.VehicleEditView2
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.AddVehicleActivity
import io.brasazo.premiumparking.activities.VehicleColorActivity
import io.brasazo.premiumparking.activities.VehicleMakeActivity
import io.brasazo.premiumparking.activities.VehicleStateActivity
import io.brasazo.premiumparking.activities.VehicleTypeActivity
import io.brasazo.premiumparking.api.models.ColorTheme
import io.brasazo.premiumparking.api.models.ParkingCost
import io.brasazo.premiumparking.api.models.UnitNumber
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.api.models.enums.ProfileSessionType
import io.brasazo.premiumparking.api.room.entity.State
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.api.room.entity.VehicleParams
import io.brasazo.premiumparking.databinding.FragmentPurchaseConfirmationBinding
import io.brasazo.premiumparking.mvp.presenters.PurchaseConfirmationPresenter

/**
 * The confirmation step of the purchase flow (Screens.Purchase*ConfirmScreen): what is bought and
 * its price, and the vehicle it is for (chosen from the list, added, or typed in). Continuing
 * leads to the card step or straight to the checkout.
 */
class PurchaseConfirmationFragment : BaseFragment(R.layout.fragment_purchase_confirmation), VehicleEditView2 {

    /**
     * A missing or wrongly typed parking type falls back to SESSION, while the session type is
     * allowed to be null.
     */
    private val presenter: PurchaseConfirmationPresenter by provideMoxyPresenter<PurchaseConfirmationParams, PurchaseConfirmationPresenter> {
        PurchaseConfirmationParams(
            arguments?.getSerializable(ARG_PARKING_TYPE) as? ParkingTimeType ?: ParkingTimeType.SESSION,
            arguments?.getSerializable(ARG_SESSION_TYPE) as? ProfileSessionType
        )
    }

    private val binding by viewBinding(FragmentPurchaseConfirmationBinding::class.java, CreateMethod.BIND)

    /** The subscription vehicles to choose from; null while a session's list is shown. */
    private var selectAdapter: VehicleSelectAdapter? = null

    /**
     * Both helpers look a view up by id on every call, and requireView throws when no view exists
     * yet or any more.
     */
    private fun text(id: Int) = requireView().findViewById<TextView>(id)
    private fun view(id: Int) = requireView().findViewById<View>(id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            btnManageVehicles.setOnClickListener { presenter.navigateToAddVehicle() }
            autoCompleteView.setStateClickListener { presenter.openStateSelection() }
            autoCompleteView.setMakeClickListener { presenter.openMakeSelection() }
            autoCompleteView.setColorClickListener { presenter.openColorSelection() }
            autoCompleteView.setTypeClickListener { presenter.openTypeSelection() }
            // The rate name and the total both open the same cost summary sheet.
            tvRateName.setOnClickListener { presenter.showCostSummary() }
        }
        view(R.id.tv_total).setOnClickListener { presenter.showCostSummary() }
        view(R.id.btn_start_stop).setOnClickListener { presenter.navigateToStartStopFlow() }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are dropped before the request code is
        // checked.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            // An absent "vehicle" extra gives 0, and an absent picker position gives -1. Either
            // value is handed to the presenter as it is.
            REQUEST_ADD_VEHICLE -> presenter.loadVehicle(data.getIntExtra("vehicle", 0))
            REQUEST_STATE -> presenter.applyState(data.getIntExtra(VehicleStateActivity.EXTRA_STATE_POSITION, -1))
            REQUEST_MAKE -> presenter.applyMake(data.getIntExtra(VehicleMakeActivity.EXTRA_MAKE_POSITION, -1))
            REQUEST_COLOR -> presenter.applyColor(data.getIntExtra(VehicleColorActivity.EXTRA_COLOR_POSITION, -1))
            REQUEST_TYPE -> presenter.applyType(data.getIntExtra(VehicleTypeActivity.EXTRA_TYPE_POSITION, -1))
        }
    }

    /**
     * Always takes the multi-select path, so the second list is passed on as the subscription
     * list.
     */
    override fun setVehicles(vehicles: List<Vehicle>, guestVehicles: List<Vehicle>) =
        setVehiclesForSubscriptions(vehicles, guestVehicles)

    /** The price is loading. */
    override fun showProgress() = view(R.id.pb_price).showView()

    override fun hideProgress() = view(R.id.pb_price).hideView()

    override fun showNetworkError() = binding.root.showErrorSnackbarRes(R.string.no_internet_connection)

    override fun showParsedError(message: String) = binding.root.showErrorSnackbar(message)

    override fun showUnhandledError() = binding.root.showErrorSnackbarRes(R.string.something_wrong)

    override fun showContinueButton() = binding.btnContinue.showView()

    /**
     * In list mode selectAdapter is null, and orEmptyArrayList makes the submitted list empty.
     */
    override fun setContinueForConfirmClickListener() {
        binding.btnContinue.showView()
        binding.btnContinue.setOnClickListener {
            presenter.submitVehicles(selectAdapter?.getSelectedVehicles().orEmptyArrayList())
        }
    }

    /**
     * Focus goes to the licence plate field so typing can start at once.
     */
    override fun showNewVehicleContainer() {
        binding.containerNewVehicle.showView()
        binding.autoCompleteView.showView()
        binding.autoCompleteView.focusLicensePlate()
    }

    override fun hideNewVehicleContainer() {
        binding.containerNewVehicle.hideView()
        binding.autoCompleteView.hideView()
    }

    /** A session's or reservation's vehicles: tapping one goes on with it. */
    override fun showVehicleList(vehicles: List<Vehicle>) {
        // Cleared so navigateToVehicleEdit and the confirm listener no longer reach the
        // multi-select adapter.
        selectAdapter = null
        binding.rvPurchaseConfirmation.adapter = VehicleAdapter(vehicles) { presenter.continueWithVehicle(it) }
        binding.rvPurchaseConfirmation.showView()
        binding.groupVehicles.showView()
    }

    override fun setContinueForNewVehicleClickListener() {
        // This replaces whatever listener was set before, because each setContinue call overwrites
        // the button's single listener. Only the vehicle the form hands to the callback is saved.
        binding.btnContinue.setOnClickListener {
            binding.autoCompleteView.submitVehicle { presenter.saveNewVehicle(it) }
        }
    }

    /**
     * Its result comes back as REQUEST_ADD_VEHICLE, and onActivityResult passes the "vehicle"
     * extra to presenter.loadVehicle.
     */
    @Suppress("DEPRECATION")
    override fun navigateToAddVehicleScreen() =
        startActivityForResult(Intent(requireContext(), AddVehicleActivity::class.java), REQUEST_ADD_VEHICLE)

    override fun hideVehiclesList() {
        binding.rvPurchaseConfirmation.hideView()
        binding.groupVehicles.hideView()
    }

    /** A vehicle added for a subscription joins the chosen ones. */
    override fun navigateToVehicleEdit(vehicle: Vehicle) {
        // Nothing happens in list mode, where selectAdapter is null.
        selectAdapter?.addVehicle(vehicle)
    }

    /** A vehicle added for a session or reservation is the one it is for. */
    override fun navigateToVehicleDetails(vehicle: Vehicle) = presenter.continueWithVehicle(vehicle)

    /** A typed vehicle is being saved: Continue waits for it. */
    override fun showVehicleForm() {
        // Paired with resetSaveVehicleViews, which enables the button again and hides pb_continue.
        binding.btnContinue.isEnabled = false
    }

    /** The start/stop choice is not offered (no endless sessions here, or a vehicle is being saved). */
    override fun hideMakeList() = view(R.id.btn_start_stop).hideView()

    /**
     * This shows btn_start_stop again.
     */
    override fun showMakeList() = view(R.id.btn_start_stop).showView()

    override fun showTypeList() = view(R.id.tv_total).showView()

    override fun hideTypeList() = view(R.id.tv_total).hideView()

    /** A typed vehicle is being saved. */
    override fun showColorList() = view(R.id.pb_continue).showView()

    override fun hideColorList() = view(R.id.pb_continue).hideView()

    override fun showStateList() = view(R.id.tv_price_title).showView()

    override fun hideStateList() = view(R.id.tv_price_title).hideView()

    override fun setColor(newVehicleColor: VehicleParams?, position: Int) =
        binding.autoCompleteView.selectColor(newVehicleColor, position)

    override fun setType(newVehicleType: VehicleParams?, position: Int) =
        binding.autoCompleteView.selectType(newVehicleType, position)

    override fun setMake(newVehicleMake: VehicleParams?, position: Int) =
        binding.autoCompleteView.selectMake(newVehicleMake, position)

    override fun navigateToColorSelection() = VehicleColorActivity.startActivity(this, REQUEST_COLOR)

    override fun navigateToTypeSelection() = VehicleTypeActivity.startActivity(this, REQUEST_TYPE)

    override fun navigateToMakeSelection() = VehicleMakeActivity.startActivity(this, REQUEST_MAKE)

    /** The length of what is bought, e.g. "2h". */
    override fun showPlate(licensePlate: String) {
        text(R.id.tv_duration).text = licensePlate
        text(R.id.tv_duration).showView()
    }

    override fun setState(state: State?) = binding.autoCompleteView.setState(state)

    override fun navigateToStateSelection() = VehicleStateActivity.startActivity(this, REQUEST_STATE)

    override fun setVehicleParams(vehicleParams: VehicleParams) =
        binding.autoCompleteView.setAutoCompleteFields(vehicleParams)

    override fun applyColorTheme(colorTheme: ColorTheme) {
        // toColorInt parses strings such as "#1E88E5" and throws IllegalArgumentException on text
        // it cannot parse.
        binding.btnContinue.background?.tintMultiply(colorTheme.buttonColor.toColorInt())
        binding.btnContinue.setTextColor(colorTheme.buttonTextColor.toColorInt())
    }

    /** The location's note on the vehicle information it needs. */
    override fun showVehicleName(name: String) {
        text(R.id.tv_vehicle_info).text = name
        text(R.id.tv_vehicle_info).showView()
    }

    /**
     * This is an alias of navigateToColorSelection.
     */
    override fun navigateToColorSeletion() = navigateToColorSelection()

    /** No unit number was given. */
    override fun showVehicleError() = view(R.id.tv_unit_number).hideView()

    /** The vehicles are loading. */
    override fun showVehicleSaved() = view(R.id.pb_vehicles).showView()

    /**
     * This hides btn_start_stop, the same view hideMakeList hides.
     */
    override fun hideVehicleSaved() = view(R.id.btn_start_stop).hideView()

    override fun showCostSummary(costSummary: ParkingCost, timeDiff: Long, enumType: ParkingTimeType) =
        RateInfoSheet.create(costSummary, timeDiff, enumType).show(childFragmentManager, RateInfoSheet::class.java.name)

    /**
     * This hides tv_vehicle_info, the view that showVehicleName fills.
     */
    override fun hideCostSummary() = view(R.id.tv_vehicle_info).hideView()

    override fun showPriceBreakdown() = view(R.id.tv_rate_details).showView()

    override fun showRateName() = binding.tvRateName.showView()

    override fun hideRateName() = binding.tvRateName.hideView()

    override fun hidePriceBreakdown() = view(R.id.tv_rate_details).hideView()

    override fun showTotalPrice(total: String) {
        text(R.id.tv_total).text = total
        text(R.id.tv_total).showView()
    }

    override fun showAddress(address: String) {
        binding.tvAddress.text = address
        binding.tvAddress.showView()
    }

    override fun hideAddress() = binding.tvAddress.hideView()

    override fun setRateName(rateName: String) {
        binding.tvRateName.text = rateName
        binding.tvRateName.showView()
    }

    /**
     * The header shows the progress between the two indices the presenter passes.
     */
    override fun showRateRange(startIndex: Int, endIndex: Int) = binding.viewHeader.setProgress(startIndex, endIndex)

    override fun showVehicleDescription() = binding.tvSubDesc.showView()

    override fun hideVehicleDescription() = binding.tvSubDesc.hideView()

    override fun showUnitNumber(unitNumber: UnitNumber?) {
        // A null unit number routes to showVehicleError, which hides the line. For example, a name
        // of "12B" is formatted into purchase_unit_number.
        unitNumber ?: return showVehicleError()
        text(R.id.tv_unit_number).text = getString(R.string.purchase_unit_number, unitNumber.name)
        text(R.id.tv_unit_number).showView()
    }

    override fun hideUnitNumber() = view(R.id.tv_unit_number).hideView()

    override fun showRateDetailsMessage(message: String) {
        text(R.id.tv_rate_details).text = message
        // The text is set even when blank, but a blank message such as "  " leaves the view gone.
        text(R.id.tv_rate_details).visibility = if (message.isBlank()) View.GONE else View.VISIBLE
    }

    /** A subscription's vehicles: up to three are chosen, then Continue. */
    override fun setVehiclesForSubscriptions(vehicleList: List<Vehicle>, subVehicleList: List<Vehicle>) {
        // Rebuilt on every call, so any picks held by the old adapter do not carry over.
        selectAdapter = VehicleSelectAdapter(vehicleList, subVehicleList)
        binding.rvPurchaseConfirmation.adapter = selectAdapter
        binding.rvPurchaseConfirmation.showView()
        binding.groupVehicles.showView()
    }

    override fun hideVehicleProgress() = view(R.id.pb_vehicles).hideView()

    override fun resetSaveVehicleViews() {
        view(R.id.pb_continue).hideView()
        binding.btnContinue.isEnabled = true
    }

    companion object {
        /**
         * These are the argument keys newInstance writes and the presenter provider reads back.
         */
        private const val ARG_PARKING_TYPE = "PARKING_TYPE"
        private const val ARG_SESSION_TYPE = "SESSION_TYPE"
        private const val REQUEST_ADD_VEHICLE = 6941
        private const val REQUEST_STATE = 6951
        private const val REQUEST_MAKE = 6952
        private const val REQUEST_COLOR = 6953
        private const val REQUEST_TYPE = 6954

        /**
         * A null sessionType is still stored, and the provider's as? cast reads it back as null.
         */
        fun newInstance(type: ParkingTimeType, sessionType: ProfileSessionType? = null) =
            PurchaseConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARKING_TYPE, type)
                    putSerializable(ARG_SESSION_TYPE, sessionType)
                }
            }
    }
}
