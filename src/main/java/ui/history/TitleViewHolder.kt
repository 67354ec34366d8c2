/*
 * A fixed header row that always shows the upcoming label with its divider hidden. It has no bind
 * method, so the text is set once in init when the holder is created and stays the same whenever
 * the row is reused. The factory inflates the layout without attaching it, for the RecyclerView to
 * attach.
 */
package ui.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.ItemHistoryTitleBinding
import app.extensions.hideView
import by.kirich1409.viewbindingdelegate.viewBinding

class TitleViewHolder(containerView: View) :
    RecyclerView.ViewHolder(containerView) {
    private val binding by viewBinding(ItemHistoryTitleBinding::class.java)

    init {
        with(binding) {
            label.text = itemView.context.getString(R.string.type_upcoming)
            divider.hideView()
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup): TitleViewHolder {
            return TitleViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_history_title,
                    parent,
                    false
                )
            )
        }
    }
}
