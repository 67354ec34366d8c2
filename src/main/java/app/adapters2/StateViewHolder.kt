/*
 * Holds a single text row that shows a state name; rows are built through the Factory companion
 * and filled by setState.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.ItemStateBinding

class StateViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
    private val binding: ItemStateBinding by viewBinding(ItemStateBinding::class.java)

    fun setState(state: String) {
        binding.stateText.text = state
    }

    companion object Factory {
        fun create(parent: ViewGroup): StateViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_state, parent, false)
            return StateViewHolder(view)
        }
    }
}
