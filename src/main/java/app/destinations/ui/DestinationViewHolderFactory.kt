/*
 * Builds a DestinationViewHolder under a parent, handing it the Glide request manager and the
 * click callback the holder keeps.
 */
package app.destinations.ui

import android.view.ViewGroup
import com.bumptech.glide.RequestManager
import io.brasazo.premiumparking.api.models.market_search_result.Destination

interface DestinationViewHolderFactory {

  fun createViewHolder(
    parent: ViewGroup,
    glideManager: RequestManager,
    onItemClick: (Destination) -> Unit
  ): DestinationViewHolder
}
