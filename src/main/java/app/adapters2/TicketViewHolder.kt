/*
 * Binds a Ticket into an order row: order number, the amount charged or refunded, a day label with
 * start and end times, product name, description and banner image. Construction is delegated to
 * BaseViewHolder with the item_ticket layout and the click callback, and bind calls the base bind
 * before filling its own views. Both times are shifted into the ticket's own time zone before
 * formatting.
 */
package app.adapters2

import android.view.View
import android.view.ViewGroup
import app.extensions.formatDayLabel
import app.extensions.inTimeZone
import app.extensions.showView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.RequestManager
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.Ticket
import io.brasazo.premiumparking.databinding.ItemTicketBinding
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class TicketViewHolder(
    parent: ViewGroup,
    private val glideManager: RequestManager,
    onItemClick: (Ticket) -> Unit
) : BaseViewHolder<Ticket>(R.layout.item_ticket, parent, onItemClick) {

    private val binding: ItemTicketBinding by viewBinding(ItemTicketBinding::class.java)
    /**
     * Twelve-hour time with a trailing AM/PM marker; for example, 14:05 prints as 02:05PM.
     */
    private val dateFormat: DateTimeFormatter = DateTimeFormat.forPattern("hh:mmaa")

    override fun bind(item: Ticket) {
        super.bind(item)
        val startsAt = DateTime(item.startsAt).inTimeZone(item.tzInfoName)
        val endsAt = DateTime(item.endsAt).inTimeZone(item.tzInfoName)
        binding.apply {
            val context = root.context
            orderNumberText.text = context.getString(R.string.order_number, item.confirmationNumber)
            // A non-null cancel time marks the ticket as canceled. The canceled label is shown or
            // hidden in both branches because a recycled row may carry the other state.
            amountText.text = when (item.canceledAt != null) {
                true -> {
                    canceledText.showView()
                    context.getString(R.string.amount_refunded_ticket, item.totalAmount) ?: context.getString(
                        R.string.amount_charged_ticket, item.totalAmount)
                }
                else -> {
                    canceledText.visibility = View.GONE
                    context.getString(R.string.amount_charged_ticket, item.totalAmount)
                }
            }
            timeText.text = context.getString(R.string.time_ticket, startsAt.formatDayLabel(),
                dateFormat.print(startsAt), dateFormat.print(endsAt))
            ticketNameText.text = item.productName
            descriptionText.text = item.description
            glideManager.load(item.bannerUrl).into(ticketImage)
        }
    }

}
