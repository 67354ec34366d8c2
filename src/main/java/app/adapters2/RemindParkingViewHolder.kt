/*
 * Presents a reminder option by name, with an icon that marks whether it is the selected one.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dto.Reminder
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.ItemRemindParkingBinding

class RemindParkingViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {


    private val binding by viewBinding(ItemRemindParkingBinding::class.java)

    fun bind(reminder: Reminder, selected: Boolean) {
        binding.tvTimeRemind.text = reminder.name
        // Selection goes through the same public setter the adapter can call on its own to flip
        // the icon without rebinding the name.
        setReminderVisible(selected)
    }

    fun setReminderVisible(visible: Boolean) {
        binding.selectIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object Factory {
        /**
         * Inflates item_remind_parking without attaching it to the parent, because RecyclerView
         * attaches rows itself.
         */
        fun create(parent: ViewGroup): RemindParkingViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.item_remind_parking, parent, false
            )
            return RemindParkingViewHolder(itemView)
        }
    }
}
