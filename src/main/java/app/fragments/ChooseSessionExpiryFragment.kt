/*
 * Lets the user pick a session end date and time through two chained pickers, and passes the
 * result to ChooseSessionExpiryPresenter, which drives this view through the DateTimeDialogView
 * callbacks. Tapping the expiry field calls the presenter. The presenter's showDateTimeDialog call
 * opens a date picker, and the picked day opens a time picker. Both dialogs write into one shared
 * MutableDateTime, which goes back through setExpiry. A separate path handles sign-in: the
 * continue button calls the presenter, which can open the auth screen, and a successful activity
 * result is reported back to the presenter.
 */
package app.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import analytics.AnalyticsTracker
import app.base.BaseFragment
import app.events.SignInOrSignUpEvent
import app.extensions.applyDatePickerColor
import app.extensions.applyTimePickerColor
import app.extensions.hideView
import app.extensions.showView
import app.extensions.tintMultiply
import app.extensions.toColorInt
import app.mvp.PresenterDelegate
import app.parking.view.DateTimeDialogView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.AuthActivity
import io.brasazo.premiumparking.api.models.ColorTheme
import io.brasazo.premiumparking.databinding.FragmentChooseSessionExpiryBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.ChooseSessionExpiryPresenter
import java.util.Locale
import org.kodein.di.instance
import org.joda.time.DateTime
import org.joda.time.MutableDateTime

