/*
 * Lists selectable filter features and keeps each selection flag on the FilterFeature objects
 * themselves, so the list given to setFeatures is changed in place. A view holder click flips a
 * flag and reports the new selected total to the owner. It also sends a Boolean payload, so only
 * the selection state is redrawn rather than the whole row.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.FilterFeatureViewHolder
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.FilterFeature

class FilterFeatureAdapter(
    private val setSelectedFeaturesCount: (Int) -> Unit
) : RecyclerView.Adapter<FilterFeatureViewHolder>() {

    private var features: List<FilterFeature> = emptyList()

    /**
     * Only selected items are flipped back and notified; the count is reported as 0 once after the
     * loop, even when nothing was selected.
     */
    fun clearSelection() = features.forEachIndexed { index, feature ->
        if (feature.isSelected) {
            feature.isSelected = feature.isSelected.not()
            notifyItemChanged(index, feature.isSelected)
        }
    }.also { setSelectedFeaturesCount(0) }

    fun filterFeatureClickListener(item: FilterFeature, position: Int) {
        item.isSelected = !item.isSelected
        // The count comes from filtering the whole list after the toggle, e.g. with two features
        // already selected, selecting a third reports 3.
        setSelectedFeaturesCount(getSelectedFeatures().size)
        notifyItemChanged(position, item.isSelected)
    }

    fun getSelectedFeatures(): List<FilterFeature> = features.filter { it.isSelected }

    override fun onBindViewHolder(holder: FilterFeatureViewHolder, position: Int) =
        holder.bind(features[position])

    // A Boolean payload only updates the selection state of the bound item
    override fun onBindViewHolder(
        holder: FilterFeatureViewHolder, position: Int, payloads: MutableList<Any>
    ) = payloads.firstOrNull()?.let { holder.setSelected(it is Boolean && it) }
        ?: super.onBindViewHolder(holder, position, payloads)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterFeatureViewHolder {
        return FilterFeatureViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_features_filter, parent, false),
            ::filterFeatureClickListener
        )
    }

    override fun getItemCount(): Int = features.size

    fun setFeatures(value: List<FilterFeature>) {
        features = value
        notifyDataSetChanged()
    }
}
