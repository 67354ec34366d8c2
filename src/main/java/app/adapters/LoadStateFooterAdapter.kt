/*
 * Footer for a Paging list. LoadStateAdapter supplies the current LoadState, and each bind passes
 * it to ProgressViewHolder so the footer can show that state.
 */
package app.adapters

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import ui.history.ProgressViewHolder

class LoadStateFooterAdapter : LoadStateAdapter<ProgressViewHolder>() {
    override fun onBindViewHolder(holder: ProgressViewHolder, loadState: LoadState) {
        holder.updateState(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ProgressViewHolder {
        return ProgressViewHolder.create(parent)
    }
}
