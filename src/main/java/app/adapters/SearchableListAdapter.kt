/*
 * Shows string entries in ColorViewHolder rows and narrows them with Android's Filter, using a
 * case-insensitive substring match. originalItems keeps the starting list: every filter pass
 * searches it, publishResults swaps the matches into items, and clicks are reported as indexes
 * into originalItems, so callers get the same index whatever the filter shows. onEmptyListener
 * runs whenever a pass leaves no rows.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.ColorViewHolder

class SearchableListAdapter(
    private var items: MutableList<String>,
    private val onEmptyListener: (() -> Unit)? = null,
    private val onItemClick: (position: Int) -> Unit
) : RecyclerView.Adapter<ColorViewHolder>(), Filterable {
    /**
     * ArrayList copies the list once at construction, so later changes to the list passed in never
     * reach it.
     */
    val originalItems = ArrayList(items)

    private fun handleItemClick(position: Int, view: View) {
        // Maps the visible row back by value. With duplicate strings indexOf returns the first
        // match: ["Red", "Blue", "Red"] filtered by "red" shows two rows, and both report index 0.
        val index = originalItems.indexOf(items[position])
        onItemClick(index)
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {

        holder.bindColor(items[position])
        holder.itemView.setOnClickListener {
            // The position is captured at bind time. notifyDataSetChanged after each filter pass
            // rebinds every row, so the captured position matches the current items.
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
                // Runs on each pass that yields no matches; the refresh below still happens,
                // leaving the list blank.
                if(items.isEmpty()) {
                    onEmptyListener?.invoke()
                }
                notifyDataSetChanged()
            }

            override fun performFiltering(sequence: CharSequence?): FilterResults {
                // Builds a new list and leaves items alone. A null or blank query restores the full list.
                val filtered: MutableList<String> = if (sequence.isNullOrBlank()) {
                    // Filter runs performFiltering off the main thread and publishResults on it,
                    // so only publishResults touches items and notifies the view.
                    ArrayList(originalItems)
                } else {
                    originalItems.filter {
                        it.contains(sequence, true)
                    }.toMutableList()
                }
                return results.apply {
                    this.values = filtered
                }
            }

            /**
             * One FilterResults object is reused by every pass of this filter, and its values
             * point at the latest filtered list.
             */
            private val results = FilterResults()
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        return ColorViewHolder.create(parent)
    }
}
