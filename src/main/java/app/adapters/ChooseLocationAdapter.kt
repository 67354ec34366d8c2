/*
 * Shows Location rows through ListAdapter, which diffs each submitted list against the current one
 * off the main thread and then updates only the rows that changed. DiffUtil treats two items as
 * the same row when their locationID matches. It rebinds that row only when one of the compared
 * display fields differs. Each view holder gets the shared Glide RequestManager when it is created
 * and the Int click callback on every bind.
 */
package app.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.adapters2.ChooseLocationViewHolder
import com.bumptech.glide.RequestManager
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.Location

class ChooseLocationAdapter(
        private val glideManager: RequestManager,
        private val onLocationClick: (Int) -> Unit
) : ListAdapter<Location, ChooseLocationViewHolder>(
        object : DiffUtil.ItemCallback<Location>() {
            override fun areItemsTheSame(oldItem: Location, newItem: Location): Boolean =
                    oldItem.locationID == newItem.locationID

            /**
             * Contents count as equal only when id, distance, name, photo URL, amount and address
             * all match, so a change to any other Location field leaves the row as drawn.
             */
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Location, newItem: Location): Boolean =
                    oldItem.locationID == newItem.locationID &&
                            oldItem.distance == newItem.distance &&
                            oldItem.name == newItem.name &&
                            oldItem.photo.photoUrl == newItem.photo.photoUrl &&
                            oldItem.amount == newItem.amount &&
                            oldItem.address == newItem.address
        }
) {

    override fun onBindViewHolder(holder: ChooseLocationViewHolder, position: Int) =
            holder.bind(currentList[position], onLocationClick)

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
    ): ChooseLocationViewHolder =
            ChooseLocationViewHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_choose_location, parent, false)
                    , glideManager
            )

    override fun getItemCount(): Int = currentList.size

    // A fresh copy is submitted so that DiffUtil always sees a new list instance
    override fun submitList(list: MutableList<Location>?, commitCallback: Runnable?) {
        // A null list is passed through as null, which clears every displayed row.
        super.submitList(if (list == null) null else ArrayList(list), commitCallback)
    }
}
