/*
 * Lists Features rows and applies one shared tint color to all of them. Setting features replaces
 * the list and redraws everything. setSelectedColor stores the color and sends it as an Int
 * payload, so the payload bind retints rows without rebinding their data.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.FeatureLocationViewHolder
import app.extensions.toColorInt
import com.bumptech.glide.RequestManager
import io.brasazo.premiumparking.api.models.Features

class FeaturesAdapter(
    private val glideManager: RequestManager,
    private val onItemClick: (feature: Features) -> Unit
) : RecyclerView.Adapter<FeatureLocationViewHolder>() {

    /**
     * Starts as white. The full bind applies it after binding the data, so newly bound rows match
     * the current tint.
     */
    private var selectedColor: Int = "#ffffff".toColorInt()

    var features: List<Features> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: FeatureLocationViewHolder, position: Int) {
        holder.bind(features[position])
        holder.setTintColor(selectedColor)
    }

    // A color payload only updates the tint; anything else falls back to a full bind
    override fun onBindViewHolder(holder: FeatureLocationViewHolder, position: Int, payloads: MutableList<Any>) {
        payloads.firstOrNull()?.let { payload ->
            (payload as? Int)?.let {
                holder.setTintColor(it)
            }
        } ?: super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureLocationViewHolder {
        return FeatureLocationViewHolder.create(parent, glideManager, onItemClick)
    }

    override fun getItemCount(): Int = features.size

    fun setSelectedColor(color: Int) {
        selectedColor = color
        // Passing the color as the payload routes each row through the payload bind above, which
        // only calls setTintColor.
        notifyItemRangeChanged(0, itemCount, color)
    }
}
