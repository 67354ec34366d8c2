/*
 * Adapts the TimePickerDialog callback to applyDateTimeSelection, pairing the newly picked time
 * with the time captured when the listener was built. onTimeSet's hourOfDay, minute and second
 * shadow the constructor fields of the same names, so this.* marks the earlier values.
 */
package app.extensions

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import io.brasazo.premiumparking.api.models.dto.ParkingDateTimeInfo
import kotlin.jvm.internal.u0_2
import org.joda.time.MutableDateTime

class DateTimeSelectionListener(
    private val dateTime: MutableDateTime,
    private val hourOfDay: Int,
    private val minute: Int,
    private val second: Int,
    private val info: ParkingDateTimeInfo,
    private val hourProperty: u0_2,
    private val minuteProperty: u0_2,
    private val callback: (MutableDateTime, ParkingDateTimeInfo) -> Unit
) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(
        tpd: TimePickerDialog,
        hourOfDay: Int,
        minute: Int,
        second: Int
    ) {
        // The date, info, both properties, callback and dialog pass through unchanged;
        // applyDateTimeSelection decides what is done with them.
        applyDateTimeSelection(
            dateTime = dateTime,
            previousHour = this.hourOfDay,
            previousMinute = this.minute,
            previousSecond = this.second,
            info = info,
            hourProperty = hourProperty,
            minuteProperty = minuteProperty,
            callback = callback,
            dialog = tpd,
            hourOfDay = hourOfDay,
            minute = minute,
            second = second
        )
    }
}
