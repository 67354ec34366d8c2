/*
 * Shows a filterable list of strings in StateViewHolder rows. The Filter always searches a copy
 * made at construction and writes the matches into the caller's mutable list in place. Click
 * callbacks report indices in that copy, and an optional callback fires when a pass finds nothing.
 */
package app.adapters

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.StateViewHolder

class StringFilterAdapter(
        private val list: MutableList<String>,
        private val onEmpty: (() -> Unit)? = null,
        private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<StateViewHolder>(), Filterable {

    // Unfiltered copy of the items; click positions are reported against it
    val originalItems: ArrayList<String> = ArrayList(list)

    override fun onBindViewHolder(holder: StateViewHolder, position: Int) {
        holder.setState(list[position])
        // With duplicate strings, indexOf returns the first match, so every copy reports the same
        // original index.
        holder.itemView.setOnClickListener { onItemClick(originalItems.indexOf(list[position])) }
    }

    override fun getFilter(): Filter {

        return object : Filter() {
            private val filterResults: FilterResults = FilterResults()

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null or blank query returns all originals; otherwise matching is a
                // case-insensitive substring test, e.g. "ta" keeps "Utah".
                val filtered: List<String> = if (constraint.isNullOrBlank()) {
                    ArrayList(originalItems)
                } else {
                    originalItems.filter { it.contains(constraint, true) }
                }

                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(
                    constraint: CharSequence?,
                    results: FilterResults
            ) {
                list.clear()
                @Suppress("UNCHECKED_CAST")
                list.addAll(results.values as List<String>)
                if (list.isEmpty()) {
                    onEmpty?.invoke()
                }
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StateViewHolder {
        return StateViewHolder.create(parent)
    }


}
