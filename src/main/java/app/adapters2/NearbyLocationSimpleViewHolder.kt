/*
 * Binds a location's name, address and optional distance into a simple row, and forwards taps
 * anywhere on the row to the given callback with the bound location.
 */
package app.adapters2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.databinding.ItemNearbyLocationSimpleBinding

class NearbyLocationSimpleViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
    private val binding: ItemNearbyLocationSimpleBinding by viewBinding(ItemNearbyLocationSimpleBinding::class.java)

    fun bind(
        location: Location,
        showDistance: Boolean,
        onClickListener: (Location) -> Unit
    ) {
        itemView.setOnClickListener {
            onClickListener(location)
        }

        binding.apply {
            this.location.text = location.name
            address.text = location.address

            // this is the literal true, so the first case reduces to a nonzero distance with
            // showDistance set; for example, a distance of 0f hides the view even when
            // showDistance is true.
            with(true) {
                when {
                    this && location.distance != 0f && showDistance -> distance.apply {
                        text = itemView.context.getString(R.string.mils_holder, location.distance)

                        visibility = View.VISIBLE
                    }

                    else -> distance.visibility = View.GONE
                }
            }
        }
    }
}
