/*
 * Shows a parking session card whose fields are filled by EndlessParkingCardPresenter through the
 * PurchaseView callbacks: location, rate, stopwatch, amount and vehicle. User taps are passed to
 * the presenter. Card parameters go from newInstance into the argument bundle, and from there into
 * the DI factory that builds the presenter. Confirm, cancel, dismiss, retry and hide outcomes go
 * to the parent fragment only when it implements the matching interface. Vehicle selection opens
 * another activity, and its result comes back through onActivityResult under REQUEST_CODE.
 */
package app.fragments

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import app.dialogs.ConfirmStopDialog
import app.dialogs.ViewReceiptDialog
import app.dto.Session
import app.extensions.dpToPx
import app.extensions.hideView
import app.extensions.hideViews
import app.extensions.setVehicleLabel
import app.extensions.setVehicleMake
import app.extensions.showView
import app.extensions.showViews
import app.mvp.PresenterDelegate
import app.params.ParkingCardParams
import app.parking.view.ParkingSessionView
import app.parking.view.PurchaseView
import analytics.MessageHelper
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.card.MaterialCardView
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.AddVehicleActivity
import io.brasazo.premiumparking.activities.ChooseEditVehicleActivity
import io.brasazo.premiumparking.activities.ParkingStopwatchActivity
import io.brasazo.premiumparking.activities.SessionPayConfActivity
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.databinding.FragmentEndlessParkingBinding
import io.brasazo.premiumparking.mvp.presenters.EndlessParkingCardPresenter
import org.kodein.di.instance

class EndlessParkingFragment : BaseFragment(R.layout.fragment_endless_parking), PurchaseView {

    /**
     * Binds the view already inflated from the layout given to BaseFragment rather than inflating
     * a new one, so it is usable only while that view exists.
     */
    private val binding: FragmentEndlessParkingBinding by viewBinding(CreateMethod.BIND)

    // Presenter is resolved from DI with card parameters read from the fragment arguments
    private val presenter: EndlessParkingCardPresenter by PresenterDelegate(
        mvpDelegate,
        EndlessParkingCardPresenter::class.java.name,
        instance<ParkingCardParams, EndlessParkingCardPresenter> {
            // These keys must match the ones written in newInstance. A missing or non-ParkingTime
            // value gives null instead of throwing, and the other fields fall back to an empty
            // string, false and 0.
            val parkingTime = arguments?.getSerializable("parkingTime") as? ParkingTime
            val source = arguments?.getString("source") ?: ""
            val showHideButton = arguments?.getBoolean("show_hide_button") ?: false
            val parkingCount = arguments?.getInt("parking_count") ?: 0
            ParkingCardParams(parkingTime, source, parkingCount, showHideButton)
        }
    )

    /**
     * Both listeners hold the same parent fragment cast to two interfaces. Each stays null when
     * the parent lacks that interface, which turns every forwarded call into a no-op.
     */
    private var parentListener: ParkingSessionView.SessionActions? = null
    private var hideListener: ParkingSessionView.SessionHandler? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentListener = parentFragment as? ParkingSessionView.SessionActions
        hideListener = parentFragment as? ParkingSessionView.SessionHandler

        // The 10 dp radius is converted to pixels with the current resources and is applied only
        // when the card root really is a MaterialCardView.
        context?.resources?.let {
            (binding.layoutItem.root as? MaterialCardView)?.radius = it.dpToPx(10)
        }

