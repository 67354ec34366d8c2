/*
 * Shows a parking session after purchase. On first view attach, it chooses between a "start_stop"
 * layout with order details and a timed layout with expiry, vehicle, location, floor reminder and
 * ad message, and it observes the grace period. User actions call the model, are tracked in
 * compositeDisposable, and update the view or analytics when the call ends; these actions are
 * changing the vehicle, picking a floor and reporting occupancy. Two fields carry state between
 * calls. selectedFloorIndex is reused when the floor popup reopens. vehicleUpdated is set after a
 * successful vehicle change, and refreshOnUpdate consumes it to request one email confirmation.
 */
package io.brasazo.premiumparking.mvp.presenters

import androidx.annotation.VisibleForTesting
import timber.log.Timber
import analytics.AnalyticsTracker
import app.parking.ParkingSession
import app.parking.view.ParkingSessionView2
import app.parking2.VehicleProvider
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.mvp.presenters.base.RxPresenter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import moxy.InjectViewState

@InjectViewState
class SessionPayConfPresenter(
    private val model: ParkingSession,
    private val locationVehiclesInteractor: VehicleProvider
) : RxPresenter<ParkingSessionView2>() {

    /**
     * Starts at 0, so the floor popup preselects the first floor until selectFloor finds a floor
     * at a given index.
     */
    private var selectedFloorIndex: Int = 0
    /**
     * Set only when a vehicle change succeeds. refreshOnUpdate resets it before sending the
     * confirmation, so one change yields one email request.
     */
    private var vehicleUpdated: Boolean = false

    private fun filterOutCurrentVehicle(list: List<Vehicle>): List<Vehicle> {
        // Keeps every vehicle whose id differs from the session vehicle's id, so the change list
        // never offers the vehicle already in use.
        return list.filter { it.vehicleId != model.vehicle.vehicleId }
    }

    private fun onEditVehicleStarted(disposable: Disposable) {
        // Runs when the grace-period stream is subscribed; the edit button stays visible until
        // that stream completes.
        viewState.showEditVehicleButton()
    }

    private fun onEditVehicleFinished() {
        viewState.hideEditVehicleButton()
    }

    private fun onPurchaseStarted(disposable: Disposable) {
        // Buttons are disabled as soon as the occupancy report is subscribed, before the model
        // answers.
        viewState.disableAllButtons()
    }

    @VisibleForTesting
    fun updateLocationInfo() {
        model
            .location
            ?.let {
                viewState.setLocationName(it.name)
                viewState.setLocationAddress(it.address)
                // A null or empty floor list hides the reminder. A missing location hides it too,
                // through the elvis branch below.
                if (it.floors.isNullOrEmpty()) {
                    viewState.hideFloorReminderButton()
                } else {
                    viewState.showFloorReminderButton()
                }
            }
            ?: viewState.hideFloorReminderButton()
    }

    fun setVehicleUpdated(vehicleUpdated: Boolean) {
        this.vehicleUpdated = vehicleUpdated
    }

    @VisibleForTesting
    fun refreshSessionDetails() {
        // Used only by the timed layout; start_stop sessions go through updateOrderDetails
        // instead.
        viewState.setExpireTime(model.getTimeRangeText())
        updateVehicleInfo()
        updateLocationInfo()
        updateAdvertisingMessage()
    }

    @VisibleForTesting
    fun updateVehicleInfo() {
        model.vehicle.let {
            viewState.setLicensePlate(it)
            viewState.setVehicleColorAndType(it.color, it.type)
            viewState.setVehicleMake(it.make)
        }
    }

    @VisibleForTesting
    fun updatePaymentInfo() {
        // An empty display name hides the payment row rather than showing a blank value.
        if (model.session.getPaymentDisplayName().isEmpty()) {
            viewState.hidePayment()
        } else {
            viewState.setPayment(model.session.getPaymentDisplayName())
        }
    }

    fun updateVehicle(index: Int) {
        // An index with no vehicle shows the same error as a failed update. The model and the view
        // switch vehicles only after updateParkingTime succeeds, so a failure leaves the old
        // vehicle in place.
        model.findVehicle(index)?.let { newVehicle ->
            addDisposable(
                compositeDisposable,
                model
                    .updateParkingTime(newVehicle)
                    .subscribeBy(
                        onError = { viewState.showVehicleUpdateError() },
                        onSuccess = {
                            model.setVehicle(newVehicle)
                            viewState.setLicensePlate(newVehicle)
                            viewState.setVehicleColorAndType(newVehicle.color, newVehicle.type)
                            viewState.setVehicleMake(newVehicle.make)
                            setVehicleUpdated(true)
                        }
                    )
            )
        } ?: viewState.showVehicleUpdateError()
    }

    fun onCloseClicked() {
        viewState.closeScreen()
    }

    fun loadVehicleChoices() {
        addDisposable(
            compositeDisposable,
            locationVehiclesInteractor
                .getAvailableVehicles(model.session.locationId.toLong())
                .map { filterOutCurrentVehicle(it) }
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onSuccess = { list ->
                        if (list.isNotEmpty()) {
                            // A copy goes to the view. If the current vehicle was the only one
                            // available, the filtered list is empty and the user is sent to create
                            // a vehicle instead.
                            viewState.navigateToChangeVehicle(ArrayList(list))
                        } else {
                            viewState.navigateToCreateVehicle()
                        }
                    }
                )
        )
    }

    fun selectFloor(index: Int) {
        // getOrNull makes an out-of-range index do nothing.
        model.getFloors().getOrNull(index)?.let {
            addDisposable(
                compositeDisposable,
                model
                    .updateParkingFloor(it)
                    .subscribeBy(
                        onError = { viewState.showFloorError() },
                        onSuccess = { result -> trackPurchase(result, it) }
                    )
            )

            // The view and selectedFloorIndex change right away, before updateParkingFloor
            // answers. A failure shows a floor error but keeps the new floor on screen; a success
            // only records analytics.
            viewState.hideFloorReminderButton()
            viewState.showSelectedFloor(it)
            selectedFloorIndex = index
        }
    }

    fun onAdHidden() {
        viewState.hideAdShadow()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setupSessionView()
        // The edit button is shown on subscribe and hidden when the grace period completes; errors
        // are only logged.
        addDisposable(
            compositeDisposable,
            model
                .observeGracePeriod()
                .doOnSubscribe(this::onEditVehicleStarted)
                .doOnComplete(this::onEditVehicleFinished)
                .subscribeBy(onError = { Timber.e(it) })
        )
    }

    fun onAdShown() {
        viewState.showAdShadow()
    }

    @VisibleForTesting
    fun trackPurchase(parkingTime: ParkingTime, floor: String) {
        AnalyticsTracker.trackFloorChosen(
            parkingTime.locationName,
            floor,
            parkingTime.profileId,
            parkingTime.orderNumber
        )
    }

    @VisibleForTesting
    fun markLocationOverloaded() {
        model.location?.let {
            // Changes the location object held by the model in place, then passes that same object
            // to the view.
            it.overloaded = true
            viewState.changeOccupancyState(it)
        }
    }

    /**
     * Analytics and the overload check run only on completion; errors are only logged. Only
     * exactly 100 marks overload, so 99 is logged but changes nothing else.
     */
    fun purchase(occupancy: Int) {
        addDisposable(
            compositeDisposable,
            model
                .reportOccupancy(occupancy)
                .doOnSubscribe(this::onPurchaseStarted)
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onComplete = {
                        logOccupancyAfterPurchase(occupancy)
                        // Full occupancy marks the location as overloaded
                        if (occupancy == 100) {
                            markLocationOverloaded()
                        }
                    }
                )
        )
    }

    @VisibleForTesting
    fun logOccupancyAfterPurchase(occupancy: Int) {
        // Nothing is logged when the session has no location.
        model.location?.let {
            AnalyticsTracker.trackEventWithValue(
                "SELECT_OCCUPANCY_AFTER_PURCHASE",
                it.name,
                occupancy
            )
        }
    }

    fun refreshOnUpdate() {
        if (vehicleUpdated) {
            setVehicleUpdated(false)
            addDisposable(
                compositeDisposable,
                model
                    .sendEmailConfirmation()
                    .subscribeBy(onError = {}, onComplete = {})
            )
        }
    }

    @VisibleForTesting
    fun updateAdvertisingMessage() {
        // A missing location, a missing message or an empty message all hide the ad message.
        model.location?.advertisingMessage?.also { msg ->
            if (msg.isNotEmpty()) viewState.showAdvertisingMessage(msg) else viewState.hideAdvertisingMessage()
        } ?: viewState.hideAdvertisingMessage()
    }

    @VisibleForTesting
    fun updateOrderDetails() {
        viewState.setOrderNumber(model.session.orderNumber.toString())
        updatePaymentInfo()
        // A null purchaseDetails list becomes an empty mutable list.
        viewState.setPurchaseDetails(model.session.lastPayment.purchaseDetails.orEmpty().toMutableList())
    }

    @VisibleForTesting
    fun setupSessionView() {
        // Any kind other than the exact string "start_stop" gets the timed layout.
        if (model.session.kind == "start_stop") {
            viewState.hideSessionInfo()
            viewState.showEndlessInfo()
            viewState.hideFloorReminderButton()
            viewState.hideAdvertisingMessage()
            updateOrderDetails()
        } else {
            viewState.hideEndlessInfo()
            viewState.showSessionInfo()
            refreshSessionDetails()
        }
    }

    fun showFloorReminder() {
        // Passes a mutable copy of the floors and the last index chosen through selectFloor.
        viewState.showFloorReminderPopup(model.getFloors().toMutableList(), selectedFloorIndex)
    }
}
