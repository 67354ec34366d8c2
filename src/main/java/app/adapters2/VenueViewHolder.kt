/*
 * Shows a venue name in a list row and, on tap, opens VenueActivity for that venue through
 * startActivityForResult. The holder is its own click listener. create wires it to the item view,
 * bind stores the current venue and onClick reads that stored venue, so taps only work on holders
 * made by create and bound at least once.
 */
package app.adapters2

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.activities.search_result.VenueActivity
import io.brasazo.premiumparking.api.models.market_search_result.Venue
import io.brasazo.premiumparking.databinding.ItemVenueBinding

class VenueViewHolder(
    containerView: View,
    private val activity: AppCompatActivity,
) : RecyclerView.ViewHolder(containerView), View.OnClickListener {

    private val binding by viewBinding(ItemVenueBinding::class.java)
    /**
     * This stays null until the first bind, and a tap before then does nothing.
     */
    private var venue: Venue? = null

    companion object Factory {
        @JvmStatic
        fun create(activity: AppCompatActivity, itemView: View): VenueViewHolder {
            val holder = VenueViewHolder(itemView, activity)
            itemView.setOnClickListener(holder)
            return holder
        }
    }

    fun bind(venue: Venue) {
        this.venue = venue
        with(binding) {
            tvName.text = venue.name
        }
    }

    /**
     * Nothing starts if the venue or its id is null, and a missing name is passed as an empty
     * string. The activity receives the result under request code 70.
     */
    override fun onClick(view: View?) {
        venue?.let { venue ->
            venue.id?.toLong()?.let { id ->
                val intent: Intent = VenueActivity.createIntent(activity, id, venue.name.orEmpty())
                activity.startActivityForResult(
                    intent,
                    70
                )
            }
        }
    }

}
