/*
 * Shows a parking time filter screen, with hourly or monthly choice, arrival and departure dates,
 * and a duration, and applies or clears it. Clicks on the toolbar buttons and fields are passed
 * straight to the presenter. The presenter then calls back through the ParkingDurationView methods
 * to toggle sections, mark the selected mode and fill in the texts. onCreate must set the layout
 * before initToolbar and initListeners first read binding, because the BIND delegate attaches to
 * the layout that is already set.
 */
package io.brasazo.premiumparking.activities

import android.annotation.SuppressLint
import app.mvp.provideMoxyPresenter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.widget.Toolbar
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.extensions.hideView
import app.extensions.showDateTimePicker
import app.extensions.showStartDatePicker
import app.extensions.showView
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.BaseMvpAppCompatActivity
import io.brasazo.premiumparking.api.models.dto.ParkingDateTimeInfo
import io.brasazo.premiumparking.databinding.FragmentDurationFilterBinding
import io.brasazo.premiumparking.databinding.ViewClearButtonBinding
import io.brasazo.premiumparking.databinding.ViewConfirmButtonBinding
import io.brasazo.premiumparking.mvp.presenters.MapDurationFilterPresenter
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import analytics.TimeFormatter
import app.parking.view.ParkingDurationView

class MapDurationFilterActivity : BaseMvpAppCompatActivity(), ParkingDurationView {

    private val binding: FragmentDurationFilterBinding by viewBinding(CreateMethod.BIND)
    /**
     * Prints month abbreviation, day, 12-hour time with AM/PM marker and the short zone name in
     * parentheses; used for both the arrival and departure fields.
     */
    private val formatter = DateTimeFormat.forPattern("MMM dd, hh:mmaa (z)")

    // The presenter is created with the selected market id (or -1 when absent) as its argument
    private val presenter: MapDurationFilterPresenter by provideMoxyPresenter { intent?.getLongExtra(EXTRA_SELECTED_MARKET_ID, -1L) ?: -1L }

    private fun initListeners() {
        with(binding) {
            tvMonthly.setOnClickListener { presenter.switchToMonthly() }
            tvHourly.setOnClickListener { presenter.switchToHourly() }
            // The flag tells the presenter which end of the range was tapped: true for arrival,
            // false for departure.
            etStart.setOnClickListener { presenter.showParkingPopup(true) }
            etEnd.setOnClickListener { presenter.showParkingPopup(false) }
        }
    }

    @SuppressLint("InflateParams")
    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        // Up arrow and title are turned off so the toolbar holds only the two buttons added below.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Confirm Button

        val confirmButtonBinding = ViewConfirmButtonBinding.inflate(layoutInflater)
        // Gravity.END puts Apply at the trailing edge; Clear uses START to sit at the leading
        // edge.
        binding.toolbar.addView(confirmButtonBinding.root, Toolbar.LayoutParams(Gravity.END))
        confirmButtonBinding.text.apply {
            text = getString(R.string.apply)
            setOnClickListener { presenter.applyFilter() }
        }

        // Clear button

        val clearButtonBinding = ViewClearButtonBinding.inflate(layoutInflater)
        binding.toolbar.addView(clearButtonBinding.root, Toolbar.LayoutParams(Gravity.START))
        clearButtonBinding.text.apply {
            text = getString(R.string.clear_filter)
            setOnClickListener { presenter.clearFilter() }
        }
    }

    /**
     * Goes through onBackPressed so a presenter-driven close gets the same exit animation as the
     * back key.
     */
    override fun closeScreen() {
        onBackPressed()
    }

    override fun hideDepartureDate() {
        binding.tiEnd.hideView()
    }

    override fun hideDuration() {
        binding.groupDuration.hideView()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed has started finishing the screen, so this screen slides
        // down while the one beneath stays still.
        overridePendingTransition(R.anim.no_change, R.anim.exit_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.fragment_duration_filter)

        initToolbar()
        initListeners()
    }

    override fun selectHourlyDuration() {
        with(binding) {
            // Exactly one of the two check icons is shown at a time; selectMonthlyDuration does
            // the reverse.
            ivSelectMonth.hideView()
            ivSelectHour.showView()
        }
    }

    override fun selectMonthlyDuration() {
        with(binding) {
            ivSelectHour.hideView()
            ivSelectMonth.showView()
        }
    }

    override fun setArrivalDate(date: DateTime) {
        binding.etStart.setText(formatter.print(date))
    }

    override fun setDepartureDate(date: DateTime) {
        binding.etEnd.setText(formatter.print(date))
    }

    override fun setDuration(value: Long) {
        binding.tvDurationValue.text = TimeFormatter.formatDurationCompact(value)
    }

    /**
     * Date-only picker; showDateTimePopup differs only in also picking times, and both send the
     * chosen start and end back to presenter.setDateRange.
     */
    override fun showDatePopup(info: ParkingDateTimeInfo) {
        this.showStartDatePicker(info) { start, end ->
            presenter.setDateRange(start, end)
        }
    }

    override fun showDateTimePopup(info: ParkingDateTimeInfo) {
        this.showDateTimePicker(info) { start, end ->
            presenter.setDateRange(start, end)
        }
    }

    override fun showDepartureDate() {
        binding.tiEnd.showView()
    }

    override fun showDuration() {
        binding.groupDuration.showView()
    }

    companion object {
        private const val EXTRA_SELECTED_MARKET_ID = "selected_market_id"

        /**
         * Callers should build the intent here so the extra key matches the one read when the
         * presenter is created.
         */
        fun createIntent(activity: Activity, selectedMarketId: Long) =
            Intent(activity, MapDurationFilterActivity::class.java).apply {
                putExtra(EXTRA_SELECTED_MARKET_ID, selectedMarketId)
            }
    }

}
