/*
 * Base for history rows: it holds the item being shown, turns row taps into onParkingClick calls,
 * and can run a countdown that shows an edit view until a deadline passes. Subclasses must assign
 * currentTime in bind, since the click listener reads it. A holder runs at most one countdown at a
 * time: starting a new one disposes the old, and cancelCountdown stops it.
 */
package ui.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.brasazo.premiumparking.api.room.entity.HistoryParkingTime
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Date
import app.extensions.hideView
import app.extensions.observeOnMainThread
import app.extensions.setOnSafeClickListener
import app.extensions.showView
import app.util.countDown
import org.joda.time.DateTime

abstract class HistoryParkingViewHolder(
    containerView: View,
    private val onParkingClick: (HistoryParkingTime) -> Unit
) : RecyclerView.ViewHolder(containerView) {
    private var disposable: Disposable? = null
    protected var currentTime: HistoryParkingTime? = null

    abstract fun bind(time: HistoryParkingTime?)

    /**
     * The remaining time is the deadline minus now, in milliseconds. For example, a start 5
     * minutes ago with 15 minutes gives about 600000. It is negative once the deadline has passed.
     */
    private fun countdownUntil(date: Date, minutes: Int?): Observable<Long> {
        // Falls back to 15 minutes when no duration is given
        val expiresDateTime = DateTime(date).plusMinutes(minutes ?: 15)

        return countDown(
            expiresDateTime.millis.minus(
                DateTime.now().millis
            )
        ).observeOnMainThread()
    }

    protected fun startEditCountdown(editVehicleView: View, startDate: Date, minutes: Int?) {
        // Disposing first keeps a rebound row from running two countdowns against the same view.
        disposable?.dispose()

        disposable = countdownUntil(startDate, minutes)
            .doOnSubscribe {
                editVehicleView.showView()
            }
            .doOnComplete {
                editVehicleView.hideView()
                disposable?.dispose()
                disposable = null
            }
            .subscribe()
    }

    open fun cancelCountdown() {
        disposable?.dispose()
    }

    init {
        // The listener is set once per holder and reads currentTime at tap time, so it follows
        // whichever item was bound last.
        itemView.setOnSafeClickListener {
            currentTime?.let {
                onParkingClick(it)
            }
        }
    }
}
