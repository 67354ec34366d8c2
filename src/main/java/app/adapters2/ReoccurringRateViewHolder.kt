/*
 * Shows a recurring rate's name and access hours, and passes a tapped rate to the RateAdapter
 * listener.
 */
package app.adapters2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.RateAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.api.models.ReoccurringRate
import io.brasazo.premiumparking.databinding.ItemSubscriptionRatesBinding

class ReoccurringRateViewHolder(
    containerView: View,
    private val listener: RateAdapter.RateClickListener
) :
    RecyclerView.ViewHolder(containerView) {

    private val binding by viewBinding(ItemSubscriptionRatesBinding::class.java)

    fun bind(reoccurringRate: ReoccurringRate) {
        binding.rateNameText.text = reoccurringRate.name
        binding.rateDescriptionText.text = reoccurringRate.accessHoursInfo
        // The listener is set on every bind so it reports the rate now shown, not one from an
        // earlier binding of this recycled row.
        itemView.setOnClickListener { handleClick(reoccurringRate, it) }
    }

    private fun handleClick(reoccurringRate: ReoccurringRate, view: View) {
        listener.onRateClick(reoccurringRate)
    }

    companion object Factory {
        @JvmStatic
        fun create(view: View, listener: RateAdapter.RateClickListener): ReoccurringRateViewHolder {
            return ReoccurringRateViewHolder(view, listener)
        }
    }

}
