/*
 * Shows a history list of HistoryWrapper rows in a RecyclerView. Each row's type number picks
 * which view holder is created, and a null row is a loading footer. Lists are replaced through
 * submitList, and DiffUtil matches rows by type, date and parking-time id before it compares the
 * parking fields. The five callbacks are handed to the parking holders when they are created, and
 * holders that leave the window have their countdown cancelled.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.brasazo.premiumparking.api.models.HistoryWrapper
import io.brasazo.premiumparking.api.room.entity.HistoryParkingTime
import ui.history.ActiveParkingViewHolder
import ui.history.DateHeaderViewHolder
import ui.history.EndlessParkingViewHolder
import ui.history.ExpiredParkingViewHolder
import ui.history.HistoryParkingViewHolder
import ui.history.ProgressViewHolder
import ui.history.TitleViewHolder
import ui.history.UpcomingParkingViewHolder

class HistoryAdapter(
    private val onParkingClick: (HistoryParkingTime) -> Unit,
    private val onAddTimeClick: (HistoryParkingTime) -> Unit,
    private val onProvideVehicleClick: (HistoryParkingTime) -> Unit,
    private val onStopParkingClick: (HistoryParkingTime) -> Unit,
    private val onTimeExpiredCallback: (HistoryParkingTime) -> Unit
) : ListAdapter<HistoryWrapper, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * Header rows have no parkingTime, so both sides of the id check are null; two date
         * headers then match when their type and date are equal.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<HistoryWrapper>() {
            override fun areItemsTheSame(oldItem: HistoryWrapper, newItem: HistoryWrapper): Boolean {
                return oldItem.type == newItem.type
                        && oldItem.date == newItem.date
                        && oldItem.parkingTime?.entityId == newItem.parkingTime?.entityId
            }

            override fun areContentsTheSame(oldItem: HistoryWrapper, newItem: HistoryWrapper): Boolean {
                // Only parkingTime fields are compared, so two rows without a parking time compare
                // as unchanged and a header is not rebound by a diff.
                return oldItem.parkingTime?.entityId == newItem.parkingTime?.entityId
                        && oldItem.parkingTime?.orderNumber == newItem.parkingTime?.orderNumber
                        && oldItem.parkingTime?.expiresAt == newItem.parkingTime?.expiresAt
                        && oldItem.parkingTime?.startsAt == newItem.parkingTime?.startsAt
                        && oldItem.parkingTime?.rate == newItem.parkingTime?.rate
                        && oldItem.parkingTime?.vehicles == newItem.parkingTime?.vehicles
            }
        }
    }

    fun removeLoadingFooter() {
        // currentList is read-only, so a copy is edited and resubmitted; the footer is removed
        // only when it is the last row.
        val list = currentList.toMutableList()
        if (list.isNotEmpty() && list.last() == null)
            list.removeAt(list.size - 1)
        submitList(list)
    }

    fun addLoadingFooter() {
        val list = currentList.toMutableList()
        // Checking for any null first keeps repeated calls from stacking a second footer.
        if(!list.contains(null)) {
            list.add(null)
        }
        submitList(list)
    }

    override fun getItemViewType(position: Int): Int {
        // a null item is the loading footer
        return getItem(position)?.type ?: 8
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 1 and 2 share the upcoming holder, and 5 or any other unmapped number falls back
        // to the expired holder. Only active and endless rows receive the add-time, stop or expiry
        // callbacks.
        return when (viewType) {
            0 -> ActiveParkingViewHolder.create(parent, onParkingClick, onAddTimeClick, onTimeExpiredCallback, onProvideVehicleClick)
            1 -> UpcomingParkingViewHolder.create(parent, onParkingClick, onProvideVehicleClick)
            2 -> UpcomingParkingViewHolder.create(parent, onParkingClick, onProvideVehicleClick)
            3 -> ExpiredParkingViewHolder.create(parent, onParkingClick)
            4 -> EndlessParkingViewHolder.create(parent, onParkingClick, onStopParkingClick, onTimeExpiredCallback, onProvideVehicleClick)
            6 -> DateHeaderViewHolder.create(parent)
            7 -> TitleViewHolder.create(parent)
            8 -> ProgressViewHolder.create(parent)
            else -> ExpiredParkingViewHolder.create(parent, onParkingClick)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Parking holders get the row's parking time and date headers get its date; any other
        // holder is left as it was created.
        if(holder is HistoryParkingViewHolder) {
            holder.bind(getItem(position)?.parkingTime)
        } else if(holder is DateHeaderViewHolder) {
            holder.bindDate(getItem(position)?.date)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? HistoryParkingViewHolder)?.cancelCountdown()
    }
}
