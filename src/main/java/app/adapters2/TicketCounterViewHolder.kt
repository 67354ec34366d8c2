/*
 * Shows a ticket product's title next to a counter widget. bind sets the counter's limits before
 * its count, and on each change it writes the new count back into the ticket and then hands the
 * ticket to the listener. setCounterEnabled lets the owner turn the counter on or off.
 */
package app.adapters2

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.ProductTicket
import io.brasazo.premiumparking.databinding.ItemTicketCounterBinding

class TicketCounterViewHolder(
    parent: ViewGroup,
    private val countChangeListener: (ProductTicket) -> Unit
) : BaseViewHolder<ProductTicket>(R.layout.item_ticket_counter, parent) {

    private val binding: ItemTicketCounterBinding by viewBinding(ItemTicketCounterBinding::class.java)

    fun setCounterEnabled(enabled: Boolean) {
        binding.counterView.setEnable(enabled)
    }

    override fun bind(item: ProductTicket) {
        super.bind(item)
        with(binding) {
            nameText.text = item.title
            with(counterView) {
                // The limits are assigned before setCount so that, in a recycled row, the count
                // arrives while the widget holds this item's bounds rather than the previous
                // item's.
                maxQuantity = item.maxQuantity
                minQuantity = item.minQuantity
                setCount(item.chooseCount)
                setCountListener {
                    // The bound ProductTicket is changed in place, so any list holding the same
                    // object sees the new count before the listener runs.
                    item.chooseCount = it
                    countChangeListener.invoke(item)
                }
            }
        }
    }
}
