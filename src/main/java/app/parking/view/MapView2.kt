/*
 * Contract for a map search screen. The interface annotation makes every method one-shot, so
 * nothing (markers, pickers, errors, rates) is replayed to a recreated view. Each call is held
 * only until a view receives it.
 */
package app.parking.view

import com.mapbox.geojson.Point
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.api.room.entity.RateGroup
import moxy.viewstate.strategy.alias.OneExecution
import org.joda.time.DateTime

@OneExecution
interface MapView2: BaseErrorView {

    fun showProgress()
    fun hideProgress()

    /**
     * previousZoom is nullable, so a call can move the camera without passing an earlier zoom.
     */
    fun moveMapCamera(point: Point, previousZoom: Float?)
    fun showLocationMarkers(markers: List<Location>)
    fun showNearbyMarkers(markers: List<Location>)
    fun showLocationsOnMap(locations: List<Location>)
    fun hideLocationsOnMap()

    fun showStartTimePicker()
    fun hideStartTimePicker()
    fun showEndTimePicker()
    fun hideEndTimePicker()
    fun showDurationPicker()
    fun hideDurationPicker()
    fun showTimeError()
    fun hideTimeError()
    fun showDurationError()
    /**
     * showMinutes and showHours carry separate counts, so a duration is shown as two calls.
     */
    fun showMinutes(minutes: Int)
    fun hideMinutes()
    fun showHours(hours: Int)
    fun showNoRates()
    fun showRateGroups(rateGroups: ArrayList<RateGroup>)
    fun hideRateGroups()
    fun showRateOptions()
    fun hideRateOptions()
    fun showNoParkingTimes()
    fun hideNoParkingTimes()
    fun showParkingEnd()
    fun showLocationName(name: String)
    fun showEndTime(time: DateTime?)
    fun showDuration(duration: Int)
    fun showRateId(rateId: Long)
    fun showSessionId(sessionId: Long)
    /**
     * setEndTime travels with the start and minimum duration, so one call can both show the start
     * and ask for an end time.
     */
    fun showSelectedTime(start: DateTime, minDuration: Long, setEndTime: Boolean,)
    fun showTimeWarning()
    fun hideDurationError()
    /**
     * selectTime is nullable. The type, window and minimum duration arrive together so options can
     * be built in a single call.
     */
    fun showParkingTimeOptions(minDuration: Int, type: ParkingTimeType, start: DateTime, end: DateTime, selectTime: Int?,)

}
