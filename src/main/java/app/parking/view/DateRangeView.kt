/*
 * Moxy view for a date range: only the latest arrival and departure dates are replayed to a
 * reattached view, while date-time info is delivered once.
 */
package app.parking.view

import io.brasazo.premiumparking.api.models.dto.ParkingDateTimeInfo
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import org.joda.time.DateTime

interface DateRangeView : MvpView {

    @AddToEndSingle
    fun setArrivalDate(arrivalDate: DateTime)

    @AddToEndSingle
    fun setDepartureDate(departureDate: DateTime)

    @OneExecution
    fun showDateTimeInfo(dateTimeInfo: ParkingDateTimeInfo)
}
