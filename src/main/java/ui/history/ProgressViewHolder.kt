/*
 * Shows a paging footer row whose spinner is visible only while the LoadState is Loading, and
 * GONE, taking no space, for any other state. The factory inflates the layout without attaching
 * it, leaving attachment to the RecyclerView.
 */
package ui.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.ItemProgressBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class ProgressViewHolder(containerView: View) :
    RecyclerView.ViewHolder(containerView) {
    private val binding by viewBinding(ItemProgressBinding::class.java)

    /**
     * Call this on every load state change, since the holder keeps no state of its own.
     */
    fun updateState(state: LoadState) {
        binding.progress.visibility =
            if (state is LoadState.Loading) View.VISIBLE else View.GONE
    }

    companion object Factory {
        fun create(parent: ViewGroup): ProgressViewHolder {
            return ProgressViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_progress,
                    parent,
                    false
                )
            )
        }
    }
}
