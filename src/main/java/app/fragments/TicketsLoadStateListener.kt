/*
 * Maps the tickets adapter's CombinedLoadStates onto the tickets screen: shimmer while the source
 * refreshes, the list otherwise, and append or prepend errors forwarded to the presenter.
 */
package app.fragments

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import io.brasazo.premiumparking.databinding.FragmentTicketsBinding

class TicketsLoadStateListener(
    private val binding: FragmentTicketsBinding,
    private val fragment: TicketsFragment
) : (CombinedLoadStates) -> Unit {

    override fun invoke(loadState: CombinedLoadStates) {
        binding.shimmerTickets.visibility =
            if (loadState.source.refresh is LoadState.Loading) View.VISIBLE else View.GONE

        // The list shows only when the source refresh is neither Loading nor Error, so a refresh
        // error hides both the shimmer and the list.
        binding.rvTickets.visibility =
            if (loadState.source.refresh !is LoadState.Loading && loadState.source.refresh !is LoadState.Error) View.VISIBLE else View.GONE

        // First error found among source and mediator append/prepend states
        val error = loadState.source.append as? LoadState.Error
            ?: loadState.source.prepend as? LoadState.Error
            ?: loadState.append as? LoadState.Error
            ?: loadState.prepend as? LoadState.Error
        // At most one error is reported per state change, reached through presenterOf.
        error?.let {
            TicketsFragment.presenterOf(fragment).handleLoadError(it)
        }
    }
}
