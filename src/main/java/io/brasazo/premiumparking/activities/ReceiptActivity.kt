/*
 * Shows the receipt of one parking time as a passive Moxy view of ReceiptPresenter, whose model is
 * built from the order number and push flag in the launch intent. The presenter pushes state
 * through the ParkingCheckoutView2 methods, and every button forwards straight back to it. Screens
 * opened for a result, such as vehicle choice, extension and cancellation, return through
 * onActivityResult and end in presenter calls. Promo code and e-mail answers arrive as events that
 * are only received between onStart and onStop. Changes reach the opener as RESULT_OK with the
 * order number.
 */
package io.brasazo.premiumparking.activities

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.adapters.PurchaseDetailsAdapter
import app.dialogs.ChooseFloorDialog
import app.dialogs.DialogHelper
import app.dialogs.PromoCodeDialog
import app.events.ClickPositiveEvent
import app.events.ParkingTimeSelectedEvent
import app.extensions.hideView
import app.extensions.showView
import app.extensions.showShimmerAndStart
import app.extensions.stopShimmerAndShowContent
import app.mvp.provideMoxyPresenter
import app.parking.ParkingTimeViewModel
import app.parking.view.ParkingCheckoutView2
import app.ui2.PromoCodeApplier
import analytics.MessageHelper
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.BaseMvpAppCompatActivityWithBackIcon
import io.brasazo.premiumparking.api.models.ParkingLocationInfo
import io.brasazo.premiumparking.api.models.PurchaseDetails
import io.brasazo.premiumparking.api.models.dto.ParkingZenriRia
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.databinding.ActivityReceiptBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.ReceiptPresenter
import io.reactivex.rxjava3.core.Single
import org.kodein.di.instance
import zenriria.ReceiptParams

/**
 * The receipt of one parking time (session or reservation), opened by its order number: location,
 * times, vehicle, payment and purchase details; for a running session the time left, add time,
 * floor reminder, promo code and vehicle change; for a reservation its vehicle and cancelling;
 * for an expired session buying it again.
 */
class ReceiptActivity : BaseMvpAppCompatActivityWithBackIcon(), ParkingCheckoutView2, PromoCodeApplier {

    /**
     * BIND attaches to the layout set in onCreate, so no view method may run before
     * setContentView.
     */
    private val binding: ActivityReceiptBinding by viewBinding(ActivityReceiptBinding::class.java, CreateMethod.BIND)

