/*
 * Shows one Destination as a market row with its name and photo, built by the nested factory from
 * the market item layout. The click listener set in init forwards whichever destination was last
 * given to bind.
 */
package app.destinations.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.extensions.setOnSafeClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.RequestManager
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.market_search_result.Destination
import io.brasazo.premiumparking.databinding.ItemPopularDestinationMarketBinding

class PopularDestinationMarketViewHolder private constructor(
  view: View, private val glideManager: RequestManager, private val onItemClick: (Destination) -> Unit
) : DestinationViewHolder(view) {

  private val binding by viewBinding(ItemPopularDestinationMarketBinding::class.java)

  var destination: Destination? = null
    private set

  init {
    itemView.setOnSafeClickListener {
      // Ignores taps on a holder that was never bound.
      destination?.let { onItemClick(it) }
    }
  }

  override fun bind(destination: Destination) {
    this.destination = destination
    // A null name becomes empty text, with whitespace trimmed.
    binding.name.text = destination.name?.trim().orEmpty()
    // With a photo URL, Glide crops the image to fill the view and shows the placeholder both
    // while loading and on failure.
    destination.photo?.photoUrl?.let {
      glideManager
        .load(it)
        .centerCrop()
        .placeholder(R.drawable.nearby_location_placeholder)
        .error(R.drawable.nearby_location_placeholder)
        .into(binding.photo)
    } ?: run {
      // With no URL, clear any earlier request on this reused view, then show the placeholder
      // directly.
      glideManager.clear(binding.photo)
      binding.photo.setImageResource(R.drawable.nearby_location_placeholder)
    }
  }

  internal class PopularDestinationMarketFactory : DestinationViewHolderFactory {

    override fun createViewHolder(
      parent: ViewGroup, glideManager: RequestManager, onItemClick: (Destination) -> Unit
    ): PopularDestinationMarketViewHolder = PopularDestinationMarketViewHolder(
      LayoutInflater.from(parent.context).inflate(R.layout.item_popular_destination_market, parent, false),
      glideManager,
      onItemClick
    )
  }
}
