/*
 * Opens themed date and time picker dialogs for choosing parking arrival and departure times, and
 * reports the chosen pair to a callback. The start-only flow shows a single date picker and
 * derives a one-month range. The full flow chains a date picker into a time picker, whose callback
 * passes the picked values to applyPickedDateTime. Both flows seed the pickers from a
 * MutableDateTime copied from the info, convert between the picker's zero-based months and Joda's
 * one-based months, and limit the earliest date and time that can be selected.
 */
package app.extensions

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.dto.ParkingDateTimeInfo
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime
import org.joda.time.MutableDateTime

/**
 * The accent comes from the info's hex string, except that white in any letter case is replaced by
 * the primary_red resource. Any other string is parsed with toColorInt.
 */
internal fun DatePickerDialog.applyDatePickerColor(context: Context, color: String) {
    setAccentColor(
        if (color.lowercase(Locale.US) == "#ffffff")
            ContextCompat.getColor(
                context,
                R.color.primary_red
            ) else color.toColorInt()
    )
}

/**
 * Applies the same white-to-red substitution as the date picker variant, here to a time picker.
 */
internal fun TimePickerDialog.applyTimePickerColor(context: Context, color: String) {
    setAccentColor(
        if (color.lowercase(Locale.US) == "#ffffff")
            ContextCompat.getColor(context, R.color.primary_red)
        else
            color.toColorInt()
    )
}

internal fun FragmentActivity.showStartDatePicker(
    info: ParkingDateTimeInfo,
    action: (DateTime, DateTime) -> Unit
) {
    // Copying arrivalDate keeps its time of day and zone, so the picked date inherits that clock
    // time.
    val currentDate = MutableDateTime(info.arrivalDate)

    val dpd = DatePickerDialog.newInstance(
        { _, year, monthOfYear, dayOfMonth ->
            currentDate.year = year
            // The picker counts months from 0 and Joda counts from 1, so picker month 0 becomes
            // January (1).
            currentDate.monthOfYear = monthOfYear + 1
            currentDate.dayOfMonth = dayOfMonth
            val fromDate = currentDate.toDateTime()
            // The end of the range is always exactly one calendar month after the picked start.
            val toDate = fromDate.plusMonths(1)
            action.invoke(fromDate, toDate)
        },
        currentDate.year,
        currentDate.monthOfYear - 1,
        currentDate.dayOfMonth
    )

    dpd.setTitle(getString(R.string.start_date))
    dpd.dismissOnPause(true)
    dpd.setThemeDark(true)
    dpd.applyDatePickerColor(this, info.accentColor)
    dpd.setOkColor("#ffffff".toColorInt())
    dpd.setCancelColor("#ffffff".toColorInt())
    // Days before today in the device's default zone cannot be selected.
    dpd.setMinDate(DateTime.now().toCalendar(Locale.getDefault()))
    dpd.show(supportFragmentManager, "dpd")
}

