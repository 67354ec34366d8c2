/*
 * Binds one LocationRate row in an event's location list: name, address, straight-line distance
 * from a fixed pin and price. Reservable rows show a more-info button that reports the row's
 * position to a PositionListener, while other rows show a pay-at-location label. Tapping the meta
 * container reports the position to a PositionCallback. The pin and both listeners are fixed at
 * construction, and the position is captured again on each bind.
 */
package app.adapters2

import android.location.Location
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import analytics.PriceFormatter
import app.adapters.PositionCallback
import app.adapters.PositionListener
import app.extensions.hideView
import app.extensions.showView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.LocationRate
import io.brasazo.premiumparking.databinding.ItemEventLocationsWithRateBinding

class EventLocationRateViewHolder(containerView: View, private val pinLocation: Location,
                                  private val mOnClickListener: PositionListener, private val mOnLocationClickListener: PositionCallback)
    : RecyclerView.ViewHolder(containerView) {
    private val binding: ItemEventLocationsWithRateBinding by viewBinding(ItemEventLocationsWithRateBinding::class.java)

    fun bind(location: LocationRate, position: Int) {
        binding.apply {
            // A null reservation flag counts as not reservable.
            if (location.isAllowReservation == true) {
                btnMoreInfo.showView()
                tvPayAtLocation.hideView()
                btnMoreInfo.setOnClickListener {
                    mOnClickListener.onPositionSelected(position)
                }
            } else {
                btnMoreInfo.hideView()
                tvPayAtLocation.showView()
            }
            tvLocationName.text = location.name
            tvLocationAddress.text = location.address
            // A throwaway android Location is built from the rate's coordinates so distanceTo can
            // measure the gap to the pin in meters.
            val distance = Location(location.name)
            distance.latitude = location.latitude
            distance.longitude = location.longitude
            // meters to miles
            val tvDistanceValue = distance.distanceTo(pinLocation) * 0.000621371192237334f
            tvDistance.text = itemView.context.getString(R.string.mils_holder, tvDistanceValue)
            // Cleared first so that a recycled row with no price does not keep the previous row's
            // amount.
            tvPrice.text = ""
            location.price?.let {
                tvPrice.text = PriceFormatter.formatPrice(itemView.context, it.preTaxAmount)
            }
            locationMetaContainer.setOnClickListener {
                mOnLocationClickListener.onPositionChanged(position)
            }
        }
    }

    companion object Factory {
        @JvmStatic
        fun create(view: View, pinLocation: Location, mOnClickListener: PositionListener,
                   mOnLocationClickListener: PositionCallback): EventLocationRateViewHolder {
            return EventLocationRateViewHolder(view, pinLocation, mOnClickListener, mOnLocationClickListener)
        }
    }
}
