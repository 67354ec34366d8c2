/*
 * Displays markets and passes selectedId to every row, and narrows them by a text query.
 * setMarkets replaces both the displayed list and the snapshot that filtering reads from. Each
 * query therefore runs against the full set rather than the previous results. Filter results are
 * written back into the displayed list in place, and an optional callback runs when no market
 * remains.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.MarketViewHolder
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.Market

class MarketAdapter(
        private var list: MutableList<Market>,
        private val onEmpty: (() -> Unit)? = null,
        private val onClickListener: (Market) -> Unit
) : RecyclerView.Adapter<MarketViewHolder>(), Filterable {

    /**
     * Stays -1 until setMarkets is called; the value is handed unchanged to each bound view
     * holder.
     */
    private var selectedId: Long = -1
    private var filteredMarkets = ArrayList(list)

    override fun onBindViewHolder(holder: MarketViewHolder, position: Int) {
        holder.bind(list[position], selectedId, onClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketViewHolder {
        return MarketViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_market, parent, false)
        )
    }

    fun setMarkets(updateList: MutableList<Market>, selectedId: Long) {
        // The snapshot is a copy, while list keeps the caller's own instance, which the next
        // filter pass clears and refills.
        this.filteredMarkets = ArrayList(updateList)
        this.list = updateList
        this.selectedId = selectedId
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {

                val matches = ArrayList<Market>()

                // A null or blank query restores every market from the snapshot.
                if (constraint.isNullOrBlank()) {
                    matches.addAll(filteredMarkets)
                } else {
                    // Matches against the market name followed directly by its state
                    matches.addAll(filteredMarkets.filter {
                        "${it.name}${it.state}".contains(constraint, true)
                    })
                }

                return FilterResults().apply { values = matches }
            }

            override fun publishResults(
                    constraint: CharSequence?,
                    results: FilterResults?
            ) {
                // A null result or values that are not a List leave the displayed list empty,
                // which then triggers onEmpty.
                val matches = results?.values as? List<*>
                list.clear()
                matches?.filterIsInstance<Market>()?.let { list.addAll(it) }
                if (list.isEmpty()) {
                    onEmpty?.invoke()
                }
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = list.size

}
