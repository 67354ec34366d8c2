/*
 * Lists subscriptions as checkable rows and records each row's checked state by position. Holders
 * report toggles through a per-row stateChanger lambda. getSelectedIds turns checked positions
 * back into subscription ids, and setSubscriptions swaps the list and marks every position
 * unchecked.
 */
package app.adapters

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.CheckableSubscriptionViewHolder
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.Subscription

class SubscriptionAdapter(
    subscriptionList: List<Subscription>,
    private val selectionKey: Int?,
    private val onWarningClick: (Long) -> Unit
) : RecyclerView.Adapter<CheckableSubscriptionViewHolder>() {

    private var subscriptions: List<Subscription> = subscriptionList

    /**
     * Maps adapter position to checked state; positions never written read as false.
     */
    private val selectedPositions = SparseBooleanArray()

    fun getSelectedIds(): List<Long> {
        val list = ArrayList<Long>(0)
        for (position in 0..itemCount) {
            if (selectedPositions[position, false]) {
                // Ids come out in position order. For example, checking positions 0 and 2 gives
                // the ids of the first and third subscriptions.
                list.add(subscriptions[position].subscriptionId)
            }
        }
        return list
    }

    override fun onBindViewHolder(holder: CheckableSubscriptionViewHolder, position: Int) {
        // The lambda captures the position at bind time, so the state is stored under the position
        // the row had when it was bound.
        holder.bind(
            subscription = subscriptions[position],
            stateChanger = {
                selectedPositions.put(position, it)
            },
            onWaringClick = onWarningClick
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckableSubscriptionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_checkable_subs, parent, false)
        return CheckableSubscriptionViewHolder(view, selectionKey)
    }

    fun setSubscriptions(updateList: List<Subscription>) {
        subscriptions = updateList
        selectedPositions.clear()
        updateList.forEachIndexed { index, subscription ->
            selectedPositions.put(index, false)
        }
    }

    override fun getItemCount(): Int = subscriptions.size
}
