/*
 * Shows a venue group as a header with a title and icon that expands or collapses its venue list
 * when tapped. bind resets the row to collapsed and gives the list a fresh VenueAdapter. onClick
 * flips the list using the isExpanded flag kept in the holder.
 */
package app.adapters2

import app.adapters.VenueAdapter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.RequestManager
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.market_search_result.VenueGroup
import io.brasazo.premiumparking.databinding.ItemVenueGroupBinding

class VenueGroupViewHolder(
    containerView: View,
    private val activity: AppCompatActivity,
    private val glideManager: RequestManager
) : RecyclerView.ViewHolder(containerView), View.OnClickListener {
    private val binding: ItemVenueGroupBinding by viewBinding(ItemVenueGroupBinding::class.java)
    /**
     * true means the next tap will show the list; bind sets it back to true each time it hides the
     * list.
     */
    private var isExpanded = true

    init {
        // Set once per holder, since the holder itself handles taps for whichever group is bound.
        itemView.setOnClickListener(this)

        binding.lwVenues.apply {
            setColumns(1)
            setFillWithSpace(false)
        }
    }

    fun bind(venueGroup: VenueGroup) {
        with(binding) {
            tvName.text = venueGroup.title

            lwVenues.run {
                adapter = VenueAdapter(activity, R.layout.item_venue, venueGroup.venues)
                visibility = View.GONE
            }
            isExpanded = true
            ivChevron.isSelected = false

            glideManager.load(venueGroup.photo).into(ivIcon)
        }
    }

    override fun onClick(v: View) {
        // The chevron is selected while the list is shown; for example, the first tap after bind
        // selects it, shows the list and sets isExpanded to false.
        binding.ivChevron.isSelected = isExpanded
        binding.lwVenues.visibility = if (isExpanded) View.VISIBLE else View.GONE

        isExpanded = !isExpanded
    }

    companion object Factory {
        @JvmStatic
        fun create(
            activity: AppCompatActivity,
            view: View,
            requestManager: RequestManager
        ): VenueGroupViewHolder {
            return VenueGroupViewHolder(view, activity, requestManager)

        }
    }
}
