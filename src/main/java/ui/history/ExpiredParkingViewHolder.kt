/*
 * Renders a history row for a parking time that has ended, showing a title, a type icon and a date
 * range in the location's market time zone. The factory inflates the row layout without attaching
 * it, so the RecyclerView can attach it itself. bind stores the item in currentTime before filling
 * the views, because the click listener in HistoryParkingViewHolder reads that field to decide
 * what to pass to onParkingClick.
 */
package ui.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.api.room.entity.HistoryParkingTime
import io.brasazo.premiumparking.databinding.ItemHistoryExpiredBinding
import app.util.formatDateRange
import by.kirich1409.viewbindingdelegate.viewBinding

class ExpiredParkingViewHolder(
    containerView: View,
    onParkingClick: (HistoryParkingTime) -> Unit
) : HistoryParkingViewHolder(containerView, onParkingClick) {

    private val binding by viewBinding(ItemHistoryExpiredBinding::class.java)

    /**
     * With a null time, currentTime becomes null so taps are ignored, and no view is updated.
     */
    override fun bind(time: HistoryParkingTime?) {
        currentTime = time
        with(binding) {
            time?.let {
                title.text = getDisplayText(it)
                icon.setImageResource(
                    when (it.type) {
                        ParkingTimeType.SESSION -> R.drawable.ic_session_white
                        ParkingTimeType.RESERVATION -> R.drawable.ic_reservation_white
                        else -> R.drawable.ic_subscription_white
                    }
                )

                description.text = formatDateRange(
                    itemView.context,
                    it.startsAt,
                    it.expiresAt,
                    it.location?.marketTimeZone
                )
            }
        }
    }

    /**
     * Subscriptions show their rate's name and all other types show their duration text; a null
     * result leaves the title empty.
     */
    private fun getDisplayText(time: HistoryParkingTime): String? {
        return if (time.isSubscription) {
            time.rate?.name
        } else {
            time.durationText
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            onParkingClick: (HistoryParkingTime) -> Unit
        ): ExpiredParkingViewHolder {
            return ExpiredParkingViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_history_expired,
                    parent,
                    false
                ),
                onParkingClick
            )
        }
    }
}
