/*
 * Shows one active parking session as a card and carries out the display and navigation commands
 * that ActiveParkingCardPresenter issues through ExtendSessionView. newInstance stores the
 * ParkingTime, the parking count and the hide-button flag in the fragment arguments. The presenter
 * delegate reads those arguments back into ParkingCardParams. The parent fragment pushes later
 * time updates through onTimeChanged. Card clicks go to the presenter, while the expand and hide
 * clicks go to the parent's listeners. Results from the vehicle picker and the extension flow come
 * back through onActivityResult, which passes the chosen vehicle id to the presenter or posts a
 * history event.
 */
package app.fragments

import analytics.MessageHelper
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.events.HistoryFragmentOpenEvent
import app.extensions.dpToPx
import app.extensions.hideView
import app.extensions.hideViews
import app.extensions.setVehicleLabel
import app.extensions.setVehicleMake
import app.extensions.showView
import app.extensions.showViews
import app.mvp.PresenterDelegate
import app.params.ParkingCardParams
import app.parking.view.ExtendSessionView
import app.parking.view.ParkingSessionView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.AddVehicleActivity
import io.brasazo.premiumparking.activities.ChooseEditVehicleActivity
import io.brasazo.premiumparking.activities.LocationActivity
import io.brasazo.premiumparking.activities.ReceiptActivity
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.databinding.FragmentActiveParkingBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.ActiveParkingCardPresenter
import timber.log.Timber as Logger
import org.kodein.di.instance

