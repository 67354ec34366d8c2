/*
 * Shows a fixed list of Destination items. The injected DestinationViewHolderFactory creates the
 * rows and receives the Glide manager and click listener. Binding passes the item at each position
 * to the holder.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.destinations.ui.DestinationViewHolder
import app.destinations.ui.DestinationViewHolderFactory
import com.bumptech.glide.RequestManager
import io.brasazo.premiumparking.api.models.market_search_result.Destination

class DestinationAdapter(
    items: List<Destination>,
    private val glideManager: RequestManager,
    private val destinationViewHolderFactory: DestinationViewHolderFactory,
    onClickListener: (Destination) -> Unit
) : RecyclerView.Adapter<DestinationViewHolder>() {

    private var items = items
    private var onClickListener = onClickListener

    override fun onBindViewHolder(holder: DestinationViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DestinationViewHolder {
        // viewType is ignored, so every row comes from the same factory call with the same
        // listener.
        return destinationViewHolderFactory.createViewHolder(parent, glideManager, onClickListener)
    }

    override fun getItemCount(): Int = items.size
}
