/*
 * Renders one upcoming parking entry in the history list: its title, address, date range, type
 * icon, and a vehicle area whose layout and color scheme depend on how many vehicles are attached.
 * bind stores the entry in the inherited currentTime field. The provide-vehicle button reads that
 * field at click time, so a recycled holder always reports the entry it currently shows. With no
 * vehicles, the card turns yellow and offers the provide-vehicle group. With one vehicle, it shows
 * the make, the label and one plate; with more, it shows up to three plates.
 */
package ui.history

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import app.extensions.hideView
import app.extensions.setOnSafeClickListener
import app.extensions.setVehicleLabel
import app.extensions.setVehicleMake
import app.extensions.showView
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.api.room.entity.HistoryParkingTime
import io.brasazo.premiumparking.databinding.ItemHistoryUpcomingBinding
import app.util.formatDateRange

class UpcomingParkingViewHolder(
    containerView: View,
    onParkingClick: (HistoryParkingTime) -> Unit,
    private val onProvideVehicleClick: (HistoryParkingTime) -> Unit
) : HistoryParkingViewHolder(containerView, onParkingClick) {

    companion object Factory {
        fun create(
            parent: ViewGroup,
            onParkingClick: (HistoryParkingTime) -> Unit,
            onProvideVehicleClick: (HistoryParkingTime) -> Unit
        ): UpcomingParkingViewHolder {
            // attachToRoot is false because the list attaches the row itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_history_upcoming, parent, false)

            return UpcomingParkingViewHolder(view, onParkingClick, onProvideVehicleClick)
        }
    }

    private val binding by viewBinding(ItemHistoryUpcomingBinding::class.java)

    init {
        // The listener is set once per holder; reading currentTime at click time keeps it correct
        // after rebinding, and a null currentTime makes the click do nothing.
        binding.btnProvideVehicle.setOnSafeClickListener { currentTime?.let(onProvideVehicleClick) }
    }

    /**
     * A null entry clears currentTime but leaves the views showing the previous content.
     */
    override fun bind(data: HistoryParkingTime?) {
        currentTime = data

        data?.let {
            binding.rateName.text = formatTitle(it)
            binding.address.text = it.location?.address
            // Start and end are formatted in the location's market time zone, which is null when
            // the location is missing.
            binding.renewDate.text = formatDateRange(
                itemView.context,
                it.startsAt,
                it.expiresAt,
                it.location?.marketTimeZone
            )

            // Any type other than SESSION or RESERVATION, including null, gets the subscription
            // icon.
            binding.icon.setImageResource(
                when (it.type) {
                    ParkingTimeType.SESSION -> R.drawable.ic_session_white
                    ParkingTimeType.RESERVATION -> R.drawable.ic_reservation_white
                    else -> R.drawable.ic_subscription_white
                }
            )

            bindVehicles(it)
        }
    }

    private fun bindVehicles(data: HistoryParkingTime) {
        val vehicles = data.vehicles
        // A null vehicle list counts as zero vehicles.
        val vehiclesCount = vehicles?.size ?: 0

        // Each branch sets both the color scheme and every vehicle view's visibility, because a
        // recycled holder may still show a different state from its last bind.
        when (vehiclesCount) {
            0 -> {
                applyNoVehicleColors()
                showNoVehicles()
            }
            1 -> {
                applySubscriptionColors()
                showSingleVehicle(data)
            }
            else -> {
                applySubscriptionColors()
                showMultipleVehicles(data, vehiclesCount)
            }
        }
    }

    private fun showNoVehicles() = with(binding) {
        groupProvideVehicle.showView()
        tvVehicleMake.hideView()
        tvVehicleColorAndType.hideView()
        tvLicensePlate.hideView()
        tvLicensePlate2.hideView()
        tvLicensePlate3.hideView()
    }

    private fun showSingleVehicle(data: HistoryParkingTime) = with(binding) {
        groupProvideVehicle.hideView()
        tvLicensePlate2.hideView()
        tvLicensePlate3.hideView()

        tvLicensePlate.showView()

        // If the first entry is null, the plate stays visible with whatever it showed before, and
        // the make and label are not updated.
        val vehicle = data.vehicles?.get(0) ?: return@with
        tvLicensePlate.vehicle = vehicle
        vehicle.setVehicleMake(tvVehicleMake)
        vehicle.setVehicleLabel(tvVehicleColorAndType)
    }

    /**
     * Shows at most three plates: with 2 vehicles the third plate is hidden, and with 4 vehicles
     * only the first three are shown.
     */
    private fun showMultipleVehicles(
        data: HistoryParkingTime,
        vehiclesCount: Int
    ) = with(binding) {
        groupProvideVehicle.hideView()
        tvVehicleMake.hideView()
        tvVehicleColorAndType.hideView()

        tvLicensePlate.showView()
        // vehiclesCount is at least 2 here, so indexes 0 and 1 exist.
        tvLicensePlate.vehicle = data.vehicles?.get(0)

        tvLicensePlate2.showView()
        tvLicensePlate2.vehicle = data.vehicles?.get(1)

        if (vehiclesCount > 2) {
            tvLicensePlate3.showView()
            tvLicensePlate3.vehicle = data.vehicles?.get(2)
        } else {
            tvLicensePlate3.hideView()
        }
    }

    @SuppressLint("RestrictedApi")
    private fun applySubscriptionColors() = itemView.context?.let {
        with(binding) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(it, R.color.bkg_gray_active_subscription))
            viewBackground.setBackgroundColor(ContextCompat.getColor(it, R.color.bkg_gray_secondary))

            icon.setColorFilter(ContextCompat.getColor(it, R.color.t_light_primary))
            rateName.setTextColor(ContextCompat.getColor(it, R.color.t_light_primary))
            address.setTextColor(ContextCompat.getColor(it, R.color.t_bot_item))
            renewDate.setTextColor(ContextCompat.getColor(it, R.color.t_bot_item))
        }
    }

    @SuppressLint("RestrictedApi")
    private fun applyNoVehicleColors() = itemView.context?.let {
        with(binding) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(it, R.color.accent_yellow))
            viewBackground.setBackgroundColor(ContextCompat.getColor(it, R.color.dark_yellow))

            icon.setColorFilter(ContextCompat.getColor(it, R.color.t_dark_title))
            rateName.setTextColor(ContextCompat.getColor(it, R.color.t_dark_title))
            address.setTextColor(ContextCompat.getColor(it, R.color.t_dark_title))
            renewDate.setTextColor(ContextCompat.getColor(it, R.color.t_dark_title))
        }
    }

    /**
     * Subscriptions show the rate name, which is null if no rate is attached; all other entries
     * show their duration text.
     */
    private fun formatTitle(data: HistoryParkingTime) = if (data.isSubscription) {
        data.rate?.name
    } else {
        data.durationText
    }
}

// The binding names these views by role; the holder names them as their ids do.
private val ItemHistoryUpcomingBinding.btnProvideVehicle get() = provideVehicleButton
private val ItemHistoryUpcomingBinding.groupProvideVehicle get() = provideVehicleGroup
private val ItemHistoryUpcomingBinding.tvVehicleMake get() = vehicleMake
private val ItemHistoryUpcomingBinding.tvVehicleColorAndType get() = vehicleColorAndType
private val ItemHistoryUpcomingBinding.tvLicensePlate get() = licensePlate
private val ItemHistoryUpcomingBinding.tvLicensePlate2 get() = licensePlate2
private val ItemHistoryUpcomingBinding.tvLicensePlate3 get() = licensePlate3
