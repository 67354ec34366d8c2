/*
 * Shows Subscription entries in ActiveSubscriptionViewHolder rows; ListAdapter diffs each
 * submitted list, and every holder receives the same five callbacks, each called with a
 * subscription id.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.adapters2.ActiveSubscriptionViewHolder
import io.brasazo.premiumparking.api.room.entity.Subscription

class SubscriptionAdapter2(
    private val itemClickLambda: (subscriptionId: Long) -> Unit,
    private val changeSubscriptionClick: (subscriptionId: Long) -> Unit,
    private val changeVehiclesClick: (subscriptionId: Long) -> Unit,
    private val changePaymentMethodClick: (subscriptionId: Long) -> Unit,
    private val reactivateClick: (subscriptionId: Long) -> Unit,
) : ListAdapter<Subscription, ActiveSubscriptionViewHolder>(object : DiffUtil.ItemCallback<Subscription>() {
    /**
     * Identity is subscriptionId, so an updated subscription keeps its row and is rebound;
     * equality decides whether that rebind is needed.
     */
    override fun areItemsTheSame(oldItem: Subscription, newItem: Subscription): Boolean = oldItem.subscriptionId == newItem.subscriptionId
    override fun areContentsTheSame(oldItem: Subscription, newItem: Subscription): Boolean = oldItem == newItem
}) {
    override fun onBindViewHolder(holder: ActiveSubscriptionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    // The callbacks are passed to the factory by position, and all five share one signature, so
    // swapping two of them would still compile.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveSubscriptionViewHolder =
        ActiveSubscriptionViewHolder.FACTORY.create(
            parent,
            itemClickLambda,
            changeSubscriptionClick,
            changeVehiclesClick,
            changePaymentMethodClick,
            reactivateClick,
        )
}
