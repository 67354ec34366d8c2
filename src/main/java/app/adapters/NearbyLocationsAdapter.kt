/*
 * Binds a replaceable list of Location items to rows inflated from item_nearby_location. Each row
 * gets the shared Glide RequestManager and a click callback that receives the tapped Location.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.NearbyLocationViewHolder
import com.bumptech.glide.RequestManager
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.Location

class NearbyLocationsAdapter(
    private var locations: List<Location> = listOf(),
    private val glideManager: RequestManager,
    private val locationClickListener: (Location) -> Unit
) : RecyclerView.Adapter<NearbyLocationViewHolder>() {

    override fun onBindViewHolder(holder: NearbyLocationViewHolder, position: Int) {
        holder.bind(locations[position], locationClickListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): NearbyLocationViewHolder {
        return NearbyLocationViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_nearby_location, parent, false)
            , glideManager
        )
    }

    /**
     * The whole list is swapped and every row redrawn, with no diffing; the caller's list is kept
     * by reference, not copied.
     */
    fun setLocations(list: List<Location>) {
        this.locations = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = locations.size
}