internal fun FragmentActivity.showDateTimePicker(
    info: ParkingDateTimeInfo,
    action: (DateTime, DateTime) -> Unit
) {
    // Editing the departure seeds the pickers from the departure date, and editing the arrival
    // seeds them from the arrival date. applyPickedDateTime later overwrites this same object with
    // the picked values.
    val currentDate = if (info.isArrival)
        MutableDateTime(info.arrivalDate)
    else
        MutableDateTime(info.departureDate)
    // Holder to collect from and to dates
    val arrivalNew = Ref.ObjectRef<DateTime>()
    // Both holders start at the current values, so the callback always receives a full pair even
    // when only one side is edited.
    arrivalNew.element = info.arrivalDate
    val departureNew = Ref.ObjectRef<DateTime>()
    departureNew.element = info.departureDate

    // Picking a date does not finish the flow. It opens a time picker, and that picker's callback
    // completes the selection.
    val dpd = DatePickerDialog.newInstance(
        { _, year, monthOfYear, dayOfMonth ->
            // Step 2
            val tpd = TimePickerDialog.newInstance(
                { view, hourOfDay, minute, second ->
                    applyPickedDateTime(
                        currentDate = currentDate,
                        year = year,
                        monthOfYear = monthOfYear,
                        dayOfMonth = dayOfMonth,
                        info = info,
                        arrivalNew = arrivalNew,
                        departureNew = departureNew,
                        action = action,
                        dpd = view,
                        hourOfDay = hourOfDay,
                        minute = minute,
                        second = second
                    )
                },
                currentDate.hourOfDay,
                currentDate.minuteOfHour,
                false
            )
            tpd.setThemeDark(true)
            tpd.version = TimePickerDialog.Version.VERSION_1
            tpd.dismissOnPause(true)
            tpd.setOkColor("#ffffff".toColorInt())
            tpd.setCancelColor("#ffffff".toColorInt())
            tpd.applyTimePickerColor(this@showDateTimePicker, info.accentColor)
            tpd.show(supportFragmentManager, "tpd")
            // For arrival, the earliest time is now in the parking zone, but only when the picked
            // day is today there. For departure, the earliest time is the arrival time when both
            // fall on the same day.
            if (info.isArrival) {
                tpd.setTitle(getString(R.string.start_time))
                val currentTime = DateTime.now()
                val parkTime = currentTime.inTimeZone(info.timeZone)
                updateTimeIfSameDay(tpd, parkTime, year, monthOfYear, dayOfMonth)
            } else {
                tpd.setTitle(getString(R.string.end_time))
                updateTimeIfSameDay(tpd, arrivalNew.element, year, monthOfYear, dayOfMonth)
            }
        },
        currentDate.year,
        currentDate.monthOfYear - 1,
        currentDate.dayOfMonth
    )

    dpd.dismissOnPause(true)
    dpd.setThemeDark(true)
    dpd.applyDatePickerColor(this, info.accentColor)
    dpd.setOkColor("#ffffff".toColorInt())
    dpd.setCancelColor("#ffffff".toColorInt())

    // First need to choose start date
    if (info.isArrival) {
        dpd.setTitle(getString(R.string.start_date))
        dpd.setMinDate(DateTime.now().toCalendar(Locale.getDefault()))
    } else {
        // Second need to choose end date
        dpd.setTitle(getString(R.string.end_date))
        // If the time zone of the parking place is not behind the device time zone the
        // arrival date is used as it is.
        // But if the time zone of the parking place is behind the device time zone the
        // date is moved back by one day
        val parkingTimeZone = TimeZone.getTimeZone(info.timeZone)
        val deviceTimeZone = TimeZone.getDefault()
        // rawOffset leaves out daylight saving. Example: a parking zone at UTC-5 and a device at
        // UTC+0 give -5h - 0h < 0, so the minimum date steps back one day from the arrival.
        val timeDiff = parkingTimeZone.rawOffset - deviceTimeZone.rawOffset

        if (timeDiff >= 0) {
            dpd.setMinDate(arrivalNew.element.toCalendar(Locale.getDefault()))
        } else {
            dpd.setMinDate(arrivalNew.element.minusDays(1).toCalendar(Locale.getDefault()))
        }
    }
    dpd.show(supportFragmentManager, "dpd")
}

/**
 * Limits the time picker to times at or after time, but only when the picked date equals time's
 * calendar day in time's own zone. The picker's zero-based month is shifted by one before
 * comparing, and differing days leave no minimum.
 */
private fun updateTimeIfSameDay(
    dpd: TimePickerDialog,
    time: DateTime,
    year: Int,
    monthOfYear: Int,
    dayOfMonth: Int,
) {
    if (time.year == year && time.monthOfYear == monthOfYear + 1
        && time.dayOfMonth == dayOfMonth
    ) {
        dpd.setMinTime(time.hourOfDay, time.minuteOfHour, time.secondOfMinute)
    }
}

/**
 * Writes the picked date and time into the shared currentDate, updates the holder for the side
 * being edited, and reports both holders to action.
 */
private fun applyPickedDateTime(
    currentDate: MutableDateTime,
    year: Int,
    monthOfYear: Int,
    dayOfMonth: Int,
    info: ParkingDateTimeInfo,
    arrivalNew: Ref.ObjectRef<DateTime>,
    departureNew: Ref.ObjectRef<DateTime>,
    action: (DateTime, DateTime) -> Unit,
    dpd: TimePickerDialog,
    hourOfDay: Int,
    minute: Int,
    second: Int,
) {
    currentDate.year = year
    currentDate.monthOfYear = monthOfYear + 1
    currentDate.dayOfMonth = dayOfMonth
    currentDate.hourOfDay = hourOfDay
    currentDate.minuteOfHour = minute

    if (info.isArrival) {
        arrivalNew.element = currentDate.toDateTime()
        // if arrival date is after the departure date, then moving departure date by value
        // of parking duration
        if (arrivalNew.element.isAfter(departureNew.element)) {
            // Example: moving the arrival to 18:00, past a 17:00 departure, with a two-hour
            // duration gives a departure of 20:00.
            departureNew.element = arrivalNew.element.plus(info.duration)
        }
    } else {
        // A departure pick is stored without being compared to the arrival here. The pickers'
        // minimum date and time are its only bounds.
        departureNew.element = currentDate.toDateTime()
    }
    // Runs once per completed date-and-time pick and passes both values, even when only one
    // changed.
    action.invoke(arrivalNew.element, departureNew.element)
}
