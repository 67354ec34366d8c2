/*
 * Displays one filter option with a check mark for its selected state, and reports taps together
 * with the row's adapter position.
 */
package app.adapters2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.api.models.FilterFeature
import io.brasazo.premiumparking.databinding.ItemFeaturesFilterBinding

class FilterFeatureViewHolder(
    containerView: View,
    private val filterFeatureClickListener: (item: FilterFeature, position: Int) -> Unit
) :
    RecyclerView.ViewHolder(containerView) {

    private val binding by viewBinding(ItemFeaturesFilterBinding::class.java)

    fun bind(item: FilterFeature) {
        binding.tvFeatureTitle.text = item.title
        binding.ivFeatureSelected.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        // The listener is replaced on each bind so it captures the current item.
        // bindingAdapterPosition is read at tap time and is RecyclerView.NO_POSITION (-1) if the
        // row is no longer bound.
        binding.root.setOnClickListener { handleClick(item, it) }
    }

    private fun handleClick(item: FilterFeature, view: View) {
        filterFeatureClickListener(item, bindingAdapterPosition)
    }

    fun setSelected(selected: Boolean) {
        binding.ivFeatureSelected.visibility = if (selected) View.VISIBLE else View.GONE
    }

}
