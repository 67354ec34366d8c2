package io.brasazo.premiumparking.mvp.presenters.base

import app.parking.ParkingTimeManager
import app.parking.view.ParkingSessionView
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * One card of the active parking times (a paid session or an endless start/stop session): shows
 * the parking time it was made with, follows its updates, and lets the user move it to another of
 * their vehicles. Each card adds its timers and actions in a subclass.
 */
abstract class ParkingCardPresenter<V : ParkingSessionView>(
    private var parkingTime: ParkingTime?,
    protected val parkingCount: Int,
    protected val showHideButton: Boolean,
    protected val parkingTimeModel: ParkingTimeManager
) : RxBasePresenter<V>() {

    fun currentParkingTime(): ParkingTime? = parkingTime

    protected fun storeParkingTime(parkingTime: ParkingTime) {
        this.parkingTime = parkingTime
    }

    /**
     * The cards' view names (read off the card fragments' bodies): showSessionEnd / openVehicleList
     * show / hide the card's "hide" button, showSessionLoading / refreshSession show / hide the
     * button that opens all active parkings (there is more than one), hideSessionLoading shows the
     * "provide a vehicle" prompt in place of the vehicle.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (showHideButton) viewState.showSessionEnd() else viewState.openVehicleList()
        if (parkingCount > 1) viewState.showSessionLoading() else viewState.refreshSession()
        parkingTime?.let { bindParkingTime(it) }
    }

    /** First display of the card's parking time. */
    open fun bindParkingTime(parkingTime: ParkingTime) {
        onParkingTimeChanged(parkingTime)
    }

    /** Location, rate and vehicle of the parking time; editing the vehicle needs one to edit. */
    open fun onParkingTimeChanged(parkingTime: ParkingTime) {
        storeParkingTime(parkingTime)
        viewState.setLocationName(parkingTime.locationName)
        viewState.setLocationAddress(parkingTime.locationAddress)
        viewState.setRateName(parkingTime.rateName)
        val vehicle = parkingTime.firstVehicle
        if (vehicle != null) viewState.setVehicle(vehicle) else viewState.hideSessionLoading()
        if (vehicle != null) viewState.showEditVehicleButton() else viewState.hideEditVehicleButton()
    }

    /** The parking time changed outside the card (the list that holds it reloaded). */
    fun updateParkingTime(parkingTime: ParkingTime) {
        onParkingTimeChanged(parkingTime)
    }

    abstract fun showOrderNumber()

    /** The vehicles this parking time may move to; with none, adding a vehicle is offered. */
    fun onVehicleClick() {
        val parkingTime = parkingTime ?: return
        addDisposable(compositeDisposable, parkingTimeModel.getVehicles(parkingTime.locationId)
            .subscribeBy(
                onError = ::handleError,
                onSuccess = {
                    if (it.isEmpty()) {
                        viewState.navigateToAddNewVehicleScreen()
                    } else {
                        viewState.showVehicles(ArrayList(it))
                    }
                }
            ))
    }

    /** Moves the parking time to the chosen vehicle and shows the updated time. */
    fun onVehicleSelected(vehicleId: Int) {
        val parkingTime = parkingTime ?: return
        addDisposable(compositeDisposable, parkingTimeModel.updateParkingTime(vehicleId, parkingTime)
            .subscribeBy(
                onError = ::handleError,
                onSuccess = {
                    onParkingTimeChanged(it)
                }
            ))
    }
}
