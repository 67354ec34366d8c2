/*
 * Arrival and departure duration picker contract: dates, duration and hourly/monthly selection
 * persist and replay to a recreated view, while date popups and closing run once.
 * selectHourlyDuration and selectMonthlyDuration are separate commands, so both can be queued;
 * hourly then monthly replays in that order and ends on monthly.
 */
package app.parking.view

import io.brasazo.premiumparking.api.models.dto.ParkingDateTimeInfo

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

import org.joda.time.DateTime

interface ParkingDurationView : MvpView {

    @AddToEndSingle
    fun setArrivalDate(arrivalDate: DateTime)

    @AddToEndSingle
    fun showDepartureDate()

    @AddToEndSingle
    fun hideDepartureDate()

    @AddToEndSingle
    fun setDepartureDate(departureDate: DateTime)

    @OneExecution
    fun showDatePopup(dateTimeInfo: ParkingDateTimeInfo)

    @OneExecution
    fun showDateTimePopup(dateTimeInfo: ParkingDateTimeInfo)

    @OneExecution
    fun closeScreen()

    @AddToEndSingle
    fun showDuration()

    @AddToEndSingle
    fun hideDuration()

    @AddToEndSingle
    fun setDuration(duration: Long)

    @AddToEndSingle
    fun selectHourlyDuration()

    @AddToEndSingle
    fun selectMonthlyDuration()
}
