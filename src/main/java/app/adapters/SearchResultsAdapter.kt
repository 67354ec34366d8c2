/*
 * Builds one scrolling list with two sections: recent searches under a label with a clear action,
 * then popular destinations under their own label. getItemCount, getItemViewType and
 * onBindViewHolder all map a flat position to a label or to an index in searchResults or
 * destinations, so all three must follow the same layout. Assigning either list redraws every row.
 * Taps go to onRecentClick, onPopularClick or onClearClick.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.SearchResult
import io.brasazo.premiumparking.api.models.market_search_result.Destination
import io.brasazo.premiumparking.databinding.ItemSearchLabelRecentBinding
import io.brasazo.premiumparking.databinding.ItemSearchRecentAndPopularBinding

class SearchResultsAdapter(
    private var onRecentClick: (SearchResult) -> Unit,
    private var onPopularClick: (Destination) -> Unit,
    private var onClearClick: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var destinations: List<Destination> = ArrayList(0)
        set(value) {
            field = value
            // Any assignment, even of an equal list, triggers a full rebind.
            notifyDataSetChanged()
        }

    var searchResults: List<SearchResult> = ArrayList(0)
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private fun inflateItemView(@LayoutRes layout: Int, group: ViewGroup): View {
        return LayoutInflater.from(group.context).inflate(layout, group, false)
    }

    override fun getItemCount(): Int {
        // One label is counted per non-empty list. For example, 3 recent results and 2
        // destinations give 3 + 2 + 1 + 1 = 7 rows; with no recent results it is 0 + 2 + 0 + 1 =
        // 3; with both lists empty it is 0.
        val labelCount = if (searchResults.isNotEmpty()) 1 else 0
        val sum = if (destinations.isNotEmpty()) labelCount + 1 else labelCount
        return destinations.size + searchResults.size + sum
    }

    // Recent searches (with their label) come first, popular destinations (with their label) follow
    override fun getItemViewType(position: Int): Int = when {
        (searchResults.size + if (searchResults.isNotEmpty()) 1 else 0) > 0 && position < (searchResults.size + if (searchResults.isNotEmpty()) 1 else 0) -> {
            // Inside the recent section, position 0 is its label and positions 1 to n are the n
            // search results.
            when (position) {
                0 -> RECENT_LABEL
                else -> RECENT
            }
        }
        // The first row after the recent section is the popular label. With 3 recent results the
        // section fills positions 0 to 3, so position 4 is POPULAR_LABEL and 5 onward are POPULAR;
        // with no recent results, position 0 is the popular label.
        position - (searchResults.size + if (searchResults.isNotEmpty()) 1 else 0) == 0 -> POPULAR_LABEL
        else -> POPULAR
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder type is tried in turn and only the matching cast runs, while LabelViewHolder
        // matches none. The -1 skips the recent label, and searchResultsSize + 1 skips the whole
        // recent section plus the popular label: with 3 recent results, position 5 gives 5 - 4 - 1
        // = 0, which is destinations[0].
        val searchResultsSize = searchResults.size + if (searchResults.isNotEmpty()) 1 else 0
        (holder as? RecentLabelViewHolder)?.bindClickListener(onClearClick)
        (holder as? SearchResultViewHolder)?.bind(searchResults[position - 1], onRecentClick)
        (holder as? DestinationViewHolder)?.bind(
            destinations[position - searchResultsSize - 1],
            onPopularClick
        )
    }

    /**
     * viewType comes from getItemViewType; an unknown value falls back to a destination row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            POPULAR_LABEL -> LabelViewHolder(inflateItemView(R.layout.item_search_label, parent))
            RECENT -> SearchResultViewHolder(
                inflateItemView(
                    R.layout.item_search_recent_and_popular,
                    parent
                )
            )
            POPULAR -> DestinationViewHolder(inflateItemView(R.layout.item_search_recent_and_popular,
                parent))
            RECENT_LABEL -> RecentLabelViewHolder(
                inflateItemView(
                    R.layout.item_search_label_recent,
                    parent
                )
            )
            else ->
                return DestinationViewHolder(inflateItemView(R.layout.item_search_recent_and_popular, parent))
        }
    }

    private class RecentLabelViewHolder(private val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        private val binding by viewBinding(ItemSearchLabelRecentBinding::class.java)
        fun bindClickListener(listener: () -> Unit) {
            // Only forwards the tap; the adapter's data stays as it is, so the recent section
            // remains until searchResults is reassigned.
            binding.tvClear.setOnClickListener { listener.invoke() }
        }

        companion object {
        }
    }

    private class LabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
        }
    }

    private class SearchResultViewHolder(private val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding by viewBinding(ItemSearchRecentAndPopularBinding::class.java)

        fun bind(searchResult: SearchResult, listener: (SearchResult) -> Unit) {
            binding.tvItemText.text = searchResult.name
            // The listener is replaced on every bind, so a recycled row reports the result it
            // currently shows.
            itemView.setOnClickListener {
                listener.invoke(searchResult)
            }
        }

        companion object {
        }
    }

    private class DestinationViewHolder(private val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding by viewBinding(ItemSearchRecentAndPopularBinding::class.java)

        fun bind(destination: Destination, listener: (Destination) -> Unit) {
            binding.tvItemText.text = destination.name
            itemView.setOnClickListener {
                listener.invoke(destination)
            }
        }

        companion object {
        }
    }

    /**
     * The values only need to be distinct; getItemViewType and onCreateViewHolder refer to them by
     * name.
     */
    private companion object {
        const val POPULAR = 2
        const val POPULAR_LABEL = 0
        const val RECENT = 1
        const val RECENT_LABEL = 3
    }
}