class ActiveParkingTimeFragment : BaseFragment(R.layout.fragment_active_parking),
    ExtendSessionView,
    ParkingSessionView.TimeHandler {


    /**
     * Both listeners are the parent fragment safe-cast to the matching interface; if the parent
     * does not implement it, the field stays null and the related click does nothing.
     */
    private var parentListener: ParkingSessionView.SessionActions? = null
    private var parentActionListener: ParkingSessionView.SessionHandler? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These are reassigned on every view creation, so they always reflect the current parent
        // fragment.
        parentListener = parentFragment as? ParkingSessionView.SessionActions
        parentActionListener = parentFragment as? ParkingSessionView.SessionHandler

        // The card corner radius is 10dp converted to pixels; without a context the XML radius is
        // kept.
        context?.resources?.also { resource ->
            binding.layoutItem.root.radius = resource.dpToPx(10)
        }

        bindClickListeners()
    }

    private fun bindClickListeners() {
        with(binding.layoutItem) {
            // A tap anywhere on the card root asks the presenter for the order number.
            root.setOnClickListener { presenter.showOrderNumber() }
            btnAddTime.setOnClickListener { presenter.openExtendSession() }
            // The provide-vehicle button and the edit link both go through the same presenter
            // call.
            btnProvideVehicle.setOnClickListener { presenter.onVehicleClick() }
            tvEditVehicle.setOnClickListener { presenter.onVehicleClick() }
        }
        // These two buttons bypass the presenter and talk to the parent fragment directly.
        binding.btnExpandParking.setOnClickListener { parentListener?.onConfirm() }
        binding.tvHide.setOnClickListener { parentActionListener?.onSelected() }
    }

    /**
     * Both vehicle screens share ADD_VEHICLE_REQUEST_CODE, so onActivityResult handles adding a
     * vehicle and choosing one the same way.
     */
    override fun navigateToAddNewVehicleScreen() {
        AddVehicleActivity.openAddVehicleScreenFromFragment(this, ADD_VEHICLE_REQUEST_CODE)
    }

    override fun showVehicles(vehicles: ArrayList<Vehicle>) {
        ChooseEditVehicleActivity.startActivity(
            this,
            vehicles,
            ADD_VEHICLE_REQUEST_CODE
        )
    }

    override fun navigateToExtendSessionScreen(
        sessionId: Int,
        minutesRemain: Long,
        vehicleId: Int?
    ) {
        // Without an attached activity nothing is launched; the extension flow opens with a
        // slide-up animation and reports back under REQUEST_CODE_LOCATION_EXTEND.
        activity?.let { activity ->
            startActivityForResult(
                LocationActivity.createIntentForExtension(
                    activity,
                    sessionId,
                    minutesRemain,
                    vehicleId
                ),
                REQUEST_CODE_LOCATION_EXTEND,
                ActivityOptions.makeCustomAnimation(
                    activity,
                    R.anim.slide_up_info,
                    R.anim.no_change
                ).toBundle()
            )
        }
    }

    /**
     * Only the add-time button is hidden; no message is shown here.
     */
    override fun showSessionError() {
        binding.layoutItem.btnAddTime.hideView()
    }

    /**
     * Shows the hide link, which routes a tap to the parent's onSelected.
     */
    override fun showSessionEnd() {
        binding.tvHide.showView()
    }

    override fun hideSessionEnd() {
        // Asks the parent to dismiss this card; no view in this fragment is changed.
        parentListener?.onDismiss()
    }

    override fun onTimeChanged(parkingTime: ParkingTime?) {
        // The update waits until the lifecycle is at least STARTED, and a null ParkingTime is
        // ignored.
        lifecycleScope.launchWhenStarted {
            parkingTime?.let(presenter::updateParkingTime)
        }
    }

    override fun showSessionExtended() {
        binding.layoutItem.btnAddTime.showView()
    }

    /**
     * Shows the provide-vehicle group and hides the three vehicle detail views, which is the
     * reverse of setVehicle.
     */
    override fun hideSessionLoading() {
        with(binding.layoutItem) {
            groupProvideVehicle.showView()
            arrayOf<View>(tvLicensePlate, tvVehicleMake, tvVehicleColorAndType).hideViews()
        }
    }

    override fun openVehicleList() {
        binding.tvHide.hideView()
    }

    override fun showEditVehicleButton() {
        binding.layoutItem.tvEditVehicle.showView()
    }

    override fun hideEditVehicleButton() {
        binding.layoutItem.tvEditVehicle.hideView()
    }

    /**
     * Only reveals the expand-parking button; refreshSession hides it again.
     */
    override fun showSessionLoading() {
        binding.btnExpandParking.showView()
    }

    override fun updateTimerValue(days: Long, hours: Long, minutes: Long) {
        with(binding.layoutItem) {
            // The three values fill R.string.timer_remaining in the order days, hours, minutes;
            // for example, 0, 2, 15 passes 0 days, 2 hours and 15 minutes.
            timeRemind.text = getString(
                R.string.timer_remaining,
                days,
                hours,
                minutes
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code is ignored after the super call.
        when (requestCode) {
            ADD_VEHICLE_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing "vehicle" extra makes Bundle.getInt return 0, and that 0 is still
                    // passed to the presenter.
                    data?.extras?.also { extras ->
                        presenter.onVehicleSelected(extras.getInt("vehicle"))
                    }
                }
            }
            // 21 is the payment screen's "complete" result code
            REQUEST_CODE_LOCATION_EXTEND -> if (resultCode == 21) {
                Logger.d("onActivityResult PaymentActivity.COMPLETE")
                // Posting the event with true is the only reaction to the extension flow's
                // completion; other result codes are ignored.
                Events.post(HistoryFragmentOpenEvent(true))
            }
        }
    }

    override fun setLocationAddress(address: String?) {
        binding.layoutItem.address.text = address
    }

    override fun setLocationName(name: String?) {
        binding.layoutItem.locationName.text = name
    }

    override fun setRateName(rateName: String?) {
        binding.layoutItem.rateName.text = rateName
    }

    override fun refreshSession() {
        binding.btnExpandParking.hideView()
    }

    /**
     * The detail views must be shown and the provide group hidden before they are filled, undoing
     * hideSessionLoading.
     */
    override fun setVehicle(vehicle: Vehicle) {
        with(binding.layoutItem) {
            arrayOf<View>(
                tvLicensePlate,
                tvVehicleMake,
                tvVehicleColorAndType
            ).showViews()
            groupProvideVehicle.hideView()
            tvLicensePlate.vehicle = vehicle
            vehicle.setVehicleMake(tvVehicleMake)
            vehicle.setVehicleLabel(tvVehicleColorAndType)
        }
    }

    override fun showNetworkError() {
        context?.apply {
            MessageHelper.showMessage(this, R.string.you_are_offline_try_again)
        }
    }

    override fun showUnhandledError() {
        context?.apply {
            MessageHelper.showMessage(this, R.string.something_wrong)
        }
    }

    /**
     * The receipt screen is started without a request code, so it produces no onActivityResult
     * call here.
     */
    override fun showRemainingMinutes(minutesRemain: Int) {
        activity?.let { activity ->
            startActivity(
                ReceiptActivity.createIntent(activity, minutesRemain),
                ActivityOptions.makeCustomAnimation(
                    activity,
                    R.anim.slide_up_info,
                    R.anim.no_change
                ).toBundle()
            )
        }
    }

    override fun showParsedError(parsedError: String) {
        context?.apply {
            MessageHelper.showMessage(this, parsedError)
        }
    }


    companion object Factory {
        /**
         * Both request codes are private, so only this fragment matches them in onActivityResult.
         */
        private const val ADD_VEHICLE_REQUEST_CODE: Int = 6941
        private const val REQUEST_CODE_LOCATION_EXTEND = 40

        /**
         * The argument keys written here must match those read in the presenter factory; for
         * example, newInstance(time, 3) stores show_hide_button = false.
         */
        fun newInstance(
            parkingTime: ParkingTime,
            parkingCount: Int,
            showHideButton: Boolean = false
        ): ActiveParkingTimeFragment {
            return ActiveParkingTimeFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("parkingTime", parkingTime)
                    putInt("parking_count", parkingCount)
                    putBoolean("show_hide_button", showHideButton)
                }
            }
        }
    }

    // Presenter params are built from the fragment arguments
    private val presenter: ActiveParkingCardPresenter by PresenterDelegate(
        mvpDelegate,
        ActiveParkingCardPresenter::class.java.name,
        instance<ParkingCardParams, ActiveParkingCardPresenter> {
            // A missing or non-ParkingTime argument yields a null parkingTime rather than an
            // exception.
            val parkingTime = arguments?.getSerializable("parkingTime") as? ParkingTime
            // Bundle getters return false and 0 for absent keys, so the elvis fallbacks only apply
            // when the arguments bundle itself is null.
            val showHideButton = arguments?.getBoolean("show_hide_button") ?: false
            val parkingCount = arguments?.getInt("parking_count") ?: 0
            ParkingCardParams(
                parkingTime,
                parkingCount = parkingCount,
                showHideButton = showHideButton
            )
        }
    )
    /**
     * The binding is only valid between view creation and destruction, so every view command
     * assumes an existing view.
     */
    private val binding: FragmentActiveParkingBinding by viewBinding()
}
