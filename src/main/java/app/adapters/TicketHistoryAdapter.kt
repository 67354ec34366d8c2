/*
 * Shows a full list of Ticket entries using the ui.history TicketViewHolder; ListAdapter diffs
 * each submitted list by ticket id and equality, and every holder shares the Glide RequestManager
 * and click callback.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.RequestManager
import io.brasazo.premiumparking.api.models.Ticket
import ui.history.TicketViewHolder

class TicketHistoryAdapter(
    private val requestManager: RequestManager,
    private val onItemClick: (Ticket) -> Unit,
) : ListAdapter<Ticket, TicketViewHolder>(object : DiffUtil.ItemCallback<Ticket>() {
    override fun areItemsTheSame(oldItem: Ticket, newItem: Ticket): Boolean = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Ticket, newItem: Ticket): Boolean = oldItem == newItem
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketViewHolder =
        TicketViewHolder(parent, requestManager, onItemClick)

    override fun onBindViewHolder(historyHolder: TicketViewHolder, position: Int) {
        // getItem returns a non-null Ticket from the current list, so no placeholder check is
        // needed here.
        historyHolder.bind(getItem(position))
    }
}
