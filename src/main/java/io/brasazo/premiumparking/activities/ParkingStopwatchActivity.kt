/*
 * Shows a running parking session and lets the user stop and pay for it. The session is identified
 * by the order number passed in the intent, and the view shows a live timer, the total, the
 * vehicle, the parking floor, a discount, a promo-code entry and an optional ad message. Clicks
 * and dialog callbacks are forwarded to the presenter. The presenter drives the screen back
 * through the SessionCheckoutView methods below. Vehicle choices arrive through activity results
 * and parking-time selections through the event bus, and both feed back into the presenter. The
 * layout must be set before any binding access, and stopping ends in either the history screen or
 * the purchase-details screen, both of which close this activity.
 */
package io.brasazo.premiumparking.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.method.LinkMovementMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.dialogs.ChooseFloorDialog
import app.dialogs.ConfirmStopDialog
import app.dialogs.DialogHelper
import app.dialogs.PromoCodeDialog
import app.dialogs.ViewReceiptDialog
import app.dto.Session
import app.events.HistoryFragmentOpenEvent
import app.events.ParkingTimeSelectedEvent
import app.extensions.TintMode
import app.extensions.contentView
import app.extensions.hideView
import app.extensions.setVehicleLabel
import app.extensions.setVehicleMake
import app.extensions.setupActionBar
import app.extensions.showShimmerAndStart
import app.extensions.showSnackbarRes
import app.extensions.showSnackbar
import app.extensions.showView
import app.extensions.stopShimmerAndShowContent
import app.extensions.tintWithMode
import app.extensions.toColorInt
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.BaseMvpAppCompatActivityWithBackIcon
import io.brasazo.premiumparking.api.models.ColorTheme
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.databinding.ActivityParkingStopwatchBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.ParkingStopwatchPresenter
import io.reactivex.rxjava3.core.Single
import app.parking.ParkingSessionManager as ParkingStopwatchModel
import app.navigation.MapNavigator
import org.kodein.di.instance
import app.mvp.provideMoxyPresenter
import app.ui2.PromoCodeApplier
import app.ui.NoConnectionSnackbar
import app.util.fromHtml
import app.util.makeStatusBarTransparent
import app.parking.view.SessionCheckoutView

/**
 * Acts as the passive view for the presenter. It also implements PromoCodeApplier, so a promo-code
 * dialog can check a code through this activity and receive the resulting parking time.
 */
class ParkingStopwatchActivity : BaseMvpAppCompatActivityWithBackIcon(), SessionCheckoutView, PromoCodeApplier {
    // View binding
    private val binding by viewBinding<ActivityParkingStopwatchBinding>()

    // Presenter is resolved from DI with a model built for the order number
    private val presenter: ParkingStopwatchPresenter by provideMoxyPresenter {
        // The order number is the DI argument; it is -1 when the intent lacks the extra, for
        // example when the activity is started without createIntent.
        val model: ParkingStopwatchModel by instance(arg = intent.getIntExtra(ARG_ORDER_NUMBER, -1))
        model
    }

    /*
     * Initialization
     */

    private fun initListeners() {
        // Handle clicks
        binding.layoutPromoCode.root.setOnClickListener { presenter.onPromoCodeClicked() }
        // The action button only asks the presenter to stop; any confirmation comes back through
        // openConfirmStopDialog.
        binding.btnAction.setOnClickListener { presenter.stopParking() }
        // The floor button and the floor text share one handler, so either opens the same floor
        // reminder flow.
        binding.btnSetFloor.setOnClickListener { presenter.openFloorReminder() }
        binding.tvFloor.setOnClickListener { presenter.openFloorReminder() }
        binding.tvEditVehicle.setOnClickListener { presenter.chooseSessionVehicle() }
        binding.tvDirection.setOnClickListener { presenter.navigateToLocation() }
    }

