/*
 * Hosts the first step of booking a reservation in advance: the user taps the arrival or departure
 * date and then asks to see rates. Every tap goes to a presenter obtained from Kodein. The
 * presenter answers through DateTimeSelectionView callbacks that format dates, enable or dim the
 * rate button, show messages, open the date-time picker, list rate groups in a dialog or open the
 * auth screen. The pick from the rate-group dialog and an OK activity result are both routed back
 * to the presenter. While started, the fragment shows the system bars and hides them again on
 * stop.
 */
package app.fragments

import timber.log.Timber as Logger2
import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import app.base.BaseFragment
import app.dialogs.DialogHelper
import app.dialogs.RateGroupDialogFragment
import app.events.SignInOrSignUpEvent
import app.extensions.showDateTimePicker
import app.extensions.hideView
import app.extensions.showView
import app.extensions.tintMultiply
import app.extensions.toColorInt
import app.mvp.PresenterDelegate
import app.parking.view.DateTimeSelectionView
import app.ui2.EnabledProvider
import app.util.hideBarsForFragment
import app.util.showSystemBars
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.AuthActivity
import io.brasazo.premiumparking.api.models.ColorTheme
import io.brasazo.premiumparking.api.models.dto.ParkingDateTimeInfo
import io.brasazo.premiumparking.api.room.entity.RateGroup
import io.brasazo.premiumparking.databinding.FragmentReserveInAdvanceBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.ReserveInAdvancePresenter
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.kodein.di.instance

class ReserveInAdvanceFragment : BaseFragment(R.layout.fragment_reserve_in_advance),
    DateTimeSelectionView, EnabledProvider {
    /**
     * Prints month, day, 12-hour time with an AM/PM marker and the short zone name. For example,
     * 14:30 on 5 March in UTC prints as "Mar 05, 02:30PM (UTC)"; the month and the marker follow
     * the default locale.
     */
    private val dateFormatter = DateTimeFormat.forPattern("MMM dd, hh:mmaa (z)")
    private val binding by viewBinding(FragmentReserveInAdvanceBinding::class.java, CreateMethod.BIND)

    private val presenter: ReserveInAdvancePresenter by PresenterDelegate(
        mvpDelegate,
        ReserveInAdvancePresenter::class.java.name,
        instance<ReserveInAdvancePresenter>()
    )

    companion object {
        fun newInstance(): ReserveInAdvanceFragment {
            return ReserveInAdvanceFragment()
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onArrivalClick(fragment: ReserveInAdvanceFragment, view: View) {
            // Arrival and departure taps only call the presenter; whatever picker or message
            // appears next comes from its reply.
            fragment.presenter.confirmWithHalfDay()
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onDepartureClick(fragment: ReserveInAdvanceFragment, view: View) {
            fragment.presenter.confirmWithoutHalfDay()
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onRateClick(fragment: ReserveInAdvanceFragment, view: View) {
            // Only starts validation; the outcome reaches the screen through the view callbacks.
            fragment.presenter.validateDates();
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);

        initViews()
        // Set with the view, so the pick of a dialog re-created with this screen still reaches it.
        RateGroupDialogFragment.setOnRateGroupSelected(childFragmentManager, viewLifecycleOwner) { i ->
            presenter.selectTimeSlot(i);
        }
    }

    private fun initViews() {
        val views = binding
        views.tvArrivalDate.setOnClickListener { view ->
            onArrivalClick(this, view)
        }
        views.tvDepartureDate.setOnClickListener { view ->
            onDepartureClick(this, view)
        }
        views.btnSeeRate.setOnClickListener { view ->
            onRateClick(this, view)
        }
    }

    /**
     * Shows the error dialog about the departure date coming after, through
     * showReservationTimeError; no picker is opened here.
     */
    override fun openDatePicker() {
        showReservationTimeError(R.string.error_reservation_time_message_departure_date_after)
    }

    override fun clearSelection() {
        binding.tvBlackoutMessage.hideView()
    }

    override fun setDepartureDate(date: DateTime) {
        binding.tvDepartureDate.text = dateFormatter.print(date)
    }

    override fun applyColorTheme(colorTheme: ColorTheme?) {
        val views = binding
        // A null theme returns before any change, leaving the button as it was; otherwise the
        // background is multiply-tinted with contentColor and the text takes textColor.
        views.btnSeeRate.background.tintMultiply((colorTheme ?: return).contentColor.toColorInt())
        views.btnSeeRate.setTextColor(colorTheme.textColor.toColorInt())
    }

    override fun showTotalTime(message: String?) {
        val views = binding
        views.tvBlackoutMessage.text = message
        views.tvBlackoutMessage.showView()
    }

    override fun setArrivalDate(date: DateTime) {
        binding.tvArrivalDate.text = dateFormatter.print(date)
    }

    override fun showRateGroups(list: ArrayList<RateGroup>) {
        // The group chosen in the dialog is passed back to the presenter (see onViewCreated).
        RateGroupDialogFragment.newInstance(childFragmentManager, list)
    }

    /**
     * Works with resetDates to toggle the rate button: here it is enabled at full alpha 1.0, while
     * resetDates disables it and dims it to 0.33.
     */
    override fun hideDateError() {
        val btnSeeRate: View = binding.btnSeeRate
        btnSeeRate.isEnabled = true
        btnSeeRate.alpha = 1.0f
    }

    override fun showCalendar() {
        // Opens the auth activity from this fragment and records the not-logged-in analytics
        // event.
        AuthActivity.openAuthActivityFromFragment(this)
        AnalyticsTracker.trackSimpleEvent("NOT_LOG_IN_SHOW_SIGN_IN_SCREEN")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger2.d("onActivityResult requestCode = $requestCode resultCode = $resultCode")
        // Only an OK result with request code 2147 resumes the purchase in the presenter and posts
        // a SignInOrSignUpEvent; every other result is only logged.
        if (requestCode == 2147 && resultCode == Activity.RESULT_OK) {
            presenter.onReturnToPurchase()
            Events.post(SignInOrSignUpEvent())
        }
    }

    override fun setProgressStep(step: Int) {
        binding.stepIndicator.setFirstStep(step)
    }

    override fun onStart() {
        super.onStart()

        // The system bars stay visible only between onStart and onStop, because onStop hides them
        // again when this screen is no longer shown.
        showSystemBars(activity)
    }

    override fun onStop() {
        super.onStop()

        hideBarsForFragment(activity)
    }

    override fun resetDates() {
        val btnSeeRate: View = binding.btnSeeRate
        btnSeeRate.isEnabled = false
        btnSeeRate.alpha = 0.33f
    }

    /**
     * Each query logs a location-select event through the presenter, and the answer is always
     * true.
     */
    override fun isEnabled(): Boolean {
        presenter.logLocationSelect()
        return true
    }

    override fun showParkingDateTime(info: ParkingDateTimeInfo) {
        // Nothing is shown while the fragment has no activity. A chosen range is handed to the
        // presenter, which is then asked to refresh the dates.
        activity?.showDateTimePicker(info) { start, end ->
            presenter.setDates(start, end)
            presenter.refreshDates()
            presenter.refreshDates()
        }
    }

    private fun showReservationTimeError(@StringRes messageId: Int) {
        // Builds a confirm dialog with id 1 on the child fragment manager, using the shared
        // reservation-time title and positive text and the given message.
        DialogHelper.showConfirmDialog(
            activity, childFragmentManager,
            1,
            getString(R.string.error_reservation_time_title),
            getString(messageId), getString(R.string.error_reservation_time_positive), ""
        );
    }
}
