/*
 * Holds the parking-duration choice for the map filter screen: arrival and departure times, a
 * duration in milliseconds, and whether hourly or monthly rates apply. The values are copied into
 * private fields on construction. They are edited through switchToHourly, switchToMonthly and
 * setDateRange, and pushed to the view by renderState or directly. Once the location's time zone
 * loads on first attach, both times are moved into that zone and a past arrival is replaced by
 * now. Only applyFilter writes the edits back into the shared LocationFilter and posts
 * FilterAppliedEvent; clearFilter wipes the filter's duration instead, and both close the screen.
 */
package io.brasazo.premiumparking.mvp.presenters

import analytics.AnalyticsTracker
import app.events.FilterAppliedEvent
import app.events.FilterClearedEvent
import app.extensions.inTimeZone
import app.extensions.toEpochMinutes
import io.brasazo.premiumparking.api.models.LocationFilter
import io.brasazo.premiumparking.api.models.dto.ParkingDateTimeInfo
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.base.RxPresenter
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.joda.time.DateTime
import app.parking.TimeZoneProvider
import app.parking.view.ParkingDurationView

class MapDurationFilterPresenter(
        private val locationId: Long,
        private val model: TimeZoneProvider,
        private val filter: LocationFilter
) : RxPresenter<ParkingDurationView>() {

    /**
     * When the filter already has a Duration, this is that same object, so applyFilter mutates it
     * in place; otherwise a new default Duration is attached to the filter only by applyFilter.
     */
    private val parkingDuration = filter.parkingDuration ?: LocationFilter.Duration()
    private var hourRate = parkingDuration.isHourRate
    private var duration = parkingDuration.duration
    private var startTime = parkingDuration.startTime
    private var endTime = parkingDuration.endTime
    private var startInFuture = false

    /**
     * Pushes all three values on every call, then sets visibility: monthly mode hides the
     * departure date and duration and leaves only the arrival date.
     */
    private fun renderState() {
        viewState.setArrivalDate(startTime)
        viewState.setDepartureDate(endTime)
        viewState.setDuration(duration)

        if (hourRate) {
            viewState.selectHourlyDuration()
            viewState.showDepartureDate()
            viewState.showDuration()
        } else {
            viewState.selectMonthlyDuration()
            viewState.hideDepartureDate()
            viewState.hideDuration()
        }
    }

    fun clearFilter() {
        filter.clearDurationFilter()
        AnalyticsTracker.trackSimpleEvent("CLEAR_DURATION_FILTER")
        Events.post(FilterClearedEvent())
        viewState.closeScreen()
    }

    fun applyFilter() {
        parkingDuration.isHourRate = hourRate
        parkingDuration.duration = duration
        parkingDuration.startTime = startTime
        parkingDuration.endTime = endTime

        filter.parkingDuration = parkingDuration
        AnalyticsTracker.trackDurationFilterApplied(
                parkingDuration.isHourRate,
                parkingDuration.startTime,
                parkingDuration.endTime,
                parkingDuration.duration,
                model.timeZoneId
        )
        Events.post(FilterAppliedEvent())
        viewState.closeScreen()
    }

    fun switchToHourly() {
        hourRate = true
        renderState()
    }

    fun switchToMonthly() {
        hourRate = false
        renderState()
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker.trackSimpleEvent("CLOSE_DURATION_FILTER")
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        AnalyticsTracker.trackSimpleEvent("OPEN_DURATION_FILTER")
        addDisposable(compositeDisposable, model.loadTimeZone(locationId).subscribeBy { timeZoneId ->
            // A past start time is moved to now and the duration follows from the new range
            startInFuture = startTime.toEpochMinutes() >= DateTime.now().toEpochMinutes()
            startTime = (if (startInFuture) startTime else org.joda.time.DateTime.now()).inTimeZone(timeZoneId)
            endTime = endTime.inTimeZone(timeZoneId)
            if (!startInFuture) duration = endTime.minus(startTime.millis).millis

            renderState()
        })
    }

    /**
     * Returns the same ParkingDateTimeInfo it hands to the view; hourly mode opens the
     * date-and-time popup, and monthly mode opens only the date popup.
     */
    fun showParkingPopup(withDay: Boolean): ParkingDateTimeInfo {
        val data = ParkingDateTimeInfo(startTime, endTime, duration, withDay, model.timeZoneId)
        if (hourRate) {
            viewState.showDateTimePopup(data)
        } else {
            viewState.showDatePopup(data)
        }
        return data
    }

    fun setDateRange(start: DateTime, end: DateTime) {
        startTime = start
        endTime = end
        // End minus start in milliseconds, e.g. 14:00 to 16:30 gives 9,000,000. The hourly or
        // monthly visibility is left unchanged.
        duration = end.minus(start.millis).millis
        viewState.setDuration(duration)
        viewState.setArrivalDate(start)
        viewState.setDepartureDate(end)
    }
}
