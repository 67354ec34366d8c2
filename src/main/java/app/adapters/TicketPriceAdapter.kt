/*
 * Lists the Ticket.Price entries given at construction as title and value rows, each showing the
 * price kind and a quantity-times-amount line.
 */
package app.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.PartnerProduct
import io.brasazo.premiumparking.api.models.Ticket

class TicketPriceAdapter(
    private val prices: List<Ticket.Price>,
    private val partnerProduct: PartnerProduct,
) : RecyclerView.Adapter<TicketPriceAdapter.PriceViewHolder>() {
    /**
     * Each holder looks its two views up once, when it is created, and reuses them on every bind.
     */
    open class PriceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_title_options)
        val valueView: TextView = itemView.findViewById(R.id.tv_value_options)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: PriceViewHolder, position: Int) {
        holder.titleView.text = prices[position].kind
        // The text is built by concatenation, hence the SetTextI18n suppression; quantity 2 with
        // an amount that prints as 7.5 reads "2 X $7.5", with the dollar sign fixed.
        holder.valueView.text = prices[position].quantity.toString() +
                " X $" +
                prices[position].amount.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ticket_option_details, parent, false)
        return PriceViewHolder(view)
    }

    override fun getItemCount(): Int {
        return prices.size
    }
}
