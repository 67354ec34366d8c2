/*
 * Shows paged Ticket data in a RecyclerView; PagingDataAdapter diffs loaded pages by id and
 * equality, and each holder is built with the shared Glide RequestManager and click callback.
 */
package app.adapters

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.adapters2.TicketViewHolder
import com.bumptech.glide.RequestManager
import io.brasazo.premiumparking.api.models.Ticket

class PagedTicketAdapter(
    private val glideManager: RequestManager,
    private val onItemClick: (Ticket) -> Unit,
) : PagingDataAdapter<Ticket, TicketViewHolder>(object : DiffUtil.ItemCallback<Ticket>() {
    override fun areItemsTheSame(oldItem: Ticket, newItem: Ticket) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Ticket, newItem: Ticket) = oldItem == newItem
}) {
    override fun onBindViewHolder(holder: TicketViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not loaded yet, and then the holder is
        // not bound at all.
        getItem(position)?.let(holder::bind)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketViewHolder =
        TicketViewHolder(parent, glideManager, onItemClick)
}
