/*
 * Holds the arrival and departure chosen for an at-home reservation and shows them in a
 * DateRangeView. The dates start from the location filter's stored duration, or from now plus one
 * hour, and are moved into the last selected market's time zone once that market loads. Each date
 * change recomputes the duration, and the confirm methods send the current state to the view.
 * reserve writes the state back to the filter and posts map and filter events.
 */
package io.brasazo.premiumparking.mvp.presenters

import analytics.AnalyticsTracker
import analytics.PreferenceStore
import app.parking.data.MarketDao
import app.events.FilterAppliedEvent
import app.events.MapOpenEvent
import app.extensions.inTimeZone
import app.extensions.millisToMinutes
import app.extensions.singleIoToMainThread
import io.brasazo.premiumparking.api.models.LocationFilter
import io.brasazo.premiumparking.api.models.dto.ParkingDateTimeInfo
import io.brasazo.premiumparking.api.room.entity.Market
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.base.RxPresenter
import io.reactivex.rxjava3.kotlin.subscribeBy
import moxy.InjectViewState
import org.joda.time.DateTime
import app.parking.view.DateRangeView

@InjectViewState
class ReserveAtHomePresenter(private val locationFilter: LocationFilter,
                             private val marketRepository: MarketDao
) : RxPresenter<DateRangeView>() {
    /**
     * Replaced by the market's zone name when loadTimeZone succeeds. It stays "UTC" if the lookup
     * fails, because the error handler does nothing.
     */
    private var timeZoneName = "UTC"

    private var arrivalDate: DateTime = locationFilter.parkingDuration?.startTime?:DateTime.now()
    /**
     * Without a stored end time, departure defaults to one hour after arrival, so a fresh screen
     * starts with a 3,600,000 ms duration.
     */
    private var departureDate: DateTime = locationFilter.parkingDuration?.endTime?:arrivalDate.plusHours(1)
    private var durationMillis: Long = calculateDuration(arrivalDate, departureDate)

    /**
     * Gives end minus start in milliseconds. For example, 14:00 to 15:30 yields 5,400,000, and a
     * departure before arrival gives a negative value.
     */
    private fun calculateDuration(startTime: DateTime, endTime: DateTime) =
            endTime.minus(startTime.millis).millis

    private fun loadTimeZone() {
        // Looks up the market by the id last stored in PreferenceStore and keeps only its
        // tzInfoName.
        addDisposable(compositeDisposable, marketRepository.getMarketById(PreferenceStore.getInstance().lastSelectedMarketId.toLong())
                .singleIoToMainThread()
                .map(::getTimeZoneName)
                .subscribeBy({ }) {
                    timeZoneName = it
                    // Both dates are converted into the loaded zone, but the new values are not
                    // pushed to the view here.
                    arrivalDate = arrivalDate.inTimeZone(it)
                    departureDate = departureDate.inTimeZone(it)
                }
        )
    }

    private fun getTimeZoneName(market: Market) = market.tzInfoName

    private fun updateViewState() {
        viewState.setArrivalDate(arrivalDate)
        viewState.setDepartureDate(departureDate)
    }

    private fun sendParkingInfo(includeHalfDay: Boolean) {
        viewState.showDateTimeInfo(ParkingDateTimeInfo(arrivalDate, departureDate, durationMillis, includeHalfDay, timeZoneName))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadTimeZone()
        // Runs right after the zone lookup starts, so the view gets the dates as they stand at
        // that moment.
        updateViewState()

        AnalyticsTracker.trackSimpleEvent("OPEN_CHOOSE_RES_DURATION_HOME")
    }

    fun updateDates(arrivalDate: DateTime, departureDate: DateTime) {
        this.arrivalDate = arrivalDate
        this.departureDate = departureDate
        // The duration is recomputed on every date change, so sendParkingInfo and reserve use the
        // current span.
        durationMillis = calculateDuration(this.arrivalDate, this.departureDate)

        updateViewState()
    }

    fun confirmWithHalfDay(){
        sendParkingInfo(true)
    }

    fun confirmWithoutHalfDay(){
        sendParkingInfo(false)
    }

    fun reserve() {
        locationFilter.apply {
            // Stores the selection as the filter's duration and marks it as a reservation before
            // saving.
            parkingDuration = LocationFilter.Duration(true, durationMillis, arrivalDate, departureDate)
            isReserve = true
            saveDurationFilter(arrivalDate, departureDate)
        }
        AnalyticsTracker.trackHomeDurationApplied(arrivalDate, departureDate, durationMillis.millisToMinutes(), timeZoneName)
        //events
        Events.post(MapOpenEvent())
        // The map open event is posted before the filter applied event.
        Events.post(FilterAppliedEvent())
    }

}
