/*
 * Shows a list of Location items in a RecyclerView, each row inflated from
 * item_nearby_location_simple and filled by NearbyLocationSimpleViewHolder. Every bound row gets
 * the same includeDistance flag and click callback, and setLocations swaps in a whole new list.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.NearbyLocationSimpleViewHolder
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.Location

class LocationAdapter(
    private var locationList: List<Location>,
    private val includeDistance: Boolean = true,
    private val locationClickListener: (Location) -> Unit
) : RecyclerView.Adapter<NearbyLocationSimpleViewHolder>() {

    override fun onBindViewHolder(holder: NearbyLocationSimpleViewHolder, position: Int) {

        holder.bind(
            locationList[position],
            includeDistance,
            locationClickListener
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NearbyLocationSimpleViewHolder {

        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_nearby_location_simple, parent, false)

        return NearbyLocationSimpleViewHolder(v)
    }

    /**
     * Replaces the list reference and redraws every row, since no per-item difference is computed.
     */
    fun setLocations(updateList: List<Location>) {
        locationList = updateList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return locationList.size
    }
}
