/*
 * Shows recurring rates as a list where one row can be checked, and reports each tapped rate's id
 * to the caller. The row at defaultPosition is greyed out with no click listener, so a tap cannot
 * select it. Other rows select themselves on tap: setSelectedPosition sends false and true
 * payloads so only two rows toggle their icon, and then onClickListener receives the rate id.
 * getSelectedId returns the chosen rate's id, or -1 while nothing has been tapped.
 */
package app.adapters

import analytics.PriceFormatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.ReoccurringRate
import io.brasazo.premiumparking.databinding.ItemRateSelectableBinding

class RateAdapter3(
    private val rates: List<ReoccurringRate>,
    private val defaultPosition: Int,
    private val onClickListener: (id: Long) -> Unit,
) : RecyclerView.Adapter<RateAdapter3.RateViewHolder>() {

    /**
     * -1 means no row is checked yet; rows become selected only through taps.
     */
    private var selectedPosition = -1

    fun getSelectedId(): Long {
        return when {
            // Any non-negative value was set from a tapped row, so it indexes rates; before a tap
            // this returns -1.
            selectedPosition >= 0 -> rates[selectedPosition].id
            else -> -1
        }
    }

    /**
     * Same row again does nothing; otherwise, going from 1 to 3 clears row 1, checks row 3, and
     * stores 3.
     */
    private fun setSelectedPosition(position: Int) {
        when (selectedPosition) {
            position -> return
            else -> {
                notifyItemChanged(selectedPosition, false)
                notifyItemChanged(position, true)
                selectedPosition = position
            }
        }
    }

    override fun onBindViewHolder(holder: RateViewHolder, position: Int) {
        holder.bind(
            rate = rates[position],
            isDefault = position == defaultPosition,
            isSelected = position == selectedPosition,
            onClickListener,
        )
    }

    override fun onBindViewHolder(holder: RateViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // Without payloads the whole row is rebound; with one, only the select icon changes.
            onBindViewHolder(holder, position)
        } else {
            // The payload carries only the new selection state
            holder.setSelected(isSelected = payloads[0] as? Boolean ?: false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RateViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_rate_selectable, parent, false)
        return RateViewHolder(itemView)
    }

    override fun getItemCount() = rates.size

    inner class RateViewHolder(
        private val containerView: View,
    ) : RecyclerView.ViewHolder(containerView) {

        private val binding by viewBinding(ItemRateSelectableBinding::class.java)

        fun bind(rate: ReoccurringRate, isDefault: Boolean, isSelected: Boolean, onClickListener: (Long) -> Unit) {
            with(binding) {
                tvName.text = rate.name
                // Price is converted to Double before PriceFormatter formats it for the row's
                // context.
                tvAmount.text = PriceFormatter.formatPrice(itemView.context, rate.price.toDouble())

                with(itemView) {
                    when {
                        isDefault -> {
                            // The default row drops any click listener left from an earlier bind
                            // of this recycled view, and gets hint colours on both texts.
                            setOnClickListener(null)
                            tvName.setTextColor(ContextCompat.getColor(context, R.color.t_light_hint))
                            tvAmount.setTextColor(ContextCompat.getColor(context, R.color.t_light_hint))
                        }
                        else -> {
                            tvName.setTextColor(ContextCompat.getColor(context, R.color.t_light_primary))
                            tvAmount.setTextColor(ContextCompat.getColor(context, R.color.t_light_secondary))
                            setOnClickListener {
                                // bindingAdapterPosition is read at tap time, so it reflects where
                                // the row sits now, not where it was first bound.
                                setSelectedPosition(bindingAdapterPosition)
                                onClickListener(rate.id)
                            }
                        }
                    }
                }
                // Runs for both branches, so a recycled view never keeps a stale check icon.
                setSelected(isSelected)
            }
        }

        fun setSelected(isSelected: Boolean) {
            binding.selectIcon.isVisible = isSelected
        }
    }
}
