/*
 * Runs a full-screen Moxy dialog fragment with departure and arrival date fields and a reserve
 * button, all driven by ReserveAtHomePresenter. The fragment is DIAware through closestDI and gets
 * its presenter from provideMoxyPresenter. As a DateRangeView it receives the date setters, which
 * format dates into the fields, and showDateTimeInfo, which opens a date-time picker whose chosen
 * range goes back to presenter.updateDates. Taps on the fields and the button only forward to the
 * presenter. The style is set in onCreate, the layout is inflated in onCreateView, listeners are
 * attached in onViewCreated, and the window's animations and full-screen size are set later in
 * onActivityCreated and onStart.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.extensions.showDateTimePicker
import app.extensions.showView
import app.mvp.provideMoxyPresenter
import app.parking.view.DateRangeView
import app.ui2.EnabledProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.dto.ParkingDateTimeInfo
import io.brasazo.premiumparking.databinding.FragmentReserveInAdvanceBinding
import io.brasazo.premiumparking.mvp.presenters.ReserveAtHomePresenter
import moxy.MvpAppCompatDialogFragment
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI

class ReserveInAdvanceDialog : MvpAppCompatDialogFragment(), DateRangeView,
    DIAware, EnabledProvider {

    /**
     * Resolved from the nearest DI container in the fragment and its hosts.
     */
    override val di: DI by closestDI()

    private val presenter by provideMoxyPresenter<ReserveAtHomePresenter>()
    /**
     * Without a create method the delegate binds to the view returned by onCreateView, so binding
     * may only be used once that view exists, as it is from onViewCreated on.
     */
    private val binding by viewBinding<FragmentReserveInAdvanceBinding>()

    /**
     * Prints an abbreviated month, a two-digit day, 12-hour time with an AM/PM marker and the
     * short zone name in parentheses, in the default locale.
     */
    private val dateFormatter = DateTimeFormat.forPattern("MMM dd, hh:mmaa (z)")

    /**
     * Calling this dismisses the dialog as a side effect and then reports true.
     */
    override fun isEnabled(): Boolean {
        dismiss()
        return true
    }

    override fun setDepartureDate(date: DateTime) {
        binding.departureDateText.setText(dateFormatter.print(date))
    }

    override fun setArrivalDate(date: DateTime) {
        binding.arrivalDateText.setText(dateFormatter.print(date))
    }

    private fun bindClickListeners() {

        // The fields only forward taps; the presenter decides which picker data to send back
        // through showDateTimeInfo.
        binding.departureDateText.setOnClickListener {
            presenter.confirmWithoutHalfDay()
        }

        binding.arrivalDateText.setOnClickListener {
            presenter.confirmWithHalfDay()
        }

        binding.reserveButton.setOnClickListener {
            presenter.reserve()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog window exists by now, so the enter and exit animations can be set on its
        // attributes.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimations
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is built so that the full-screen theme applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_reserve_in_advance, container, false)

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog window is shown, to stretch it to fill the screen.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        setupAppBar()
    }

    private fun setupAppBar() {
        binding.appbar.showView()

        // The toolbar's navigation icon closes the dialog.
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }
    }

    override fun showDateTimeInfo(info: ParkingDateTimeInfo) {
        // Does nothing while the fragment has no activity; otherwise the picker's start and end go
        // straight to updateDates.
        activity?.let {
            it.showDateTimePicker(info) { start, end ->
                presenter.updateDates(start, end)
            }
        }
    }

    companion object {
        /**
         * Creates a fresh instance with no arguments and shows it, tagged with the class name.
         */
        fun show(manager: FragmentManager) {
            ReserveInAdvanceDialog().show(manager, ReserveInAdvanceDialog::class.java.name)
        }
    }
}
