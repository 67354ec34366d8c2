/*
 * Shows one active parking entry that has an expiration time in the history list, with a live
 * countdown to that time. bind stores the entry as currentTime, fills the location, rate and
 * vehicle views, and starts an RxJava countdown. Its hours, minutes and seconds are written to the
 * remaining-time label on the main thread. When the countdown completes, onTimeExpired receives
 * the entry and the subscription reference is cleared. Clicks forward currentTime, so they act on
 * the entry bound last, and cancelCountdown stops the timer when the holder stops showing an
 * entry.
 */
package ui.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.extensions.hideView
import app.extensions.hideViews
import app.extensions.setOnSafeClickListener
import app.extensions.setVehicleLabel
import app.extensions.setVehicleMake
import app.extensions.showView
import app.extensions.showViews
import app.util.countDown
import app.util.toTimeParts
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.HistoryParkingTime
import io.brasazo.premiumparking.databinding.ItemHistoryActiveBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import org.joda.time.DateTime

/**
 * onParkingClick goes to the base class, and the other three callbacks are kept here for the
 * buttons and the countdown's completion.
 */
internal class ActiveParkingViewHolder(
    containerView: View,
    onParkingClick: (HistoryParkingTime) -> Unit,
    private val onAddTimeClick: (HistoryParkingTime) -> Unit,
    private val onTimeExpired: (HistoryParkingTime) -> Unit,
    private val onProvideVehicleClick: (HistoryParkingTime) -> Unit
) : HistoryParkingViewHolder(containerView, onParkingClick) {

    private val binding by viewBinding<ItemHistoryActiveBinding>()
    /**
     * Holds the running countdown so that a rebind or cancelCountdown can dispose it; it is null
     * before the first bind and after the countdown completes.
     */
    private var timerSubscription: Disposable? = null

    init {
        // Each click reads currentTime when it happens, not at init, so it targets the entry from
        // the latest bind; while that is null the click does nothing.
        binding.btnAddTime.setOnSafeClickListener {
            currentTime?.let(onAddTimeClick)
        }

        binding.btnProvideVehicle.setOnSafeClickListener {
            currentTime?.let(onProvideVehicleClick)
        }

        binding.tvEditVehicle.setOnSafeClickListener {
            currentTime?.let(onProvideVehicleClick)
        }
    }

    // Views that show the vehicle details; built anew on each access
    private val vehicleViews
        get() = arrayOf<View>(
            binding.tvLicensePlate,
            binding.tvVehicleMake,
            binding.tvVehicleColorAndType
        )

    private fun startCountdown(time: HistoryParkingTime) {
        // The previous timer is disposed first, because a recycled holder would otherwise keep
        // writing to these views and later report expiry for an entry it no longer shows.
        timerSubscription?.dispose()

        // The countdown length is expiresAt minus now, in milliseconds; an entry expiring 30
        // minutes from now gives 1,800,000.
        val expiration = DateTime(time.expiresAt)
        timerSubscription = createTimer(
            expiration
                .minus(DateTime.now().millis)
                .millis
        )
            .doOnNext(::onTick)
            .doOnComplete { onTimerComplete(time) }
            .subscribe()
    }

    private fun onTick(v: Triple<Long, Long, Long>) {
        showRemainingTime(v.first, v.second, v.third)
    }

    /**
     * Reports expiry to the caller first, then drops the subscription reference so a later
     * cancelCountdown has nothing left to dispose.
     */
    private fun onTimerComplete(time: HistoryParkingTime) {
        onTimeExpired(time)
        timerSubscription?.dispose()
        timerSubscription = null
    }

    /**
     * Ticks are moved to the main thread before subscribers see them, because onTick writes to a
     * TextView.
     */
    private fun createTimer(timerValue: Long): Observable<Triple<Long, Long, Long>> =
        countDown(timerValue)
            .toTimeParts()
            .observeOn(AndroidSchedulers.mainThread())

    private fun showRemainingTime(hours: Long, min: Long, sec: Long) {
        binding.timeRemind.text = itemView.context.getString(R.string.timer_remaining, hours, min, sec)
    }

    override fun bind(time: HistoryParkingTime?) = with (binding) {
        // currentTime is set before the null check, so a null bind also clears the entry the click
        // handlers send; a null entry leaves the views and the timer as they were.
        currentTime = time
        time ?: return@with

        locationName.text = time.location?.name
        address.text = time.location?.address

        startCountdown(time)

        rateName.text = time.durationText

        // Only the first vehicle is shown; with an empty or null list the provide-vehicle group
        // replaces the vehicle views.
        val vehicle = time.vehicles?.firstOrNull()
        vehicle?.let {
            vehicleViews.showViews()
            groupProvideVehicle.hideView()

            tvLicensePlate.vehicle = it
            it.setVehicleMake(tvVehicleMake)
            it.setVehicleLabel(tvVehicleColorAndType)

            // The base class's edit-vehicle countdown, given the start time and the location's
            // grace period, runs only for sessions.
            if (time.isSession) {
                startEditCountdown(tvEditVehicle,
                    time.startsAt,
                    time.location?.updateVehicleGracePeriod
                )
            }
        } ?: run {
            groupProvideVehicle.showView()
            vehicleViews.hideViews()
        }

        // Adding time is offered only for sessions.
        btnAddTime.isVisible = time.isSession
    }

    override fun cancelCountdown() {
        // Stops the base class timers first, then this holder's countdown.
        super.cancelCountdown()
        timerSubscription?.dispose()
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches item views itself.
     */
    companion object ActiveParkingFactory {
        fun create(
            parent: ViewGroup,
            onParkingClick: (HistoryParkingTime) -> Unit,
            onAddTimeClick: (HistoryParkingTime) -> Unit,
            onTimeExpired: (HistoryParkingTime) -> Unit,
            onProvideVehicleClick: (HistoryParkingTime) -> Unit
        ) = ActiveParkingViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_history_active, parent, false),
            onParkingClick,
            onAddTimeClick,
            onTimeExpired,
            onProvideVehicleClick
        )
    }
}
