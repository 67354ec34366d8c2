/*
 * Shows one saved vehicle in a profile list with its plate, color, make, type and attached
 * subscriptions. Edit and delete are offered through a popup menu, and a tap on the whole row also
 * edits. Both callbacks are captured per bind, so every listener acts on the vehicle bound last.
 * restoreState rewrites the same views from a Bundle instead of a Vehicle and leaves the listeners
 * from the last bind in place.
 */
package app.adapters2

import android.os.Bundle
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.adapters.SimpleSecondaryAdapter
import app.extensions.hideView
import app.extensions.showView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.lists.SubscriptionsList
import io.brasazo.premiumparking.api.room.entity.Subscription
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.databinding.ItemProfileVehicleBinding

class VehicleViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
    private val binding: ItemProfileVehicleBinding by viewBinding(ItemProfileVehicleBinding::class.java)

    fun bind(vehicle: Vehicle, editLambda: (Vehicle) -> Unit, deleteLambda: (Vehicle) -> Unit) {
        binding.tvLicensePlate.vehicle = vehicle
        binding.tvColor.text = vehicle.color
        binding.tvMake.text = vehicle.make
        binding.tvType.text = vehicle.type

        bindSubscriptions(vehicle.subscriptions)

        binding.ivMore.setOnClickListener { v ->
            val wrapper = ContextThemeWrapper(itemView.context, R.style.PopupMenuStyle)
            val popupMenu = PopupMenu(wrapper, v)
            popupMenu.inflate(R.menu.menu_popup_vehicle)
            // Returns true only for the edit and delete items, which tells the menu the click was
            // handled; any other id returns false.
            popupMenu.setOnMenuItemClickListener { item ->
                return@setOnMenuItemClickListener when (item.itemId) {
                    R.id.popup_edit -> {
                        editLambda(vehicle)
                        true
                    }
                    R.id.popup_delete -> {
                        deleteLambda(vehicle)
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            popupMenu.show()
        }
        itemView.setOnClickListener { editLambda(vehicle) }
    }

    private fun bindSubscriptions(subscriptions: List<Subscription>?) {
        // A null or empty list hides the title, the nested list and the divider together. The else
        // branch shows them again, which a recycled row needs.
        if (subscriptions.isNullOrEmpty()) {
            binding.tvSubsTitle.hideView()
            binding.rvVehiclesSubs.hideView()
            binding.dividerVehicle.hideView()
        } else {
            // A fresh SimpleSecondaryAdapter with one formatted line per subscription is set on
            // every call.
            binding.rvVehiclesSubs.adapter = SimpleSecondaryAdapter(subscriptions.map {
                itemView.context.resources.getString(R.string.subscription_at_location, it.reoccurringRateName, it.locationName)
            })
            binding.tvSubsTitle.showView()
            binding.rvVehiclesSubs.showView()
            binding.dividerVehicle.showView()
        }
    }

    fun restoreState(bundle: Bundle?) {
        // Each key is applied only when present, so a missing key leaves whatever the view last
        // showed, and a null bundle changes nothing.
        bundle?.getString("KEY_LICENSE_PLATE")?.run { binding.tvLicensePlate.plate = this }
        bundle?.getString("KEY_STATE")?.run { binding.tvLicensePlate.state = this }
        bundle?.getString("KEY_COLOR")?.run { binding.tvColor.text = this }
        bundle?.getString("KEY_MAKE")?.run { binding.tvMake.text = this }
        bundle?.getString("KEY_TYPE")?.run { binding.tvType.text = this }
        bundle?.getParcelable<SubscriptionsList>("KEY_SUBS")?.run { bindSubscriptions(this) }
    }
}
