/*
 * Lists Product entries in SubscriptionNonActivatedViewHolder rows whose continue and decline
 * callbacks get a position and an id. setProducts replaces the whole list, while markItemSelected
 * and markItemDeselected send a Boolean payload that changes only one row's decline control.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.SubscriptionNonActivatedViewHolder
import io.brasazo.premiumparking.api.room.entity.Product

class ProductListAdapter(
    private val onContinueClick: (position: Int, id: Int) -> Unit,
    private val onDeclineClick: (position: Int, id: Int) -> Unit,
) : RecyclerView.Adapter<SubscriptionNonActivatedViewHolder>() {

    private var products: List<Product> = listOf()

    fun setProducts(value: List<Product>) {
        // An equal list is ignored; any difference rebinds every row, because no per-item diff is
        // computed.
        if (value != products) {
            products = value
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionNonActivatedViewHolder =
        SubscriptionNonActivatedViewHolder.create(parent, onContinueClick, onDeclineClick)

    override fun onBindViewHolder(holder: SubscriptionNonActivatedViewHolder, position: Int) {
        holder.bind(products[position])
    }

    override fun onBindViewHolder(
        holder: SubscriptionNonActivatedViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        // A Boolean payload only toggles the decline button state; anything else rebinds fully
        when (payloads.firstOrNull() as? Boolean) {
            // Only the first payload is checked, so an empty list or a non-Boolean first payload
            // falls through to the full bind above.
            null -> super.onBindViewHolder(holder, position, payloads)
            true -> holder.showDeclineLoading()
            false -> holder.showDeclineButton()
        }
    }

    fun markItemSelected(position: Int) {
        notifyItemChanged(position, true)
    }

    fun markItemDeselected(position: Int) {
        notifyItemChanged(position, false)
    }

    override fun getItemCount(): Int = products.size
}
