/*
 * Renders a date section header in the history list. The bound date becomes the localized Today or
 * Yesterday label with the divider hidden, or a formatted date with the divider shown.
 */
package ui.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.hideView
import app.extensions.showView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.ItemHistoryTitleBinding
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

internal class DateHeaderViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
    private val binding by viewBinding<ItemHistoryTitleBinding>()
    /**
     * Prints an abbreviated month name, a two-digit day and a four-digit year, with the month name
     * in the default locale.
     */
    private val dateFormatter = DateTimeFormat.forPattern("MMM dd, yyyy")

    fun bindDate(time: DateTime?) = with (binding) {
        // A null date leaves the label and the divider as they were.
        time ?: return@with

        // Now is moved into the bound date's time zone so that year and day-of-year are compared
        // on the same calendar.
        val today = DateTime.now().toDateTime(time.zone)
        when {
            time.year() == today.year() && time.dayOfYear() == today.dayOfYear() -> {
                label.text = itemView.context.getString(R.string.today)
                divider.hideView()
            }

            // Year and day-of-year both come from today minus one day, so on the first day of a
            // year the last day of the previous year still counts as yesterday.
            time.year() == today.minusDays(1).year() && time.dayOfYear() == today.minusDays(1).dayOfYear() -> {
                label.text = itemView.context.getString(R.string.yesterday)
                divider.hideView()
            }

            else -> {
                label.text = dateFormatter.print(time)
                divider.showView()
            }
        }
    }

    companion object DateHeaderFactory {
        fun create(parent: ViewGroup) =
            DateHeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_history_title, parent, false)
            )
    }
}
