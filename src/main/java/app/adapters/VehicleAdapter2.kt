/*
 * Shows the profile's vehicles through ListAdapter, matching rows by vehicleId and treating any
 * equals difference as a change. For a changed row, getChangePayload packs only the differing
 * fields into a Bundle under fixed keys. The payload bind then hands each Bundle to
 * VehicleViewHolder.restoreState instead of rebinding the whole row. The edit and delete callbacks
 * are passed to the holder on every full bind.
 */
package app.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.adapters2.VehicleViewHolder
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.Vehicle

class VehicleAdapter2(
    editLambda: (Vehicle) -> Unit,
    deleteLambda: (Vehicle) -> Unit
) : ListAdapter<Vehicle, VehicleViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Vehicle>() {
            override fun areItemsTheSame(oldItem: Vehicle, newItem: Vehicle): Boolean {
                return oldItem.vehicleId == newItem.vehicleId
            }

            override fun areContentsTheSame(oldItem: Vehicle, newItem: Vehicle): Boolean {
                return oldItem == newItem
            }

            override fun getChangePayload(oldItem: Vehicle, newItem: Vehicle): Any? {
                // For example, when only the plate changes, the Bundle holds just
                // KEY_LICENSE_PLATE with the new value. When no tracked field differs, null is
                // returned and the row is fully rebound.
                val bundle = Bundle()
                if (oldItem.licensePlate != newItem.licensePlate) {
                    bundle.putString("KEY_LICENSE_PLATE", newItem.licensePlate)
                }
                if (oldItem.type != newItem.type) {
                    bundle.putString("KEY_TYPE", newItem.type)
                }
                if (oldItem.make != newItem.make) {
                    bundle.putString("KEY_MAKE", newItem.make)
                }
                if (oldItem.color != newItem.color) {
                    bundle.putString("KEY_COLOR", newItem.color)
                }
                if (oldItem.stateFull != newItem.stateFull) {
                    bundle.putString("KEY_STATE", newItem.stateFull)
                }
                if (oldItem.subscriptions != newItem.subscriptions) {
                    bundle.putParcelable("KEY_SUBS", newItem.subscriptions)
                }
                return if (bundle.isEmpty) {
                    null
                } else {
                    bundle
                }
            }
        }
    }

    private val onEditClick = editLambda
    private val onDeleteClick = deleteLambda

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        return VehicleViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_profile_vehicle, parent, false)
        )
    }

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        holder.bind(getItem(position), onEditClick, onDeleteClick)
    }

    override fun onBindViewHolder(
        holder: VehicleViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            // The base implementation forwards to the two-argument onBindViewHolder, which does a
            // full bind.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Several payloads may be coalesced into one bind, so each Bundle is applied in order;
            // a payload that is not a Bundle reaches restoreState as null.
            for (payload in payloads) {
                holder.restoreState(payload as? Bundle)
            }
        }
    }

    override fun submitList(list: MutableList<Vehicle>?) {
        // ListAdapter ignores a list that is the same instance as the current one, so copying lets
        // a caller resubmit a list it has changed and still get a diff.
        super.submitList(list?.let { ArrayList(it) })
    }
}
