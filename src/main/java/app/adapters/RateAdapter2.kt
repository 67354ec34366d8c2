/*
 * Lists rates, with amounts shown or hidden by showAmounts, and forwards a tapped rate to
 * onRateClick while clickEnabled is true. updateRates swaps in a new list through a DiffUtil diff,
 * so only rows that changed, moved, arrived or left get notified, instead of the whole list being
 * redrawn.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.RateWithAmountViewHolder
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.Rate

class RateAdapter2(
    private var rates: List<Rate>,
    private var showAmounts: Boolean = true,
    private val onRateClick: (rate: Rate) -> Unit
) : RecyclerView.Adapter<RateWithAmountViewHolder>() {

    var clickEnabled = true

    override fun onBindViewHolder(holder: RateWithAmountViewHolder, position: Int) {
        val rate = rates[position]
        holder.bind(rate, showAmounts)
        holder.itemView.setOnClickListener {
            handleRateClick(rate, it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RateWithAmountViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_rate_with_amount, parent, false)
        return RateWithAmountViewHolder(view)
    }

    /**
     * The diff is computed against the old rates before the field is reassigned and dispatched
     * only afterwards, so getItemCount already returns the new size when RecyclerView applies the
     * changes.
     */
    fun updateRates(updateList: List<Rate>) {
        val result = DiffUtil.calculateDiff(RateDiffCallback(rates, updateList))
        this.rates = updateList
        result.dispatchUpdatesTo(this)
    }

    private fun handleRateClick(rate: Rate, view: View) {
        if (clickEnabled) {
            onRateClick(rate)
        }
    }

    override fun getItemCount() = rates.size

    private class RateDiffCallback constructor(
        private val oldList: List<Rate>,
        private val newList: List<Rate>
    ) : DiffUtil.Callback() {

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            // Relies on Rate's equals: if an entry keeps its id but any compared field differs,
            // its row is rebound in place.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            // Rows are matched by id, so a rate that keeps its id across an update counts as kept
            // or moved, not removed and re-inserted.
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }
    }
}
