/*
 * Shows a subscription product that is not yet activated, with continue and decline buttons. bind
 * copies the product and location ids into fields and resets the decline button. The click
 * listeners are installed once in init and read those fields when tapped. showDeclineLoading and
 * showDeclineButton swap the decline button with a progress indicator while a decline is in
 * progress.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.hideView
import app.extensions.makeInvisible
import app.extensions.setOnSafeClickListener
import app.extensions.showView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.Product
import io.brasazo.premiumparking.databinding.ItemGroupSubscriptionNonActivatedBinding

class SubscriptionNonActivatedViewHolder(
    containerView: View,
    private val onContinueClick: (productId: Int, locationId: Int) -> Unit,
    private val onDeclineClick: (productId: Int, position: Int) -> Unit,
) : RecyclerView.ViewHolder(containerView) {

    private val binding by viewBinding(ItemGroupSubscriptionNonActivatedBinding::class.java)

    /**
     * Both ids stay -1 until the first bind, so a tap before that passes -1 to the callbacks.
     */
    private var productId: Int = -1
    private var locationId: Int = -1

    fun bind(product: Product) {
        this.productId = product.id
        this.locationId = product.location.id
        binding.rateName.text = product.reoccurringRate.name
        binding.locationName.text = product.location.friendlyName
        val context = itemView.context
        binding.groupName.text = context.getString(R.string.group_name_format, product.groupName)
        binding.renewDate.text = context.getString(
            R.string.subscription_at_location,
            product.reoccurringRate.accessHoursInfo,
            product.location.address
        )

        // Clears any loading state that a recycled row was left in by showDeclineLoading.
        showDeclineButton()
    }

    fun showDeclineButton() {
        binding.btnDecline.showView()
        binding.declineLoadingProgress.hideView()
    }

    fun showDeclineLoading() {
        binding.btnDecline.makeInvisible()
        binding.declineLoadingProgress.showView()
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            onContinueClick: (productId: Int, locationId: Int) -> Unit,
            onDeclineClick: (productId: Int, position: Int) -> Unit,
        ): SubscriptionNonActivatedViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.item_group_subscription_non_activated,
                parent,
                false
            )
            return SubscriptionNonActivatedViewHolder(
                itemView,
                onContinueClick = onContinueClick,
                onDeclineClick = onDeclineClick
            )
        }
    }

    /**
     * This block must stay below the binding declaration, since Kotlin runs property initializers
     * and init blocks in source order. The decline callback gets the adapter position at tap time,
     * which is -1 if the row has been removed.
     */
    init {
        binding.btnContinue.setOnSafeClickListener { onContinueClick(productId, locationId) }
        binding.btnDecline.setOnSafeClickListener { onDeclineClick(productId, bindingAdapterPosition) }
    }
}
