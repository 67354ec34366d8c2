/*
 * Shows a fixed list of ProductTicket rows whose counters report changes through
 * countChangeListener. setCounterEnabled sends a Bundle payload to every row, so the payload bind
 * enables or disables the counters without a full rebind.
 */
package app.adapters

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.TicketCounterViewHolder
import io.brasazo.premiumparking.api.models.ProductTicket

class ProductTicketAdapter(
    private val products: List<ProductTicket>,
    private val countChangeListener: (ProductTicket) -> Unit
) : RecyclerView.Adapter<TicketCounterViewHolder>() {

    override fun onBindViewHolder(holder: TicketCounterViewHolder, position: Int) {
        holder.bind(products[position])
    }

    /**
     * Only the last payload is read. If it is not a Bundle nothing is updated, and a Bundle
     * without the key enables the counter.
     */
    override fun onBindViewHolder(holder: TicketCounterViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // With no payload, the base adapter falls through to the two-argument bind, giving a
            // full rebind.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            (payloads.lastOrNull() as? Bundle)?.let { bundle ->
                holder.setCounterEnabled(bundle.getBoolean("ARG_COUNTER_ENABLE", true))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketCounterViewHolder {
        return TicketCounterViewHolder(parent, countChangeListener)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    fun setCounterEnabled(enabled: Boolean) {
        val itemCount = products.size
        notifyItemRangeChanged(0, itemCount, Bundle().apply {
            putBoolean("ARG_COUNTER_ENABLE", enabled)
        })
    }
}
