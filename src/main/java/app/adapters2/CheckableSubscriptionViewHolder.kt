/*
 * Renders one subscription row as a checkable item whose state depends on how many vehicles the
 * subscription holds and whether the vehicle in selectedVehicleId is among them. bind first
 * attaches a click handler, then sets the initial checked, enabled and text state. It reports that
 * state through stateChanger except in the full and null-vehicle cases. A tap either toggles the
 * check and reports it, or, for a full subscription without the chosen vehicle, passes the
 * subscription id to onWaringClick.
 */
package app.adapters2

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.lists.VehicleList
import io.brasazo.premiumparking.api.room.entity.Subscription
import io.brasazo.premiumparking.databinding.ItemCheckableSubsBinding

/**
 * selectedVehicleId is fixed per holder, so every row this holder binds is judged against the same
 * vehicle.
 */
class CheckableSubscriptionViewHolder(
    containerView: View,
    private val selectedVehicleId: Int?
) : RecyclerView.ViewHolder(containerView) {
    private val binding: ItemCheckableSubsBinding by viewBinding(ItemCheckableSubsBinding::class.java)

    fun bind(
        subscription: Subscription,
        stateChanger: (selected: Boolean) -> Unit,
        onWaringClick: (id: Long) -> Unit
    ) {
        val text = itemView.context.resources
            .getString(
                R.string.subscription_at_location,
                subscription.reoccurringRateName,
                subscription.locationName
            )

        // The handler sits on itemView and reads subscription.vehicles at tap time, so it still
        // runs while the check view is disabled in the full case; that is how onWaringClick is
        // reached.
        itemView.setOnClickListener {
            val vehicles = subscription.vehicles

            // With null vehicles the click does nothing, and the binding below shows the row
            // unchecked and disabled.
            if (vehicles != null) {
                // Example: three vehicles, none matching selectedVehicleId, raise the warning
                // instead of a toggle; if one matches, the row toggles even with three or more.
                if (vehicles.size >= 3 && !hasSelectedVehicle(vehicles)) {
                    onWaringClick(subscription.subscriptionId)
                } else {
                    binding.ctvSubscription.isChecked = !binding.ctvSubscription.isChecked
                    stateChanger(binding.ctvSubscription.isChecked)
                }
            }
        }

        val vehicles = subscription.vehicles

        if (vehicles != null) {
            // Branch order matters: a subscription holding the chosen vehicle is shown checked and
            // enabled even when it has three or more vehicles.
            val isSubsSelected = hasSelectedVehicle(vehicles)

            when {
                isSubsSelected -> with(binding) {
                    ctvSubscription.isEnabled = true
                    ctvSubscription.text = text
                    ctvSubscription.isChecked = true
                    stateChanger(ctvSubscription.isChecked)
                }

                vehicles.size >= 3 -> with(binding) {
                    ctvSubscription.isEnabled = false
                    ctvSubscription.isChecked = false

                    ctvSubscription.text = buildWarningText(text)
                }

                else -> with(binding) {
                    ctvSubscription.isEnabled = true
                    ctvSubscription.text = text
                    // With no vehicle chosen the row starts checked; with a chosen vehicle that is
                    // not in this subscription it starts unchecked.
                    ctvSubscription.isChecked = selectedVehicleId == null
                    stateChanger(ctvSubscription.isChecked)
                }
            }
        } else with(binding) {
            ctvSubscription.isEnabled = false
            ctvSubscription.isChecked = false
            ctvSubscription.text = text
        }
    }

    /**
     * Builds the full-case label: the normal text in the secondary color, a line break, then the
     * maxed-out note.
     */
    private fun buildWarningText(s: String): SpannableStringBuilder {
        return SpannableStringBuilder()
            .append(colorText(s))
            .append("\n")
            .append(buildMaxedOutText())
    }

    private fun buildMaxedOutText(): SpannableString {
        val string = SpannableString(itemView.context.resources.getString(R.string.vehicles_maxed_out))
            .apply {
                // Both spans cover the whole note, drawing it at 80% of the normal size and in the
                // yellow accent.
                setSpan(RelativeSizeSpan(0.8f), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.accent_yellow)),
                    0,
                    this.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        return string
    }

    private fun colorText(text: String): SpannableString {
        val string = SpannableString(text).apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.t_light_secondary)), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return string
    }

    private fun hasSelectedVehicle(vehicles: VehicleList): Boolean =
        vehicles.firstOrNull { it.vehicleId == selectedVehicleId } != null
}
