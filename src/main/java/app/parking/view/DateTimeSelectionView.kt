/*
 * Arrival and departure selection contract; dates, total time, theme and step replay as latest
 * values, while picker, calendar, rate groups and parking info are delivered once.
 */
package app.parking.view

import io.brasazo.premiumparking.api.models.ColorTheme
import io.brasazo.premiumparking.api.models.dto.ParkingDateTimeInfo
import io.brasazo.premiumparking.api.room.entity.RateGroup

import java.util.ArrayList

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

import org.joda.time.DateTime

interface DateTimeSelectionView : MvpView {

    @AddToEndSingle
    fun clearSelection()

    @AddToEndSingle
    fun showTotalTime(time: String?)

    @OneExecution
    fun openDatePicker()

    /**
     * Rate groups are not replayed, so a view recreated after delivery starts without them unless
     * the presenter sends them again.
     */
    @OneExecution
    fun showRateGroups(rateGroups: ArrayList<RateGroup>)

    @AddToEndSingle
    fun applyColorTheme(colorTheme: ColorTheme?)

    @AddToEndSingle
    fun setProgressStep(step: Int)

    @AddToEndSingle
    fun hideDateError()

    @OneExecution
    fun showCalendar()

    @AddToEndSingle
    fun resetDates()

    /**
     * Arrival and departure are separate methods, so each keeps its own latest value, and
     * resetDates is stored separately and can replay alongside them in call order.
     */
    @AddToEndSingle
    fun setArrivalDate(date: DateTime)

    @AddToEndSingle
    fun setDepartureDate(date: DateTime)

    @OneExecution
    fun showParkingDateTime(itemInfo: ParkingDateTimeInfo)
}
