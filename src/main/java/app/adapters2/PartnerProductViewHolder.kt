/*
 * Binds a partner product into a list row, showing its name, an applied marker, a banner image
 * loaded through Glide and a kind icon that appears only when isPeekTravel is set. The layout id,
 * the parent and the click callback are passed to BaseViewHolder, and bind calls super.bind before
 * filling the row's own views.
 */
package app.adapters2

import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import app.extensions.hideView
import app.extensions.showView
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.PartnerProduct
import io.brasazo.premiumparking.databinding.ItemPartnerProductBinding
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions

class PartnerProductViewHolder(
    parent: ViewGroup,
    private val glideManager: RequestManager,
    private val requestOptions: RequestOptions,
    onItemClick: (p: PartnerProduct) -> Unit
) : BaseViewHolder<PartnerProduct>(R.layout.item_partner_product, parent, onItemClick) {
    
    private val binding by viewBinding(ItemPartnerProductBinding::class.java)
    
    override fun bind(item: PartnerProduct) {
        super.bind(item)
        binding.title.text = item.name
        // Visibility is set both ways because holders are reused, and GONE also removes the
        // marker's space.
        binding.addedInfo.visibility = if (item.isApplied) View.VISIBLE else View.GONE
        updateKindIcon(item)
        // The shared RequestOptions apply only to the banner, and the kind icon loads without
        // them.
        glideManager
            .load(item.bannerUrl)
            .apply(requestOptions)
            .into(binding.cover)
    }
    
    /**
     * Both branches set visibility, so a reused row that showed the icon hides it for a product
     * without the flag.
     */
    private fun updateKindIcon(product: PartnerProduct) {
        if (product.isPeekTravel) {
            glideManager
                .load(R.drawable.ic_peek_travel_logo)
                .into(binding.kind)
            binding.kind.showView()
        } else {
            binding.kind.hideView()
        }
    }
    
}