    // The receipt model is built for the order number (and whether a push opened the screen)
    private val presenter: ReceiptPresenter by provideMoxyPresenter {
        // createIntent sets both extras. Without them the model gets -1 and false.
        val params = ReceiptParams(intent.getIntExtra(ARG_ORDER_NUMBER, -1), intent.getBooleanExtra(ARG_FROM_PUSH, false))
        // The model is taken from dependency injection for these params and returned as the
        // presenter.
        val model: ParkingTimeViewModel by instance(arg = params)
        model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_receipt)
        // The listeners are set once and only call into the presenter. Whether a button is visible
        // is left to the view methods below.
        initListeners()
    }

    override fun onStart() {
        super.onStart()
        // A promo code applied in the dialog comes back as the updated parking time; the e-mail
        // entered for the receipt comes back as the input dialog's positive click.
        Events.subscribe<ParkingTimeSelectedEvent>(this) {
            // The details are shown for the updated parking time first, then the whole receipt is
            // reloaded.
            presenter.showPurchaseDetailsFor(it.parkingTime)
            presenter.refreshReceipt(true)
        }
        Events.subscribe<ClickPositiveEvent>(this) {
            // Every positive click is forwarded with its request code and text, and the presenter
            // matches the code against the one its dialog used.
            presenter.sendEmailReceipt(it.requestCode, it.text)
        }
    }

    override fun onStop() {
        super.onStop()
        Events.unregister(this)
    }

    private fun initListeners() {
        binding.apply {
            addTimeButton.setOnClickListener { presenter.extendSession() }
            applyPromoCodeText.setOnClickListener { presenter.openPromoCodePopup() }
            buyAgainButton.setOnClickListener { presenter.checkout() }
            cancelButton.setOnClickListener { presenter.cancelReservation() }
            receiptButton.setOnClickListener { presenter.emailReceipt() }
            receiptInfoBinding.floorText.setOnClickListener { presenter.showFloorReminder() }
            // The card's provide-info action goes to the same session vehicle choice as the edit
            // button in showEditSessionVehicle.
            parkingLocationInfoCard.setProvideInfoListener { presenter.chooseSessionVehicle() }
        }
    }

    /**
     * The promo dialog validates a code through this call and receives the updated parking time.
     */
    override fun applyPromoCode(promoCode: String): Single<ParkingTime> = presenter.validatePromoCode(promoCode)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_SESSION_VEHICLE -> if (resultCode == Activity.RESULT_OK) {
                // Bundle.getInt returns 0 when "vehicle" is missing but the extras exist. With no
                // extras at all, nothing is called.
                data?.extras?.getInt("vehicle")?.let { presenter.changeVehicle(it) }
            }
            REQUEST_RESERVATION_VEHICLE -> if (resultCode == Activity.RESULT_OK) {
                // The reservation answer carries the same "vehicle" id, but it goes to
                // assignVehicle rather than changeVehicle.
                data?.extras?.getInt("vehicle")?.let { presenter.assignVehicle(it) }
            }
            // 21 is the payment screen's "complete" result: the session was extended
            REQUEST_EXTEND -> if (resultCode == 21) presenter.completePurchase()
            // 31 is what CancelReservationActivity.exitWithResult sets: the reservation is cancelled
            CancelReservationActivity.REQUEST_CODE -> if (resultCode == 31) presenter.completeCancel()
        }
    }

    override fun showPurchaseDetails(purchaseDetails: List<PurchaseDetails>) {
        binding.receiptInfoBinding.purchaseDetailsList.apply {
            // A new adapter is built for each list.
            adapter = PurchaseDetailsAdapter(purchaseDetails)
            showView()
        }
    }

    override fun hidePurchaseDetails() {
        binding.receiptInfoBinding.purchaseDetailsList.hideView()
    }

    override fun navigateToCheckoutScreen(zenriRia: ParkingZenriRia) {
        // Buying again opens the checkout without waiting for a result, so this receipt is not
        // refreshed by it.
        startActivity(
            SessionCheckoutActivity.createIntent(
                this,
                zenriRia.location,
                null,
                zenriRia.vehicle,
                rateId = zenriRia.rateId?.toLong(),
                rateGroupId = zenriRia.rateGroupId,
                startTime = zenriRia.startTime,
                endTime = zenriRia.endTime,
                parkingCost = zenriRia.parkingCost
            )
        )
    }

    override fun navigateToEndlessCheckoutScreen(zenriRia: ParkingZenriRia) {
        // The endless checkout gets only the location, vehicle and rate group; no times or cost
        // are passed.
        startActivity(
            EndlessCheckoutActivity.createIntent(this, zenriRia.location, null, zenriRia.vehicle, zenriRia.rateGroupId)
        )
    }

    /**
     * A location that sells only against a unit number goes through its own flow, which asks for
     * the unit first.
     */
    override fun navigateToCondoLocationScreen(zenriRia: ParkingZenriRia) {
        // The condo flow is started as a new session at the same location, with the old times,
        // rate group and vehicle.
        startActivity(
            LocationActivity.createIntentForParking(
                this,
                zenriRia.location.locationID,
                ParkingTimeType.SESSION,
                zenriRia.startTime,
                zenriRia.endTime,
                zenriRia.rateGroupId,
                zenriRia.vehicle
            )
        )
    }

    override fun setScreenTitle(title: String) {
        supportActionBar?.title = title
    }

    /**
     * The flags go to the info card, which draws the cancelled and expired states itself.
     */
    override fun setParkingCancelled(isCancelled: Boolean) {
        binding.parkingLocationInfoCard.setCancelled(isCancelled)
    }

    override fun setParkingExpired(isExpired: Boolean) {
        binding.parkingLocationInfoCard.setExpire(isExpired)
    }

    override fun showCancelButton() {
        binding.cancelButton.showView()
    }

    override fun hideCancelButton() {
        binding.cancelButton.hideView()
    }

    override fun setReceiptTime(beginReservationMillis: String, endReservationMillis: String) {
        // The presenter passes the formatted span and its duration.
        binding.receiptInfoBinding.parkingTimeText.text = beginReservationMillis
        binding.receiptInfoBinding.durationText.text = endReservationMillis
    }

    override fun setLocationInfo(locationInfo: ParkingLocationInfo) {
        binding.parkingLocationInfoCard.setLocationInfo(locationInfo)
    }

    override fun showTimeRemainder() {
        // The four timer views are always toggled together by this method and hideTimeRemainder.
        arrayOf<View>(binding.extendSessionCard, binding.timeRemindText, binding.timerValueText, binding.addTimeButton)
            .forEach { it.showView() }
    }

    override fun hideTimeRemainder() {
        arrayOf<View>(binding.extendSessionCard, binding.timeRemindText, binding.timerValueText, binding.addTimeButton)
            .forEach { it.hideView() }
    }

    override fun setOrderNumber(number: String) {
        binding.receiptInfoBinding.orderNumberText.text = number
    }

    override fun setPaymentMethod(pmInfo: String) {
        binding.receiptInfoBinding.paymentMethodText.text = pmInfo
    }

    override fun hideFloorReminderButton() {
        binding.receiptInfoBinding.floorReminderGroup.hideView()
    }

    override fun showFloorReminderButton() {
        binding.receiptInfoBinding.floorReminderGroup.showView()
        // With no floor chosen, the group shows the "set floor" label; showSelectedFloor replaces
        // it with the chosen floor.
        binding.receiptInfoBinding.floorText.text = getString(R.string.set_floor)
    }

    override fun showSelectedFloor(floorLabel: String) {
        binding.receiptInfoBinding.floorReminderGroup.showView()
        binding.receiptInfoBinding.floorText.text = getString(R.string.vehicle_parked_on, floorLabel)
    }

    override fun setVehicle(vehicle: Vehicle?) {
        // A null vehicle empties the card's list instead of keeping the previous one.
        binding.parkingLocationInfoCard.setVehicles(listOfNotNull(vehicle))
    }

    override fun showEditVehicleInfo(color: Int) {
        // The presenter passes the location's grace period in minutes.
        binding.editVehicleInfoText.text = getString(R.string.edit_vehicle_info, color)
        binding.editVehicleInfoText.showView()
    }

    override fun hideEditVehicleInfo() {
        binding.editVehicleInfoText.hideView()
    }

    override fun navigateToChooseReservationVehicleScreen(vehicles: ArrayList<Vehicle>) {
        ChooseEditVehicleActivity.startActivity(this, vehicles, REQUEST_RESERVATION_VEHICLE)
    }

    override fun navigateToCancelReservationScreen(reservationId: Long) {
        CancelReservationActivity.start(this, reservationId)
    }

    override fun hideLoading() {
        // ParkingLocationCardView.showShimmer stops its shimmer and shows the content
        binding.parkingLocationInfoCard.showShimmer()
        binding.receiptInfoBinding.infoShimmer.stopShimmerAndShowContent()
    }

    override fun showLoading() {
        // This is the reverse of hideLoading: the card's content gives way to its shimmer and the
        // info shimmer starts.
        binding.parkingLocationInfoCard.hideShimmer()
        binding.receiptInfoBinding.infoShimmer.showShimmerAndStart()
    }

    override fun hideBuyAgainLoading() {
        binding.buyAgainProgress.hideView()
        // The button is disabled while the buy-again progress shows and enabled again here.
        binding.buyAgainButton.isEnabled = true
    }

    override fun showBuyAgainLoading() {
        binding.buyAgainProgress.showView()
        binding.buyAgainButton.isEnabled = false
    }

    override fun showLoadingDialog() {
        DialogHelper.showProgressDialog(this, supportFragmentManager, R.string.loading_dots)
    }

    override fun hideLoadingDialog() {
        DialogHelper.hideProgressDialog(this)
    }

    override fun showMessage(message: Int) {
        MessageHelper.showMessage(this, message)
    }

    override fun showBuyAgainButton() {
        binding.buyAgainButton.showView()
    }

    override fun hideBuyAgainButton() {
        binding.buyAgainButton.hideView()
        // The progress is hidden with the button, so no spinner is left showing without it.
        binding.buyAgainProgress.hideView()
    }

    override fun showEditReservationVehicle() {
        // The card has one edit button. Its listener is swapped between the reservation flow here
        // and the session flow in showEditSessionVehicle.
        binding.parkingLocationInfoCard.setEditVehicleListener { presenter.chooseReservationVehicle() }
        binding.parkingLocationInfoCard.showEditButton()
    }

    override fun hideEditReservationVehicle() {
        binding.parkingLocationInfoCard.hideEditButton()
    }

    override fun showEditSessionVehicle() {
        binding.parkingLocationInfoCard.setEditVehicleListener { presenter.chooseSessionVehicle() }
        binding.parkingLocationInfoCard.showEditButton()
    }

    override fun hideEditSessionVehicle() {
        binding.parkingLocationInfoCard.hideEditButton()
    }

    override fun updateTimerValue(hours: Long, minutes: Long, seconds: Long) {
        // The three values fill the timer_with_hours format string in the order hours, minutes,
        // seconds.
        binding.timerValueText.text = getString(R.string.timer_with_hours, hours, minutes, seconds)
    }

    /**
     * The presenter passes the location, the parking time id and its rate group.
     */
    override fun navigateToExtendSessionScreen(offerId: Int, price: Long, timeMillis: Int?) {
        // The extension screen opens for a result under REQUEST_EXTEND, sliding up over this
        // screen, which stays still.
        startActivityForResult(
            LocationActivity.createIntentForExtension(this, offerId, price, timeMillis),
            REQUEST_EXTEND,
            ActivityOptions.makeCustomAnimation(this, R.anim.slide_up_info, R.anim.no_change).toBundle()
        )
    }

    /**
     * The screen that opened the receipt learns which order changed (the presenter passes the
     * order number).
     */
    override fun parkingTimeChangeResult(resultCode: Int) {
        setResult(Activity.RESULT_OK, Intent().putExtra(ARG_ORDER_NUMBER, resultCode))
    }

    override fun showFloorError() {
        Snackbar.make(binding.root, R.string.error_floor_update, Snackbar.LENGTH_SHORT).show()
    }

    override fun showFloorReminderDialog(floors: List<String>, index: Int) {
        // The dialog starts at the given index, and the chosen floor goes back to the presenter.
        ChooseFloorDialog.show(supportFragmentManager, floors, index) { presenter.selectFloor(it) }
    }

    override fun completePurchaseAction() {
        // A finished extension or cancellation reloads the receipt with the same flag the promo
        // code event uses.
        presenter.refreshReceipt(true)
    }

    override fun completeCancelAction() {
        presenter.refreshReceipt(true)
    }

    override fun navigateToChooseSessionVehicleScreen(vehicles: ArrayList<Vehicle>) {
        ChooseEditVehicleActivity.startActivity(this, vehicles, REQUEST_SESSION_VEHICLE)
    }

    override fun navigateToAddReservationVehicleScreen() {
        // Adding a reservation vehicle uses the same request code as choosing one, so a new
        // vehicle is handled by the same assignVehicle branch.
        AddVehicleActivity.openAddVehicleScreenForResult(this, REQUEST_RESERVATION_VEHICLE)
    }

    override fun navigateToAddNewSessionVehicleScreen() {
        // Likewise, a newly added session vehicle lands in changeVehicle through
        // REQUEST_SESSION_VEHICLE.
        AddVehicleActivity.openAddVehicleScreenForResult(this, REQUEST_SESSION_VEHICLE)
    }

    override fun showEmailReceiptDialog(email: String?) {
        // The input is prefilled with the given e-mail, which may be null. The confirmed text
        // returns as a ClickPositiveEvent carrying REQUEST_EMAIL_RECEIPT.
        DialogHelper.showInputDialog(
            supportFragmentManager,
            REQUEST_EMAIL_RECEIPT,
            getString(R.string.receipt_title),
            getString(R.string.receipt_message),
            getString(R.string.receipt_positive),
            getString(R.string.receipt_negative),
            email
        )
    }

    override fun showApplyPromoCodeButton() {
        binding.applyPromoCodeText.showView()
    }

    override fun hideApplyPromoCodeButton() {
        binding.applyPromoCodeText.hideView()
    }

    override fun showPromoCodePopup() {
        PromoCodeDialog.showDialog(supportFragmentManager, true)
    }

    override fun showNetworkError() {
        // Errors are short snackbars on the root view, differing only in their text.
        Snackbar.make(binding.root, R.string.you_are_offline_try_again, Snackbar.LENGTH_SHORT).show()
    }

    override fun showParsedError(parsedError: String) {
        Snackbar.make(binding.root, parsedError, Snackbar.LENGTH_SHORT).show()
    }

    override fun showUnhandledError() {
        Snackbar.make(binding.root, R.string.something_wrong, Snackbar.LENGTH_SHORT).show()
    }

    companion object {
        private const val ARG_ORDER_NUMBER = "orderNumber"
        private const val ARG_FROM_PUSH = "fromPush"
        private const val REQUEST_SESSION_VEHICLE = 6941
        private const val REQUEST_RESERVATION_VEHICLE = 6945
        /**
         * Each request code is distinct, so onActivityResult can route session, reservation and
         * extension answers apart.
         */
        private const val REQUEST_EXTEND = 40

        /** The request code ReceiptPresenter.sendEmailReceipt answers to. */
        private const val REQUEST_EMAIL_RECEIPT = 7002

        /**
         * fromPush defaults to false, so only a caller that passes true marks the screen as opened
         * by a push.
         */
        fun createIntent(context: Context, orderNumber: Int, fromPush: Boolean = false): Intent =
            Intent(context, ReceiptActivity::class.java)
                .putExtra(ARG_ORDER_NUMBER, orderNumber)
                .putExtra(ARG_FROM_PUSH, fromPush)
    }
}
