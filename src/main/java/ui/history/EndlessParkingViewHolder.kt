/*
 * Shows one open-ended parking entry in the history list, with a stopwatch of time elapsed since
 * its start and a separate timer for its expiration. bind stores the entry as currentTime, then
 * fills the location, rate, price and vehicle views. It then starts two RxJava subscriptions: a
 * count-up whose hours, minutes and seconds go to the stopwatch label, and a countdown that calls
 * onTimeExpired when it completes. Each timer is disposed before it is replaced, and
 * cancelCountdown disposes both along with the base class timers.
 */
package ui.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.extensions.hideViews
import app.extensions.observeOnMainThread
import app.extensions.setOnSafeClickListener
import app.extensions.setVehicleLabel
import app.extensions.setVehicleMake
import app.extensions.showView
import app.extensions.showViews
import app.util.countUp
import app.util.countDown
import app.util.toTimeParts
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.HistoryParkingTime
import io.brasazo.premiumparking.databinding.ItemHistoryEndlessBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Date
import org.joda.time.DateTime

internal class EndlessParkingViewHolder(
    containerView: View,
    onParkingClick: (HistoryParkingTime) -> Unit,
    private val onStopParkingClick: (HistoryParkingTime) -> Unit,
    private val onTimeExpired: (HistoryParkingTime) -> Unit,
    private val onEditVehicleClick: (HistoryParkingTime) -> Unit
) : HistoryParkingViewHolder(containerView, onParkingClick) {

    private val binding by viewBinding<ItemHistoryEndlessBinding>()
    /**
     * The two subscriptions are kept apart so that either can finish or be replaced without
     * touching the other.
     */
    private var elapsedSubscription: Disposable? = null
    private var expireSubscription: Disposable? = null

    init {
        binding.btnStop.setOnSafeClickListener {
            currentTime?.let(onStopParkingClick)
        }

        binding.btnProvideVehicle.setOnSafeClickListener {
            currentTime?.let(onEditVehicleClick)
        }

        binding.tvEditVehicle.setOnSafeClickListener {
            currentTime?.let(onEditVehicleClick)
        }
    }

    // Views that show the vehicle details; built anew on each access
    private val vehicleViews
        get() = arrayOf<View>(
            binding.tvLicensePlate,
            binding.tvVehicleMake,
            binding.tvVehicleColorAndType
        )

    private fun startExpireCountdown(time: HistoryParkingTime) {
        // The previous countdown is disposed first, because a recycled holder would otherwise
        // report expiry for an entry it no longer shows.
        expireSubscription?.dispose()

        // Completes one minute after the expiration time
        val expiration = DateTime(time.expiresAt)
        // With expiresAt 30 minutes ahead, the length is 31 minutes, or 1,860,000 ms.
        expireSubscription = countDown(
            expiration
                .plusMinutes(1)
                .minus(DateTime.now().millis)
                .millis
        )
            .observeOnMainThread()
            .doOnComplete { onExpireTimerComplete(time) }
            .subscribe()
    }

    /**
     * Only the expiry countdown is dropped here; the stopwatch keeps running until it completes or
     * cancelCountdown disposes it.
     */
    private fun onExpireTimerComplete(time: HistoryParkingTime) {
        onTimeExpired(time)
        expireSubscription?.dispose()
        expireSubscription = null
    }

    /**
     * The count-up starts from the time already elapsed, now minus startTime, so the stopwatch
     * shows time since the start rather than since binding; an entry started 15 minutes ago starts
     * at 900,000 ms.
     */
    private fun createElapsedTimer(startTime: Date): Observable<Triple<Long, Long, Long>> {
        return countUp(
            DateTime.now()
                .minus(DateTime(startTime).millis)
                .millis
        )
            .toTimeParts()
            .observeOnMainThread()
    }

    private fun startElapsedTimer(time: HistoryParkingTime) {
        // The old stopwatch is disposed before the new one starts, so two subscriptions never
        // write to the same label.
        elapsedSubscription?.dispose()
        elapsedSubscription = createElapsedTimer(time.startsAt)
            .doOnNext(::onElapsedTick)
            .doOnComplete(::onElapsedComplete)
            .subscribe()
    }

    private fun onElapsedTick(v: Triple<Long, Long, Long>) {
        showElapsedTime(v.first, v.second, v.third)
    }

    /**
     * Clears the reference if the count-up ever completes, so cancelCountdown then has nothing to
     * dispose.
     */
    private fun onElapsedComplete() {
        elapsedSubscription?.dispose()
        elapsedSubscription = null
    }

    private fun showElapsedTime(hours: Long, min: Long, sec: Long) {
        binding.stopwatch.text = itemView.context.getString(R.string.timer_with_hours, hours, min, sec)
    }

    override fun bind(time: HistoryParkingTime?) = with (binding) {
        // currentTime is set before the null check, so a null bind also clears the entry that Stop
        // and the vehicle buttons send; a null entry leaves the views and timers as they were.
        currentTime = time
        time ?: return@with

        locationName.text = time.location?.name
        address.text = time.location?.address

        // Without a rate name, the generic active-parking text is shown.
        rateName.text = time.rate?.name ?: itemView.context.getString(R.string.active_parking)

        // With no total, the price text is cleared.
        binding.total.text = time.orderTotal?.let { total ->
            itemView.context.getString(R.string.price_format, total.toFloat())
        }

        // Both timers restart on every bind, and each one disposes the one it replaces.
        startExpireCountdown(time)
        startElapsedTimer(time)

        // Only the first vehicle is shown; with an empty or null list the provide-vehicle group
        // replaces the vehicle views.
        val vehicle = time.vehicles?.firstOrNull()
        vehicle?.let {
            vehicleViews.showViews()
            groupProvideVehicle.visibility = View.GONE

            tvLicensePlate.vehicle = it
            it.setVehicleMake(tvVehicleMake)
            it.setVehicleLabel(tvVehicleColorAndType)
            // The edit-vehicle countdown starts for every entry that has a vehicle, without the
            // session check the active holder makes.
            startEditCountdown(tvEditVehicle,
                time.startsAt,
                time.location?.updateVehicleGracePeriod
            )
        } ?: run {
            vehicleViews.hideViews()
            groupProvideVehicle.showView()
        }
    }

    override fun cancelCountdown() {
        // Stops the base class timers, then both of this holder's subscriptions.
        super.cancelCountdown()
        elapsedSubscription?.dispose()
        expireSubscription?.dispose()
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches item views itself;
     * onStopClick becomes the Stop button's callback.
     */
    companion object EndlessParkingFactory {
        fun create(
            parent: ViewGroup,
            onParkingClick: (HistoryParkingTime) -> Unit,
            onStopClick: (HistoryParkingTime) -> Unit,
            onTimeExpired: (HistoryParkingTime) -> Unit,
            onEditVehicleClick: (HistoryParkingTime) -> Unit
        ) = EndlessParkingViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_history_endless, parent, false),
            onParkingClick,
            onStopClick,
            onTimeExpired,
            onEditVehicleClick
        )
    }
}
