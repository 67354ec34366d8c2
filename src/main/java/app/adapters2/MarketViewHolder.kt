/*
 * Binds one market as a tappable row labelled "name, state", with the check icon shown only when
 * its marketID equals selectedMarketId.
 */
package app.adapters2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.api.room.entity.Market
import io.brasazo.premiumparking.databinding.ItemMarketBinding
import analytics.KeyboardUtils

class MarketViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
    private val binding: ItemMarketBinding by viewBinding(ItemMarketBinding::class.java)

    fun bind(
        market: Market,
        selectedMarketId: Long,
        onClickListener: (Market) -> Unit
    ) {
        itemView.setOnClickListener {
            // Hiding the keyboard before the callback closes any open soft keyboard as soon as a
            // market is picked.
            KeyboardUtils.hideKeyboard(it)

            onClickListener(market)
        }

        binding.marketItem.text = String.format("%s, %s", market.name, market.state)
        binding.selectIcon.visibility = if (market.marketID == selectedMarketId) View.VISIBLE else View.GONE
    }
}
