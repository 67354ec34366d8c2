/*
 * Binds a ticket row with its order number, a time label and a banner image loaded through the
 * given Glide RequestManager. Start and end are each passed through inTimeZone with the ticket's
 * tzInfoName before any day is compared or printed, so the day count and the printed times both
 * use that result. The click callback goes to BaseViewHolder along with the layout and parent.
 */
package ui.history

import android.view.ViewGroup
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.Ticket
import io.brasazo.premiumparking.databinding.ItemHistoryTicketBinding
import app.adapters2.BaseViewHolder
import app.extensions.formatDayLabel
import app.extensions.inTimeZone
import by.kirich1409.viewbindingdelegate.viewBinding
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.format.DateTimeFormat
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy

class TicketViewHolder(
    parent: ViewGroup,
    private val glideManager: RequestManager,
    onItemClick: (Ticket) -> Unit
) : BaseViewHolder<Ticket>(R.layout.item_history_ticket, parent, onItemClick) {

    private val binding by viewBinding(ItemHistoryTicketBinding::class.java)
    /**
     * The pattern is a 12-hour clock with a two-digit hour and an AM/PM marker and no space before
     * it, for example 09:05PM.
     */
    private val dateFormatter = DateTimeFormat.forPattern("hh:mmaa")

    override fun bind(item: Ticket) {
        super.bind(item)

        with(binding) {
            val startDate = DateTime(item.startsAt).inTimeZone(item.tzInfoName)

            val endDate = DateTime(item.endsAt).inTimeZone(item.tzInfoName)

            orderNumber.text =
                root.context.getString(R.string.order_number, item.confirmationNumber)

            // Spans of 30 days or more show the partner sales label instead of times
            ticketTime.text = if (Days.daysBetween(startDate.toLocalDate(), endDate.toLocalDate()).days < 30) {
                // Only calendar days are compared. For example, day 10 to day 12 gives 2 and shows
                // times, while day 10 to day 45 gives 35 and shows the partner label.
                root.context.getString(
                    R.string.time_ticket,
                    startDate.formatDayLabel(),
                    dateFormatter.print(startDate),
                    dateFormatter.print(endDate)
                )
            } else {
                root.context.getString(R.string.time_ticket_partner_sales)
            }

            // The banner loads at high priority and caches both source and transformed images on
            // disk (DiskCacheStrategy.ALL), so a rebound row can reuse them without downloading
            // again.
            glideManager.load(item.bannerUrl)
                .apply(
                    RequestOptions().priority(Priority.HIGH)
                        .diskCacheStrategy(
                            DiskCacheStrategy.ALL
                        )
                )
                .into(ticketImage)
        }
    }

    companion object Factory
}
