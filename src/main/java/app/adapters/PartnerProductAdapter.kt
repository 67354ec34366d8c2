/*
 * Shows partner products in a RecyclerView through ListAdapter. Each PartnerProductViewHolder is
 * built with the shared Glide RequestManager, one RequestOptions and the click callback, then
 * bound to the product at its position.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.adapters2.PartnerProductViewHolder
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import io.brasazo.premiumparking.api.models.PartnerProduct

class PartnerProductAdapter(
    private val glideManager: RequestManager,
    private val onItemClick: (PartnerProduct) -> Unit
) : ListAdapter<PartnerProduct, PartnerProductViewHolder>(productDiffCallback) {

    /**
     * Built once per adapter and shared by every holder it creates: images load at high priority
     * and are disk-cached in both source and transformed forms.
     */
    private val requestOptions = RequestOptions()
        .priority(Priority.HIGH)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerProductViewHolder {
        // A new holder is built for each created view, and each one receives the same
        // requestOptions instance rather than its own.
        return PartnerProductViewHolder(
            parent,
            glideManager,
            requestOptions,
            onItemClick
        )
    }

    override fun onBindViewHolder(holder: PartnerProductViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val productDiffCallback = object : DiffUtil.ItemCallback<PartnerProduct>() {
            // Rows match by id; any other difference found by equals, or in the applied flag (not part of
            // equals), rebinds the row.
            override fun areItemsTheSame(oldItem: PartnerProduct, newItem: PartnerProduct): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: PartnerProduct,
                newItem: PartnerProduct
            ): Boolean {
                return oldItem == newItem && oldItem.isApplied == newItem.isApplied
            }
        }
    }
}
