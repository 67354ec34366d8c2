/*
 * Shows a searchable list of strings whose Filter always searches a copy taken at construction,
 * not the current hits. Matches are written back into the caller's mutable list in place. Click
 * callbacks translate the tapped string into its index in that copy, so callers can index their
 * full data whatever the current query. An optional callback fires when a filter pass leaves
 * nothing to show.
 */
package app.adapters

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.TypeViewHolder

class FilterStringAdapter(
        private val list: MutableList<String>,
        private val onEmpty: (() -> Unit)? = null,
        private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<TypeViewHolder>(), Filterable {

    // Unfiltered copy of the items; click positions are reported against it
    private val originalItems: ArrayList<String> = ArrayList(list)

    fun getOriginalItems(): ArrayList<String> {
        return originalItems
    }

    override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
        holder.setType(list[position])
        // The string is read when the row is tapped, using the position captured at bind. indexOf
        // returns the first equal entry, so with duplicate strings every copy reports the earliest
        // index.
        holder.itemView.setOnClickListener { onItemClick(originalItems.indexOf(list[position])) }
    }

    override fun getFilter(): Filter {

        return object : Filter() {
            /**
             * One FilterResults instance is reused and returned by every filtering pass.
             */
            private val filterResults: FilterResults = FilterResults()

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // The matches are built into a new list here; publishResults refills the
                // constructor's list in place on the main thread.
                val filtered: List<String> = if (constraint.isNullOrBlank()) {
                    ArrayList(originalItems)
                } else {
                    // Matching is a case-insensitive substring test, e.g. the query "ar" keeps
                    // "Car" and "Park".
                    originalItems.filter { it.contains(constraint, true) }
                }

                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(
                    constraint: CharSequence?,
                    results: FilterResults
            ) {
                @Suppress("UNCHECKED_CAST")
                val filtered = results.values as List<String>
                list.clear()
                list.addAll(filtered)
                if (list.isEmpty()) {
                    onEmpty?.invoke()
                }
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder {
        return TypeViewHolder.create(parent)
    }
}
