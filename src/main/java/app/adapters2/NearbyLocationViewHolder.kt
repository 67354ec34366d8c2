/*
 * Binds a location card: name, distance, address and a thumbnail loaded through the shared Glide
 * RequestManager. There is no click listener; a touch listener on the image gives pressed feedback
 * and also raises the callback, so only the image reacts to taps. The same RequestOptions instance
 * is reused for every thumbnail this holder loads.
 */
package app.adapters2

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.extensions.TintMode
import app.extensions.tintWithMode
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.databinding.ItemNearbyLocationBinding

class NearbyLocationViewHolder(
    containerView: View,
    private val glideManager: RequestManager
) : RecyclerView.ViewHolder(containerView) {
    private val binding: ItemNearbyLocationBinding by viewBinding(ItemNearbyLocationBinding::class.java)

    /**
     * High priority plus DiskCacheStrategy.ALL, which caches both the source and the transformed
     * image, lets thumbnails reappear quickly when rows scroll back into view.
     */
    private val requestOptions = RequestOptions().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL)

    @SuppressLint("ClickableViewAccessibility")
    fun bind(location: Location, onClickListener: (Location) -> Unit) {
        binding.apply {
            // Darkens the image while pressed; the click fires on release
            locationImage.setOnTouchListener { view, event ->
                (view as? ImageView)?.let { imageView ->
                    val drawable = if (imageView.drawable != null) imageView.drawable else imageView.background

                    drawable?.let {
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                it.tintWithMode(
                                    view.context.getColor(R.color.bkg_overlay),
                                    TintMode.SRC_ATOP
                                )

                                imageView.invalidate()
                            }

                            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                                it.clearColorFilter()

                                imageView.invalidate()
                            }
                        }
                    }

                    if (event.action == MotionEvent.ACTION_UP) {
                        onClickListener(location)
                    }
                }
                // Returning true consumes every touch, which is why the callback is raised here on
                // ACTION_UP rather than by a click listener.
                true
            }

            locationName.text = location.name
            distance.text = itemView.resources.getString(R.string.mils_holder, location.distance)

            // An empty address hides the view rather than leaving a blank line on the card.
            when (location.address.isEmpty()) {
                true -> locationAddress.visibility = View.GONE
                false -> {
                    locationAddress.text = location.address
                    locationAddress.visibility = View.VISIBLE
                }
            }

            // With no thumbnail URL the request on this view is cleared, so a recycled row does
            // not keep showing the previous location's picture.
            location.photo.thumbnailUrl?.let {
                glideManager.load(it).apply(requestOptions).into(locationImage)
            } ?: glideManager.clear(locationImage)
        }
    }
}
