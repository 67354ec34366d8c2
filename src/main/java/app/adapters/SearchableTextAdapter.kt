/*
 * Shows strings in MakeViewHolder rows and filters them through Android's Filter by
 * case-insensitive substring. Filtering always starts from originalItems, the list copied at
 * construction; publishResults replaces items with the matches and refreshes everything. Clicks
 * report an index into originalItems, not the visible position, and onEmptyListener is called when
 * a query matches nothing.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.MakeViewHolder

class SearchableTextAdapter(
    private var items: MutableList<String>,
    private val onEmptyListener: (() -> Unit)? = null,
    private val onItemClick: (position: Int) -> Unit
) : RecyclerView.Adapter<MakeViewHolder>(), Filterable {
    val originalItems = ArrayList(items)

    private fun handleItemClick(position: Int, view: View) {
        // Looks the visible string up by value, so with repeated strings every copy reports the
        // first index; for example, ["Ford", "Ford"] reports 0 for both rows.
        val index = originalItems.indexOf(items[position])
        onItemClick(index)
    }

    override fun onBindViewHolder(holder: MakeViewHolder, position: Int) {
        holder.bindMake(items[position])
        holder.itemView.setOnClickListener {
            // The position is fixed when the row is bound, and stays valid because every filter
            // pass ends with a full rebind.
            handleItemClick(position, it)
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun publishResults(
                constraint: CharSequence?,
                results: FilterResults
            ) {
                @Suppress("UNCHECKED_CAST")
                items = results.values as MutableList<String>
                // Checked after each swap; the refresh below still runs, so the list shows no
                // rows.
                if (items.isEmpty()) {
                    onEmptyListener?.invoke()
                }
                notifyDataSetChanged()
            }

            override fun performFiltering(sequence: CharSequence?): FilterResults {
                // A new list is built here and swapped into items on publish. A null or blank
                // query restores every original entry.
                val filtered = ArrayList<String>()
                // A null or whitespace-only query matches every entry, so clearing the search box
                // brings back the full list in its original order.
                if (sequence.isNullOrBlank()) {
                    filtered.addAll(originalItems)
                } else {
                    filtered.addAll(originalItems.filter {
                        // contains with ignoreCase true matches anywhere in the string: "or" keeps
                        // both "Ford" and "Volvo".
                        it.contains(sequence, true)
                    })
                }
                return results.apply {
                    this.values = filtered
                }
            }

            /**
             * One FilterResults is shared by every pass, with values set to the newly built list.
             */
            private val results = FilterResults()
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MakeViewHolder {
        return MakeViewHolder.create(parent)
    }
}
