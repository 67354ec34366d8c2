/*
 * Shows one Destination as a home-screen row with name, address, photo and a top divider on the
 * first row. The nested factory inflates the row layout and passes Glide and the click callback
 * into the private constructor. bind then stores the destination, which the click listener set in
 * init reads when the row is tapped.
 */
package app.destinations.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.extensions.hideView
import app.extensions.setOnSafeClickListener
import app.extensions.showView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.RequestManager
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.market_search_result.Destination
import io.brasazo.premiumparking.databinding.ItemPopularDestinationHomeBinding

class PopularDestinationHomeViewHolder private constructor(
  view: View, private val glideManager: RequestManager, private val onItemClick: (Destination) -> Unit
) : DestinationViewHolder(view) {

  private val binding by viewBinding(ItemPopularDestinationHomeBinding::class.java)

  /**
   * Null until bind runs, so taps before the first bind do nothing.
   */
  var destination: Destination? = null
    private set

  init {
    itemView.setOnSafeClickListener {
      destination?.let { onItemClick(it) }
    }
  }

  override fun bind(destination: Destination) {
    this.destination = destination
    // A null name or address shows as empty text, and surrounding whitespace is trimmed.
    binding.name.text = destination.name?.trim().orEmpty()
    binding.address.text = destination.address?.trim().orEmpty()
    // Only adapter position 0 shows the top divider; the else branch hides it again when this
    // holder is reused at another position.
    if (bindingAdapterPosition == 0) {
      binding.dividerTop.showView()
    } else {
      binding.dividerTop.hideView()
    }
    destination.photo?.photoUrl?.let { photoUrl ->
      glideManager
        .load(photoUrl)
        .centerCrop()
        .placeholder(R.drawable.nearby_location_placeholder)
        .error(R.drawable.nearby_location_placeholder)
        .into(binding.photo)
    } ?: run {
      // Clearing cancels any pending load on a recycled holder, so an older photo cannot land over
      // the placeholder.
      glideManager.clear(binding.photo)
      binding.photo.setImageResource(R.drawable.nearby_location_placeholder)
    }
  }

  internal class PopularDestinationHomeFactory : DestinationViewHolderFactory {

    override fun createViewHolder(
      parent: ViewGroup, glideManager: RequestManager, onItemClick: (Destination) -> Unit
    ): PopularDestinationHomeViewHolder = PopularDestinationHomeViewHolder(
      LayoutInflater.from(parent.context).inflate(R.layout.item_popular_destination_home, parent, false),
      glideManager,
      onItemClick
    )
  }
}
