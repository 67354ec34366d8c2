/*
 * Shows one purchase detail row, with a title, a value and an optional subtitle, as a subclass of
 * PurchaseDetailViewHolder. It overrides getTotalColor and applyTypeface to supply the total
 * color, the fonts for the title and the value, and the subtitle's text and visibility. Rows are
 * built through create, which inflates item_parking_details for the given parent.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import app.extensions.hideView
import app.extensions.showView
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.PurchaseDetails
import io.brasazo.premiumparking.databinding.ItemParkingDetailsBinding

class ParkingDetailsViewHolder(
      containerView: View
) : PurchaseDetailViewHolder(containerView) {
    
    private val binding by viewBinding(ItemParkingDetailsBinding::class.java)
    
    companion object {
          fun create(
                parent: ViewGroup
          ): ParkingDetailsViewHolder {
              // attachToRoot is false because RecyclerView adds the row itself, and the parent is
              // passed only so its layout params apply.
              val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_parking_details, parent, false)
              return ParkingDetailsViewHolder(view)
          }
    }
    
    override fun getTotalColor(): Int {
        return itemView.context.getColor(R.color.t_light_primary)
    }
    
    /**
     * The subtitle is bound here as well, so it only changes when applyTypeface is called.
     */
    override fun applyTypeface(details: PurchaseDetails) {
        binding.title.typeface = ResourcesCompat.getFont(
              itemView.context,
              details.getFontResId()
        )
        binding.value.typeface = ResourcesCompat.getFont(
              itemView.context,
              details.getFontResId2()
        )
        bindSubtitle(details.subtitle)
    }
    
    
    /**
     * A total row gets the bold weight on its value, and every other row gets medium.
     */
    private fun PurchaseDetails.getFontResId2(): Int {
        return if (isTotal) R.font.gotham_htf_bold else R.font.gotham_htf_medium
    }
    
    /**
     * A null subtitle hides the view, so a reused row does not keep the previous item's subtitle,
     * while an empty string still takes the shown branch.
     */
    private fun bindSubtitle(subtitle: String?) {
        subtitle
              ?.let {
                  binding.subtitle.text = subtitle
                  binding.subtitle.showView()
              }
              ?: binding.subtitle.hideView()
    }
    
}
