package io.brasazo.premiumparking.mvp.presenters

import analytics.AnalyticsTracker
import io.brasazo.premiumparking.activities.base.Screens
import io.brasazo.premiumparking.api.models.dto.ParkingDateTimeInfo
import java.util.concurrent.TimeUnit
import app.parking.ParkingFlowPresenter
import app.parking.PreferenceChecker
import moxy.InjectViewState
import moxy.MvpPresenter
import org.joda.time.DateTime
import ru.terrakok.cicerone.Router
import app.parking.view.DateTimeSelectionView

/**
 * Holds the arrival and departure of an advance reservation in the shared flow model, checks them
 * against blackouts and routes to rate groups or purchase confirmation.
 */
@InjectViewState
class ReserveInAdvancePresenter(private val locationModel: ParkingFlowPresenter, private val authorizationCheckerModel: PreferenceChecker, private val router: Router) : MvpPresenter<DateTimeSelectionView>(){
    /**
     * Always read from the model; init sets it to one hour.
     */
    val durationMillis: Long
        get() = locationModel.durationMillis

    /**
     * Converts the model's start and selected times with the model's time zone conversion
     * and shows them in the view. Called when the view is first attached.
     */
    private fun syncDatesWithModel() {
        locationModel.apply {
            // The model's times go through toMarketTimeZone here a second time; init already
            // converted them.
            startTime = toMarketTimeZone(startTime)
            expiration = toMarketTimeZone(expiration)
        }
        viewState.setArrivalDate(locationModel.startTime)
        viewState.setDepartureDate(locationModel.expiration)
    }

    /**
     * Updates the progress step count: 3 steps when the location model reports a wallet or session, else 4.
     */
    private fun updateTimeSlotCount() {
        val totalSteps = if (locationModel.hasWalletOrSession()) 3 else 4
        viewState.setProgressStep(totalSteps)
    }

    /**
     * Navigates to the purchase confirmation screen
     */
    private fun navigateToPurchaseConfirm() {
        router.navigateTo(Screens.PurchaseResConfirmScreen)
    }

    /**
     * Logs the name of the currently selected location to analytics
     */
    private fun logLocationName() {
        locationModel.location?.let {
            AnalyticsTracker.trackChooseResDurationOpened(it.name)
        }
    }

    /**
     * Checks if the current date selection falls within a blackout period
     * and updates the view accordingly
     */
    private fun checkBlackout() {
        val startDate = locationModel.startTime.toDate()
        val endDate = locationModel.expiration.toDate()
        val blackout = locationModel.findReservationBlackout(startDate, endDate)

        // A blackout puts its text in the total-time slot and resets the view's dates. The model
        // keeps the times passed to setDates.
        if (blackout != null) {
            val blackoutText = locationModel.buildBlackoutText(blackout)
            viewState.showTotalTime(blackoutText)
            viewState.resetDates()
            return
        }
        viewState.clearSelection()
        viewState.hideDateError()
    }

    /**
     * Gathers current parking reservation details and sends them to the view
     */
    private fun sendParkingInfo(includeTimeZone: Boolean) {
        viewState.showParkingDateTime(
            ParkingDateTimeInfo(
                locationModel.startTime,
                locationModel.expiration,
                durationMillis,
                includeTimeZone,
                locationModel.market?.tzInfoName ?: "America/Chicago",
                locationModel.location?.colorTheme?.contentColor ?: "#d3140c"
            )
        )
    }

    /**
     * Routes user to the appropriate next screen.
     * If rate groups are enabled and available, shows them; otherwise proceeds to confirmation.
     */
    private fun proceedToRateGroups() {
        // A null location counts as not allowing rate groups. An empty list goes straight to
        // confirmation.
        val shouldShowRateGroups = locationModel.location?.isAllowRateGroups == true &&
                locationModel.rateGroups.isNotEmpty()

        if (shouldShowRateGroups) {
            viewState.showRateGroups(locationModel.rateGroups)
        } else {
            navigateToPurchaseConfirm()
        }
    }

    fun onClearLocation() {
        locationModel.clearLocation()
    }

    fun onReturnToPurchase() {
        AnalyticsTracker.trackSimpleEvent("NOT_LOG_SUCCESS_RETURN_TO_PURCHASE")
        proceedToRateGroups()
    }

    fun confirmWithHalfDay(){
        sendParkingInfo(true)
    }

    fun confirmWithoutHalfDay(){
        sendParkingInfo(false)
    }

    fun selectTimeSlot(slotId: Int) {
        locationModel.rateGroupId = slotId
        navigateToPurchaseConfirm()
    }

    /**
     * Validates the user's date selection and initiates the appropriate next step.
     *
     * If the departure is not after the arrival, the date picker is opened.
     * Otherwise proceeds to rate groups when the authorization check passes,
     * and shows the calendar when it does not.
     */
    fun validateDates() {
        // The selected date range is valid only when the departure is after the arrival
        val isDateRangeValid = locationModel.expiration.isAfter(locationModel.startTime)
        // isAfter is strict, so equal arrival and departure also reopen the picker.
        if (!isDateRangeValid) {
            viewState.openDatePicker()
            return
        }
        // Check the auth checker state
        val shouldDisplayRateGroups = authorizationCheckerModel.hasStoredValue()
        if (shouldDisplayRateGroups) {
            proceedToRateGroups()
        } else {
            viewState.showCalendar()
        }
    }

    fun setDates(arrivalDate: DateTime, departureDate: DateTime) {
        locationModel.startTime = arrivalDate
        locationModel.expiration = departureDate
        locationModel.durationMillis = departureDate.millis - arrivalDate.millis
        checkBlackout()
    }

    fun logLocationSelect() {
        val summary = locationModel.summary
        // With an empty summary nothing is tracked and the model is not reset.
        if (summary.isNotEmpty()) {
            val location = locationModel.location

            AnalyticsTracker.trackDoNotPurchaseResStory(
                location?.name ?: "LocationId == null",
                locationModel.priceSummary,
                summary
            )
            // The reset runs after tracking has read location, price summary and summary.
            locationModel.reset()
        }
    }

    fun refreshDates(){
        viewState.setArrivalDate(locationModel.startTime)
        viewState.setDepartureDate(locationModel.expiration)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Update progress indicator
        updateTimeSlotCount()
        locationModel.location?.let { viewState.applyColorTheme(it.colorTheme) }
        // Log analytics data about the selected location
        logLocationName()
        // This must run before checkBlackout so the check sees the converted times.
        syncDatesWithModel()
        //check blackout
        checkBlackout()
    }


    /**
     * Runs at construction, before any view attaches. If now is 14:00, startTime is 14:00 and
     * expiration is 15:00, 3,600,000 ms later.
     */
    init {
        locationModel.apply {
            durationMillis = TimeUnit.HOURS.toMillis(1)
            startTime = DateTime.now()
            // This is computed from startTime before either time is converted.
            expiration = DateTime(startTime.millis + durationMillis)
            startTime = toMarketTimeZone(startTime)
            expiration = toMarketTimeZone(expiration)
        }

    }
}
