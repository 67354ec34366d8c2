/*
 * Draws one line of a purchase breakdown: a title, a formatted price, and a font and colors chosen
 * by whether the line is the total or its value is negative. bind formats the value, then applies
 * the typeface and the colors. The color and typeface hooks are open, so subclasses can restyle
 * rows while reusing the same binding.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import analytics.PriceFormatter
import app.extensions.hideView
import app.extensions.showView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.PurchaseDetails
import io.brasazo.premiumparking.databinding.ItemPurchaseDetailBinding

open class PurchaseDetailViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {

    private val binding by viewBinding(ItemPurchaseDetailBinding::class.java)

    fun bind(details: PurchaseDetails) {
        binding.tvTitle.text = details.title
        binding.tvValue.text = PriceFormatter.formatPrice(itemView.context, details.value)
        applyTypeface(details)
        applyColors(details)
    }

    private fun applyColors(details: PurchaseDetails) {
        // isTotal is tested before the sign, so a total beats a negative value. A total of -5 gets
        // the total color and a visible divider, a non-total -5 gets the negative color, and 0 or
        // above gets the positive color.
        when {
            details.isTotal -> {
                binding.tvTitle.setTextColor(getTotalColor())
                binding.tvValue.setTextColor(getTotalColor())
                binding.dividerTotal.showView()
            }
            details.value < 0 -> {
                binding.tvTitle.setTextColor(getNegativeColor())
                binding.tvValue.setTextColor(getNegativeColor())
                // The divider is hidden in both non-total branches because a recycled row may have
                // shown it for an earlier total.
                binding.dividerTotal.hideView()
            }
            else -> {
                binding.tvTitle.setTextColor(getPositiveColor())
                binding.tvValue.setTextColor(getPositiveColor())
                binding.dividerTotal.hideView()
            }
        }
    }

    protected open fun getNegativeColor(): Int {
        return itemView.context.getColor(R.color.accent_yellow)
    }

    protected open fun getPositiveColor(): Int {
        return itemView.context.getColor(R.color.t_light_primary)
    }

    protected open fun getTotalColor(): Int {
        return itemView.context.getColor(R.color.accent_yellow)
    }

    protected fun PurchaseDetails.getFontResId(): Int {
        return when {
            isTotal -> R.font.gotham_htf_bold
            else -> R.font.gotham_htf_book
        }
    }

    protected open fun applyTypeface(details: PurchaseDetails) {
        // If the font cannot be loaded, both text views keep whatever typeface they already had.
        ResourcesCompat.getFont(itemView.context, details.getFontResId())?.let { typeface ->
            binding.tvTitle.typeface = typeface
            binding.tvValue.typeface = typeface
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup): PurchaseDetailViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_purchase_detail, parent, false)
            return PurchaseDetailViewHolder(itemView)
        }
    }
}
