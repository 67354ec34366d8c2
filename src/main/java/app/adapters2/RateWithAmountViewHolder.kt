/*
 * Shows a rate's name and, when asked, its pre-tax price formatted with the row's context.
 */
package app.adapters2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import analytics.PriceFormatter
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.api.models.Rate
import io.brasazo.premiumparking.databinding.ItemRateWithAmountBinding

class RateWithAmountViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {

    private val binding by viewBinding(ItemRateWithAmountBinding::class.java)

    fun bind(rate: Rate, showAmount: Boolean) {
        binding.hours.text = rate.name

        if (showAmount) {
            binding.amount.visibility = View.VISIBLE
            binding.amount.text = PriceFormatter.formatPrice(itemView.context, rate.preTaxPrice)
        } else {
            // When the amount is hidden, only its visibility changes, and its text stays as an
            // earlier binding left it.
            binding.amount.visibility = View.GONE
        }
    }

}
