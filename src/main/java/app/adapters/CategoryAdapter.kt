/*
 * Shows Category items in a RecyclerView; ListAdapter diffs each submitted list with the callback
 * below, and every holder gets the same click callback given at construction.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.adapters2.CategoryViewHolder
import io.brasazo.premiumparking.api.models.content.Category

class CategoryAdapter(
    private val onItemClick: (Category) -> Unit,
) : ListAdapter<Category, CategoryViewHolder>(object : DiffUtil.ItemCallback<Category>() {
    /**
     * Matching by id lets an edited category keep its row and be rebound, rather than being
     * removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: Category, newItem: Category) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Category, newItem: Category) = oldItem == newItem
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(parent, onItemClick)

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