    /**
     * Registered with this activity as the owner, so the event bus can tie the subscription to it;
     * it is called from onStart, not onCreate.
     */
    private fun initSubscribes() {
        // Save the selected parking time
        Events.subscribe<ParkingTimeSelectedEvent>(this) {
            // A parking time chosen on another screen reaches this session only through this
            // event.
            presenter.saveParkingTime(it.parkingTime)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun applyColorTheme(name: String, colorTheme: ColorTheme) {
        // The real toolbar title is set here from the theme name, replacing the empty title set in
        // onCreate.
        supportActionBar?.setupActionBar(name, colorTheme, R.drawable.ic_close_white_24dp)
        makeStatusBarTransparent(this, colorTheme.contentColor.toColorInt())

        binding.btnAction.run {
            // Set button and icon colors
            supportBackgroundTintList = ColorStateList.valueOf(colorTheme.contentColor.toColorInt())
            setTextColor(colorTheme.textColor.toColorInt())
            // compoundDrawables holds the start, top, end and bottom slots, and empty slots are
            // null, hence the safe call.
            compoundDrawables.forEach {
                it?.tintWithMode(colorTheme.textColor.toColorInt(), TintMode.SRC_ATOP)
            }
        }
    }

    /**
     * Delegates to the presenter, so the caller receives the updated parking time or an error
     * through the Single.
     */
    override fun applyPromoCode(promoCode: String): Single<ParkingTime> {
        return presenter.checkPromoCode(promoCode)
    }

    fun disableDirectionButton() {
        binding.tvDirection.isEnabled = false
    }

    fun enableDirectionButton() {
        binding.tvDirection.isEnabled = true
    }

    override fun hideAdMessage() {
        binding.tvAdMessage.hideView()
    }

    override fun hideApplyPromoCode() {
        binding.layoutPromoCode.root.hideView()
    }

    override fun hideDialogLoading() {
        DialogHelper.hideProgressDialog(this)
    }

    override fun hideDiscount() {
        binding.tvDiscount.hideView()
    }

    override fun hideEditVehicleButton() {
        binding.tvEditVehicle.hideView()
    }

    override fun hideFloorReminderButton() {
        binding.btnSetFloor.hideView()
    }

    override fun hideInitLoading() {
        binding.run {
            // Both shimmer placeholders are stopped together, mirroring showInitLoading, so the
            // info and timer sections reveal their content at the same time.
            shimmerInfo.stopShimmerAndShowContent()
            shimmerTimer.stopShimmerAndShowContent()
        }
    }

    fun hideSelectedFloor() {
        binding.groupSelectedFloor.hideView()
    }

    override fun navigateToAddNewSessionVehicleScreen() {
        AddVehicleActivity.openAddVehicleScreenForResult(this)
    }

    override fun navigateToChooseSessionVehicleScreen(vehicles: ArrayList<Vehicle>) {
        ChooseEditVehicleActivity.startActivity(this, vehicles)
    }

    override fun navigateToDirection(latitude: Double, longitude: Double) {
        MapNavigator.navigateTo(this, latitude, longitude)
    }

    override fun navigateToHistoryScreen() {
        // The history fragment is opened by posting an event for whatever screen listens for it,
        // after which this screen closes.
        Events.post(HistoryFragmentOpenEvent())
        finish()
    }

    override fun navigateToPurchaseDetailsScreen(session: Session, vehicle: Vehicle) {
        // The next screen is started first, then RESULT_OK is set before finish so the caller
        // learns that the session ended in a purchase.
        startActivity(SessionPayConfActivity.getLaunchIntent(this, session, vehicle))
        // Set result and close session screen
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request codes 6941 or 6945 are handled, and only when they are
        // RESULT_OK and carry data; anything else is ignored.
        if ((requestCode == 6941 || requestCode == 6945) &&
                resultCode == Activity.RESULT_OK && data != null) {
            // getInt returns 0 when extras exist but lack the "vehicle" key, so the presenter
            // would then receive 0 as the id.
            data.extras?.getInt("vehicle")?.also {
                // Apply new vehicle for session
                presenter.loadParkingTimeById(it)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super so the close animation slides the screen down instead of using the
        // default transition.
        overridePendingTransition(R.anim.no_change, R.anim.exit_to_bottom)
    }

    /*
     * Lifecycle
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding delegate reads views from this content view, so initListeners, which touches
        // the binding, must come after this call.
        setContentView(R.layout.activity_parking_stopwatch)
        // Init
        initListeners()
        // Setup toolbar
        supportActionBar?.apply {
            title = ""
            setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        }
    }

    override fun onStart() {
        super.onStart()
        // Subscribing here means the subscription is re-run on every return to the foreground.
        initSubscribes()
    }

    override fun openApplyPromoCodeDialog() {
        PromoCodeDialog.showDialog(supportFragmentManager, true)
    }

    override fun openConfirmStopDialog(total: Double) {
        supportFragmentManager.run {
            // The lambda runs only when the user confirms, and only then does the presenter
            // complete the purchase.
            ConfirmStopDialog.show(this, total) {
                presenter.completePurchase()
            }
        }
    }

    override fun openFloorReminderDialog(floors: List<String>, selectedFloor: Int) {
        supportFragmentManager.run {
            // The dialog receives the current selection index, and the user's choice is passed
            // back to the presenter as selected.
            ChooseFloorDialog.show(this, floors, selectedFloor) { selected ->
                presenter.selectFloor(selected)
            }
        }
    }

    override fun openViewReceiptDialog() {
        supportFragmentManager.run {
            // The first callback leads to the history screen and the second to purchase details;
            // both paths finish this activity.
            ViewReceiptDialog.show(this, { presenter.openHistory() }, { presenter.openPurchaseDetails() })
        }
    }

    override fun setTotal(total: String) {
        binding.tvTotal.text = total
    }

    override fun setUnknownVehicle() {
        binding.run {
            // Show license plate and vehicle name views
            licensePlate.showView()
            // With no vehicle, both the plate and the make show the same placeholder text, and the
            // color and type label is left unchanged.
            licensePlate.plate = getString(R.string.reservation_receipt_no_vehicle)
            tvVehicleMake.text = getString(R.string.reservation_receipt_no_vehicle)
        }
    }

    override fun setVehicle(vehicle: Vehicle) {
        binding.run {
            // Show license plate and vehicle name views
            licensePlate.showView()
            licensePlate.vehicle = vehicle
            vehicle.setVehicleMake(tvVehicleMake)
            vehicle.setVehicleLabel(tvVehicleColorAndType)
        }
    }

    override fun showAdMessage(message: String) {
        binding.tvAdMessage.run {
            // The message is parsed as HTML, and LinkMovementMethod makes its links tappable.
            text = fromHtml(message)
            movementMethod = LinkMovementMethod.getInstance()
            showView()
        }
    }

    override fun showApplyPromoCode() {
        binding.layoutPromoCode.root.showView()
    }

    override fun showDialogLoading() {
        DialogHelper.showProgressDialog(this, supportFragmentManager, R.string.loading_dots)
    }

    override fun showDiscount(discount: String) {
        binding.tvDiscount.run {
            text = getString(R.string.discount_format_full, discount)
            showView()
        }
    }

    override fun showEditVehicleButton() {
        binding.tvEditVehicle.showView()
    }

    override fun showFloorError() {
        contentView.showSnackbarRes(R.string.error_floor_update, 0)
    }

    override fun showFloorReminderButton() {
        binding.btnSetFloor.showView()
    }

    override fun showInitLoading() {
        // Show loading views
        binding.run {
            shimmerInfo.showShimmerAndStart()
            shimmerTimer.showShimmerAndStart()
        }
    }

    override fun showNetworkError() {
        // Uses the coordinator as the anchor so the offline snackbar appears within it, allowing
        // up to 12 lines for the long message.
        NoConnectionSnackbar.make(binding.coordinator, R.string.you_are_offline_stop_message, maxLines = 12).show()
    }

    override fun showParsedError(parsedError: String) {
        contentView.showSnackbar(parsedError, 0)
    }

    override fun showSelectedFloor(name: String) {
        // Show floor view
        binding.groupSelectedFloor.showView()
        // The floor name is inserted into a formatted string, and the group view holding it is
        // shown before the text is set.
        binding.tvSelectedFloor.text = getString(R.string.vehicle_parked_on, name)
    }

    override fun showUnhandledError() {
        contentView.showSnackbarRes(R.string.something_wrong, 0)
    }

    override fun updateTimerValue(hours: Long, minutes: Long, seconds: Long) {
        binding.run {
            // Hours and seconds use time_mask, while minutes use the variant with a divider, so
            // the three fields together form one clock readout.
            tvHours.text = getString(R.string.time_mask, hours)
            tvMinutes.text = getString(R.string.time_mask_with_divider, minutes)
            tvSeconds.text = getString(R.string.time_mask, seconds)
        }
    }

    companion object {
        private const val ARG_ORDER_NUMBER = "orderNumber"

        /**
         * Puts the order number under ARG_ORDER_NUMBER, the key the presenter factory reads to
         * build the session model.
         */
        fun createIntent(context: Context, orderNumber: Int): Intent {
            return Intent(context, ParkingStopwatchActivity::class.java).also {
                it.putExtra(ARG_ORDER_NUMBER, orderNumber)
            }
        }
    }
}
