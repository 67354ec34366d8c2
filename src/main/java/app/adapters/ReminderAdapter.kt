/*
 * Shows reminders as a single-selection list. selectedPosition records the chosen row. A click
 * moves the selection with Boolean payload updates and then passes the reminder to the callback,
 * and setReminders replaces the data and redraws every row.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.RemindParkingViewHolder
import app.dto.Reminder

class ReminderAdapter(
    reminderLambda: (Reminder) -> Unit
) : RecyclerView.Adapter<RemindParkingViewHolder>() {

    private val onReminderClick = reminderLambda
    private var reminders = emptyList<Reminder>()
    private var selectedPosition = 0

    private fun handleItemClick(position: Int, view: View) {
        setSelectedPosition(position)
        onReminderClick(reminders[position])
    }

    private fun setSelectedPosition(newPosition: Int) {
        // Selecting the row that is already selected sends no updates. For example, moving from 0
        // to 2 sends false to row 0 and true to row 2.
        if (selectedPosition != newPosition) {
            notifyItemChanged(selectedPosition, false)
            notifyItemChanged(newPosition, true)
            selectedPosition = newPosition
        }
    }

    override fun getItemCount(): Int {
        return reminders.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemindParkingViewHolder {
        return RemindParkingViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RemindParkingViewHolder, position: Int) {
        holder.bind(reminders[position], selectedPosition == position)
        // The listener captures the position given to this bind, and a click selects that index in
        // reminders.
        holder.itemView.setOnClickListener { view ->
            handleItemClick(position, view)
        }
    }

    override fun onBindViewHolder(
        holder: RemindParkingViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Reads only the first payload; anything that is not a Boolean hides the reminder.
            holder.setReminderVisible(payloads[0] as? Boolean ?: false)
        }
    }

    fun setReminders(value: List<Reminder>) {
        reminders = value
        // Selects the first reminder, the model's default (EndlessCheckoutPresenter.loadReminders).
        setSelectedPosition(if (reminders.isEmpty()) -1 else 0)
        // The full refresh rebinds every row with the new selection, so the partial updates sent
        // just before are not needed for a correct display.
        notifyDataSetChanged()
    }
}