        bindClickListeners()
    }

    private fun bindClickListeners() {
        with(binding.layoutItem) {
            // A tap anywhere on the card asks for the order number, while the button and the edit
            // link share one vehicle handler, so the presenter decides between adding and
            // choosing.
            root.setOnClickListener { presenter.showOrderNumber() }
            btnStop.setOnClickListener { presenter.stopParking() }

            btnProvideVehicle.setOnClickListener { presenter.onVehicleClick() }
            tvEditVehicle.setOnClickListener { presenter.onVehicleClick() }
        }

        with(binding) {
            // Forwarded straight to the parent; the presenter does not see this tap.
            btnExpandParking.setOnClickListener { parentListener?.onConfirm() }

            tvHide.setOnClickListener {
                hideListener?.onSelected()
            }
        }
    }

    override fun openVehicleList() {
        binding.tvHide.hideView()
    }

    override fun showVehicles(vehicles: ArrayList<Vehicle>) {
        // The chooser's result returns in onActivityResult, matched by REQUEST_CODE.
        ChooseEditVehicleActivity.startActivity(this@EndlessParkingFragment, vehicles, REQUEST_CODE)
    }

    override fun setLocationName(name: String?) {
        binding.layoutItem.locationName.text = name
    }

    override fun setLocationAddress(address: String?) {
        binding.layoutItem.address.text = address
    }

    override fun updateTimerValue(hours: Long, minutes: Long, seconds: Long) {
        // The format receives hours, minutes and seconds in that order, so 1, 5 and 9 fill its
        // three placeholders as passed.
        binding.layoutItem.stopwatch.text = getString(R.string.timer_with_hours, hours, minutes, seconds)
    }

    override fun setRateName(rateName: String?) {
        binding.layoutItem.rateName.text = rateName
    }

    override fun showAmount(amount: Double) {
        binding.layoutItem.total.text = getString(R.string.price_format, amount)
    }

    override fun showSessionLoading() {
        binding.btnExpandParking.showView()
    }

    override fun refreshSession() {
        binding.btnExpandParking.hideView()
    }

    /**
     * Puts the card in its no-vehicle state: the provide-vehicle group is visible and the three
     * vehicle text views are hidden. setVehicle does the reverse.
     */
    override fun hideSessionLoading() {
        with(binding.layoutItem) {
            groupProvideVehicle.showView()
            arrayOf<View>(tvLicensePlate, tvVehicleMake, tvVehicleColorAndType).hideViews()
        }
    }

    /**
     * The message is shown by starting a separate activity with a slide-up animation. Nothing
     * happens when the fragment has no context.
     */
    override fun showMessageRes(resId: Int) {
        context?.let {
            startActivity(
                ParkingStopwatchActivity.createIntent(it, resId),
                ActivityOptions.makeCustomAnimation(it, R.anim.slide_up_info, R.anim.no_change).toBundle()
            )
        }
    }

    /**
     * Makes the vehicle views visible before filling them and hides the provide-vehicle group.
     */
    override fun setVehicle(vehicle: Vehicle) {
        with(binding.layoutItem) {
            arrayOf<View>(tvLicensePlate, tvVehicleMake, tvVehicleColorAndType).showViews()
            groupProvideVehicle.hideView()

            tvLicensePlate.vehicle = vehicle
            vehicle.setVehicleMake(tvVehicleMake)
            vehicle.setVehicleLabel(tvVehicleColorAndType)
        }
    }

    override fun showNetworkError() {
        parentListener?.onCancel()
    }

    override fun showUnhandledError() {
        context?.let { MessageHelper.showMessage(it, R.string.something_wrong) }
    }

    override fun showSessionEnd() {
        binding.tvHide.showView()
    }

    override fun hideSessionEnd() {
        parentListener?.onDismiss()
    }

    override fun hideEditVehicleButton() {
        binding.layoutItem.tvEditVehicle.hideView()
    }

    override fun navigateToAddNewVehicleScreen() {
        AddVehicleActivity.openAddVehicleScreenFromFragment(this, REQUEST_CODE)
    }

    override fun navigateToPurchaseDetailsScreen(session: Session, vehicle: Vehicle) {
        context?.let {
            startActivity(
                SessionPayConfActivity.getLaunchIntent(it, session, vehicle),
                ActivityOptions.makeCustomAnimation(it, R.anim.slide_up_info, R.anim.no_change).toBundle()
            )
        }
    }

    /**
     * Dismissal and the request for purchase details are routed back to the presenter. No dialog
     * appears when the fragment is not attached to an activity.
     */
    override fun openViewReceiptDialog() {
        activity?.let {
            ViewReceiptDialog.show(
                it.supportFragmentManager,
                { presenter.onDialogDismissed() },
                { presenter.openPurchaseDetails() }
            )
        }
    }

    /**
     * Only the confirm action starts the purchase, but onRetry reaches the parent as soon as the
     * dialog is shown, whatever the user then chooses.
     */
    override fun openConfirmStopDialog(amount: Double) {
        ConfirmStopDialog.show(childFragmentManager, amount) { presenter.startPurchase() }
        parentListener?.onRetry()
    }

    override fun showParsedError(parsedError: String) {
        context?.let { MessageHelper.showMessage(it, parsedError) }
    }

    override fun showEditVehicleButton() {
        binding.layoutItem.tvEditVehicle.showView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled result, another request code or a null intent is ignored.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // Bundle.getInt gives 0 when the key is absent, so the presenter receives a value
            // whenever extras exist.
            data.extras?.getInt("vehicle")?.let { presenter.onVehicleSelected(it) }
        }
    }

    companion object {
        /**
         * Shared by the vehicle chooser and the add-vehicle screen, so both results pass through
         * the same branch in onActivityResult.
         */
        const val REQUEST_CODE = 6941

        /**
         * isLocationPopupOpen is stored under the show_hide_button key and is read back into the
         * presenter as showHideButton. parkingTime travels as a Serializable.
         */
        fun newInstance(parkingTime: ParkingTime, source: String, count: Int, isLocationPopupOpen: Boolean = false) =
            EndlessParkingFragment().apply {
                arguments = Bundle().apply {
                    putString("source", source)
                    putInt("parking_count", count)
                    putBoolean("show_hide_button", isLocationPopupOpen)
                    putSerializable("parkingTime", parkingTime)
                }
            }
    }
}
