/*
 * Shows ticket details by pairing each ticket with the PartnerProduct at the same position and
 * filling a nested price list for it through TicketPriceAdapter. The Context needed to format
 * dates is captured when holders are created and read later during binding.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.hideView
import app.extensions.showView
import app.util.formatDateRange
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.PartnerProduct
import io.brasazo.premiumparking.api.models.Ticket
import org.joda.time.format.DateTimeFormat

class TicketAdapter(
    private val tickets: List<Ticket>,
    private val partnerProducts: List<PartnerProduct>
) : RecyclerView.Adapter<TicketAdapter.TicketViewHolder>() {

    /**
     * Set in onCreateViewHolder. RecyclerView creates a holder before binding it, so the context
     * is initialized by the time onBindViewHolder reads it.
     */
    private lateinit var context: Context

    open class TicketViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_title_ticket)
        val timeView: TextView = itemView.findViewById(R.id.tv_time)
        val optionsView: RecyclerView = itemView.findViewById(R.id.rv_ticket_details_options)
        val nonRefundableView: TextView = itemView.findViewById(R.id.tv_non_refundable)
    }

    /**
     * Joda pattern for a 12-hour time with a half-day marker, such as 02:30PM.
     */
    private val dateFormatter = DateTimeFormat.forPattern("hh:mmaa")

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: TicketViewHolder, position: Int) {
        val ticket = tickets[position]
        // Requires partnerProducts to have an entry at every ticket position.
        val partnerProduct = partnerProducts[position]
        holder.titleView.text = ticket.productName
        // If either the start or the end is missing, the text is set to null, which clears text
        // left by a recycled row.
        holder.timeView.text =
            if (ticket.startsAt != null && ticket.endsAt != null)
                formatDateRange(
                    context = context,
                    startsAt = ticket.startsAt,
                    expires = ticket.endsAt,
                    timeZoneId = ticket.tzInfoName
                )
            else {
                null
            }
        // Both branches run, so a recycled row does not keep the label state of a previous ticket.
        if (ticket.kind == "PEEK_TRAVEL") {
            holder.nonRefundableView.showView()
        } else {
            holder.nonRefundableView.hideView()
        }
        holder.optionsView.apply {
            // A new layout manager and TicketPriceAdapter are built on every bind, replacing those
            // the recycled holder had.
            layoutManager = LinearLayoutManager(holder.optionsView.context, RecyclerView.VERTICAL, false)
            adapter = TicketPriceAdapter(ticket.prices, partnerProduct)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketAdapter.TicketViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ticket_details, parent, false)
        context = parent.context
        return TicketViewHolder(view)
    }

    override fun getItemCount(): Int = tickets.size
}
