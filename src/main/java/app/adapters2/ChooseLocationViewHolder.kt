/*
 * Fills one row of a location picker from a stored Location entity. A tap anywhere on the row
 * reports the location's ID. The text fields show the price, the name with its address, and the
 * distance. The photo loads through the injected Glide RequestManager, and every field is
 * rewritten on each bind.
 */
package app.adapters2

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import analytics.PriceFormatter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.databinding.ItemChooseLocationBinding

class ChooseLocationViewHolder(containerView: View, private val glideManager: RequestManager) : RecyclerView.ViewHolder(containerView) {
    private val binding: ItemChooseLocationBinding by viewBinding(ItemChooseLocationBinding::class.java)

    @SuppressLint("CheckResult")
    fun bind(location: Location, onLocationClick: (Int) -> Unit) {
        binding.apply {
            itemView.setOnClickListener {
                onLocationClick(location.locationID)
            }
            val resources = itemView.resources
            // Shows the formatted price when an amount exists; with no amount, the location name
            // takes its place.
            tvPrice.text =
                location.amount?.let { PriceFormatter.formatPriceWithLimit(itemView.context, it) }
                    ?: location.name
            tvLocationAddress.text = resources.getString(R.string.subscription_at_location,
                location.name, location.address)
            tvDistance.text = resources.getString(R.string.mils_holder, location.distance)
            location.photo.photoUrl?.let {
                glideManager.load(it)
                    .apply(RequestOptions()
                        .placeholder(R.drawable.location_placeholder)
                        .error(R.drawable.location_placeholder)
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(ivLocation)
            } ?: run {
                // With no photo URL, clearing first cancels any Glide request still running for
                // this recycled view, so an earlier row's image cannot land here after the
                // placeholder is set.
                glideManager.clear(ivLocation)
                ivLocation.setImageResource(R.drawable.location_placeholder)
            }
        }
    }
}
