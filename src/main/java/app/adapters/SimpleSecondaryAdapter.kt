/*
 * Shows a fixed list of strings, one text row each, with no selection or clicks. The list comes in
 * through the constructor and nothing in the adapter changes it, so item count and contents stay
 * as given.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.ItemSimpleSecondaryBinding

class SimpleSecondaryAdapter(
    private var list: List<String>,
) : RecyclerView.Adapter<SimpleSecondaryAdapter.SimpleSecondaryViewHolder>() {

    override fun onBindViewHolder(holder: SimpleSecondaryViewHolder, position: Int) {
        holder.bindText(text = list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleSecondaryViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_simple_secondary, parent, false)
        return SimpleSecondaryViewHolder(itemView)
    }

    override fun getItemCount() = list.size

    inner class SimpleSecondaryViewHolder(
        private val containerView: View,
    ) : RecyclerView.ViewHolder(containerView) {

        private val binding by viewBinding(ItemSimpleSecondaryBinding::class.java)

        /**
         * Binds only the text; the row has no other state to reset on recycling.
         */
        fun bindText(text: String) {
            binding.textView.text = text
        }
    }
}