class ChooseSessionExpiryFragment :
    BaseFragment(R.layout.fragment_choose_session_expiry),
    DateTimeDialogView {

    private val binding: FragmentChooseSessionExpiryBinding by viewBinding(
        FragmentChooseSessionExpiryBinding::class.java, CreateMethod.BIND
    )

    /**
     * The presenter is obtained through mvpDelegate under the presenter's class name, with the
     * Kodein instance as its source; the presenter property below reads through this delegate.
     */
    private val presenterDelegate =
        PresenterDelegate(
            mvpDelegate,
            ChooseSessionExpiryPresenter::class.java.name,
            instance<ChooseSessionExpiryPresenter>()
        )
    private val presenter: ChooseSessionExpiryPresenter by presenterDelegate

    /**
     * Click listeners are set first, then the show-message flag stored by newInstance is handed to
     * the presenter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        loadArguments()
    }

    private fun bindClickListeners() {
        binding.etExpiry.setOnClickListener { onDateClick(it) }
        binding.btnContinue.setOnClickListener { onContinueClick(it) }
    }

    /**
     * Tapping the field only notifies the presenter; this fragment opens pickers solely from
     * showDateTimeDialog.
     */
    private fun onDateClick(view: View) {
        presenter.showLocationColorTheme()
    }

    private fun onContinueClick(view: View) {
        presenter.retryAfterLogin()
    }

    /**
     * Falls back to false when there is no arguments bundle or no stored value.
     */
    private fun loadArguments() {
        presenter.updateExpiryState(arguments?.getBoolean(SHOW_MESSAGE) ?: false)
    }

    /**
     * Called from the date picker callback; monthOfYear is zero-based as the picker delivers it,
     * so March arrives as 2.
     */
    private fun showTimePicker(
        time: MutableDateTime,
        accentColor: String,
        view: DatePickerDialog,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        // The picker starts at the hour and minute already held in time, and false selects a
        // 12-hour clock.
        val tpd = TimePickerDialog.newInstance(
            { timeView, hourOfDay, minute, second ->
                onTimeSelected(
                    time,
                    year,
                    monthOfYear,
                    dayOfMonth,
                    timeView,
                    hourOfDay,
                    minute,
                    second
                )
            },
            time.hourOfDay,
            time.minuteOfHour,
            false
        )
        tpd.setTitle(getString(R.string.end_time))
        tpd.dismissOnPause(true)
        tpd.setThemeDark(true)
        tpd.setOkColor("#ffffff".toColorInt())
        tpd.setCancelColor("#ffffff".toColorInt())
        activity?.let { tpd.applyTimePickerColor(it, accentColor) }
        tpd.setVersion(TimePickerDialog.Version.VERSION_1)
        // The month check adds 1 because startDate uses Joda's 1-based months: for a start on 5
        // March the picker passes 2, 2 + 1 = 3 matches, and the start's hour, minute and second
        // become the earliest selectable time. Other days get no lower time bound.
        val startDate = presenter.getStartTime()
        // Preselect the start time when the chosen day is the start day
        if (startDate.year == year &&
            startDate.monthOfYear == monthOfYear + 1 &&
            startDate.dayOfMonth == dayOfMonth
        ) {
            tpd.setMinTime(startDate.hourOfDay, startDate.minuteOfHour, startDate.secondOfMinute)
        }

        // If the fragment is detached, activity is null and the picker is not shown.
        activity?.supportFragmentManager?.let { tpd.show(it, "tpd") }
    }

    /**
     * Writes the picked date and time into the MutableDateTime created in showDateTimeDialog, so
     * one object carries the date from the first dialog into the second. Fields not assigned here
     * keep the values from the original date.
     */
    private fun onTimeSelected(
        time: MutableDateTime,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int,
        view: TimePickerDialog,
        hourOfDay: Int,
        minute: Int,
        second: Int
    ) {
        time.year = year
        // Converts back to Joda's 1-based month, so a picker value of 11 becomes December (12).
        time.monthOfYear = monthOfYear + 1
        time.dayOfMonth = dayOfMonth
        time.hourOfDay = hourOfDay
        time.minuteOfHour = minute
        // toDateTime passes an immutable DateTime, so later edits to time do not change the value
        // the presenter already holds.
        presenter.setExpiry(time.toDateTime())
    }

    /**
     * Opens the date picker at selectedDateOld. Its callback forwards the picked day, the shared
     * datetime and accentColor to showTimePicker.
     */
    override fun showDateTimeDialog(selectedDateOld: DateTime, accentColor: String) {
        val datetime = MutableDateTime(selectedDateOld)
        // The initial month is passed as monthOfYear - 1 because the picker counts months from 0
        // while Joda counts from 1.
        val dpd =
            DatePickerDialog.newInstance(
                { view, year, monthOfYear, dayOfMonth ->
                    showTimePicker(datetime, accentColor, view, year, monthOfYear, dayOfMonth)
                },
                datetime.year,
                datetime.monthOfYear - 1,
                datetime.dayOfMonth
            )
        dpd.setTitle(getString(R.string.end_date))
        dpd.dismissOnPause(true)
        dpd.setThemeDark(true)
        dpd.setOkColor("#ffffff".toColorInt())
        dpd.setCancelColor("#ffffff".toColorInt())
        activity?.let { dpd.applyDatePickerColor(it, accentColor) }

        dpd.setVersion(DatePickerDialog.Version.VERSION_2)

        activity?.supportFragmentManager?.let {
            dpd.show(it, "dpd")
        }

        // The minimum date is set after show is requested. If the presenter reports a different
        // time zone, the earliest day is the start time itself; otherwise it is one day earlier,
        // so a start on 10 June allows 9 June onwards.
        if (presenter.isTimeZoneDifferent()) {
            dpd.setMinDate(presenter.getStartTime().toCalendar(Locale.getDefault()))
        } else {
            val minDate = presenter.getStartTime().minusDays(1)
            dpd.setMinDate(minDate.toCalendar(Locale.getDefault()))
        }
    }

    override fun applyColorTheme(colorTheme: ColorTheme?) {
        // A null theme returns from the elvis expression before either colour changes, so the
        // button keeps its default look; otherwise the background is tinted with contentColor and
        // the text takes textColor.
        binding.btnContinue.background.tintMultiply((colorTheme ?: return).contentColor.toColorInt())
        binding.btnContinue.setTextColor(colorTheme.textColor.toColorInt())
    }

    /**
     * Hides tvEndlessMessage, the same view that hideDateTimeError shows again.
     */
    override fun hideDateTimeDialog() {
        binding.tvEndlessMessage.hideView()
    }

    override fun showDateTimeError(date: String) {
        binding.etExpiry.setText(date)
    }

    override fun hideDateTimeError() {
        binding.tvEndlessMessage.showView()
    }

    /**
     * Opens the auth screen from this fragment and records the not-logged-in analytics event.
     */
    override fun dismissDateTimeDialog() {
        AuthActivity.openAuthActivityFromFragment(this)
        AnalyticsTracker.trackSimpleEvent("NOT_LOG_IN_SHOW_SIGN_IN_SCREEN")
    }

    override fun initProgressSteps(firstStep: Int) {
        binding.viewStepProgress.setFirstStep(firstStep)
    }

    override fun showTitle(tittle: String) {
        binding.tvExpiryTitle.text = tittle
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 2147 with RESULT_OK notifies the presenter and then posts
        // SignInOrSignUpEvent; any other result is ignored here.
        if (requestCode == 2147 &&
            resultCode == Activity.RESULT_OK
        ) {
            presenter.onLoginReturned()
            Events.post(SignInOrSignUpEvent())
        }
    }

    companion object {
        private const val SHOW_MESSAGE = "Show message"
        /**
         * Stores showMessage under SHOW_MESSAGE, where loadArguments reads it once the view is
         * created.
         */
        fun newInstance(showMessage: Boolean) =
            ChooseSessionExpiryFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(SHOW_MESSAGE, showMessage)
                }
            }
    }
}
