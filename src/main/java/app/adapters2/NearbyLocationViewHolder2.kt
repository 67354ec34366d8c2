/*
 * Binds one nearby parking location into a list row, showing its name, its address and its
 * straight-line distance in miles from a pin location that is fixed when the holder is created.
 * Tapping the more-info button reports the row's position to a PositionListener.
 */
package app.adapters2

import android.location.Location
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.ItemNearbyLocationsBinding
import app.adapters.PositionListener

class NearbyLocationViewHolder2(
    containerView: View,
    private val pinLocation: Location,
    private val onClickListener: PositionListener
) : RecyclerView.ViewHolder(containerView) {

    private val binding by viewBinding(ItemNearbyLocationsBinding::class.java)

    companion object Factory {
        @JvmStatic
        fun create(
            view: View,
            location: Location,
            onClickListener: PositionListener
        ): NearbyLocationViewHolder2 {
            return NearbyLocationViewHolder2(view, location, onClickListener)
        }
    }

    private fun notifyClick(position: Int, view: View) {
        onClickListener.onPositionSelected(position)
    }

    fun bind(location: io.brasazo.premiumparking.api.room.entity.Location, position: Int) {

        // The lambda captures the position given to this bind call, so a moved row reports its new
        // position only after it is bound again.
        binding.moreInfoButton.setOnClickListener { notifyClick(position, it) }

        binding.locationName.text = location.name
        binding.locationAddress.text = location.address

        // The room entity's coordinates are copied into a platform Location so that distanceTo can
        // be used, and the name only fills the provider string.
        val destinationLocation = android.location.Location(location.name)
            .apply {
                latitude = location.latitude.toDouble()
                longitude = location.longitude.toDouble()
            }

        // distanceTo gives metres; converted to miles
        val miles: Float = destinationLocation.distanceTo(pinLocation) * 0.0006213712f

        // For example, 1609.34 m times the factor gives about 1.0, and that float is formatted
        // through the mils_holder string resource.
        binding.distance.text = itemView.context.getString(R.string.mils_holder, miles)
    }


}
