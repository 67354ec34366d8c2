/*
 * Renders one parking location card with its rate, address and up to three vehicle plates, and
 * switches between an active grey style and a yellow warning style. Callers set the cancelled and
 * expired flags first and then call setVehicles, because setVehicles and the empty-state path read
 * those flags when they run. Changing a flag later does not restyle the card until setVehicles is
 * called again. setVehicles picks the style from the flags and the vehicle count, then hands off
 * to the empty, single or multiple vehicle layout.
 */
package io.brasazo.premiumparking.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.extensions.dpToPx
import app.extensions.hideView
import app.extensions.setOnSafeClickListener
import app.extensions.setVehicleLabel
import app.extensions.setVehicleMake
import app.extensions.showShimmerAndStart
import app.extensions.showView
import app.extensions.stopShimmerAndShowContent
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.ParkingLocationInfo
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.databinding.ViewParkingLocationBinding

class ParkingLocationCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : CardView(context, attrs, defStyleAttrs) {

    private val binding by viewBinding(ViewParkingLocationBinding::class.java, CreateMethod.INFLATE, false)

    /**
     * Both flags start false, and only setVehicles and updateEmptyState read them.
     */
    private var cancelled = false
    private var expired = false

    init {
        // The card starts with the same background that applyActiveStyle uses, until setVehicles
        // picks a style.
        setCardBackgroundColor(context.getColor(R.color.bkg_gray_active_subscription))
    }

    fun hideEditButton() {
        binding.editVehicle.hideView()
    }

    fun showShimmer() {
        // Stops both shimmer placeholders and reveals the location and rate content behind them.
        binding.locationShimmer.stopShimmerAndShowContent()
        binding.rateShimmer.stopShimmerAndShowContent()
    }

    @SuppressLint("RestrictedApi")
    private fun applyActiveStyle() {
        this.setCardBackgroundColor(this.context.getColor(R.color.bkg_gray_active_subscription))
        binding.backgroundView.setBackgroundColor(this.context.getColor(R.color.bkg_gray_secondary))
        binding.rateName.setTextColor(this.context.getColor(R.color.t_light_primary))
        binding.address.setTextColor(this.context.getColor(R.color.t_bot_item))
    }

    @SuppressLint("RestrictedApi")
    private fun applyWarningStyle() {
        this.setCardBackgroundColor(this.context.getColor(R.color.accent_yellow))
        binding.backgroundView.setBackgroundColor(this.context.getColor(R.color.dark_yellow))
        binding.rateName.setTextColor(this.context.getColor(R.color.t_dark_title))
        binding.address.setTextColor(this.context.getColor(R.color.t_dark_title))
    }

    fun showEditButton() {
        binding.editVehicle.showView()
    }

    private fun updateEmptyState() {
        // For example, if the card is cancelled but not expired and has no vehicles, setVehicles
        // first applies the warning style. This branch then replaces it with the active style and
        // adds a 16 dp top margin to the background view.
        if (expired || cancelled) {
            val params = binding.backgroundView.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, context.resources.dpToPx(16).toInt(), 0, 0)
            applyActiveStyle()
            // Assigning the mutated params back is what makes the new margin take effect on the
            // next layout.
            binding.backgroundView.layoutParams = params
        }

        // The prompt to add a vehicle is only offered while the parking is still running
        binding.provideVehicleGroup.isVisible = !expired && !cancelled
        // With no vehicles, the make, the label and all three plates are hidden whatever the flags
        // are.
        binding.vehicleMake.hideView()
        binding.vehicleColorAndType.hideView()

        binding.licensePlate.hideView()
        binding.licensePlate2.hideView()
        binding.licensePlate3.hideView()
    }

    fun hideShimmer() {
        binding.locationShimmer.showShimmerAndStart()
        binding.rateShimmer.showShimmerAndStart()
    }

    private fun showSingleVehicle(vehicles: List<Vehicle>?) {
        binding.provideVehicleGroup.hideView()

        binding.licensePlate.showView()
        binding.licensePlate2.hideView()
        binding.licensePlate3.hideView()

        // The list holds exactly one vehicle here, because setVehicles only calls this method when
        // the count is 1.
        vehicles?.get(0)?.run {
            binding.licensePlate.vehicle = this
            this.setVehicleMake(binding.vehicleMake)
            this.setVehicleLabel(binding.vehicleColorAndType)
        }
    }

    private fun showMultipleVehicles(vehicles: List<Vehicle>?, count: Int) {
        binding.provideVehicleGroup.hideView()
        // The make and colour labels appear only for a single vehicle; with several vehicles, only
        // the plates are shown.
        binding.vehicleMake.hideView()
        binding.vehicleColorAndType.hideView()

        binding.licensePlate.showView()
        // Indexes 0 and 1 exist because this method is only reached with a count of at least 2.
        binding.licensePlate.vehicle = vehicles?.get(0)
        binding.licensePlate2.showView()
        binding.licensePlate2.vehicle = vehicles?.get(1)

        // Only three plate views exist, so with a count of 4 the first three vehicles are shown
        // and the fourth is not displayed.
        if (count > 2) {
            binding.licensePlate3.showView()
            binding.licensePlate3.vehicle = vehicles?.get(2)
        } else {
            binding.licensePlate3.hideView()
        }
    }

    fun setCancelled(cancelled: Boolean) {
        this.cancelled = cancelled
    }

    fun setEditVehicleListener(action: () -> Unit) {
        binding.editVehicle.setOnSafeClickListener { action() }
    }

    fun setExpire(expire: Boolean) {
        this.expired = expire
    }

    fun setLocationInfo(info: ParkingLocationInfo) {
        binding.locationName.text = info.locationName
        binding.address.text = info.locationAddress
        binding.rateName.text = info.rateName
    }

    fun setProvideInfoListener(action: () -> Unit) {
        binding.btnProvideVehicle.setOnSafeClickListener { action() }
    }

    fun setVehicles(vehicles: List<Vehicle>?) {
        // A null list counts as zero vehicles.
        val count = vehicles?.count() ?: 0
        // A running parking without any vehicle is highlighted as a warning
        if (expired || count > 0) {
            // For example, expired=false with count=0 picks the warning style, while expired=true
            // or any vehicle picks the active style. Being cancelled alone does not avoid the
            // warning here; updateEmptyState resets it afterwards.
            applyActiveStyle()
        } else {
            applyWarningStyle()
        }

        when (count) {
            0 -> updateEmptyState()
            1 -> showSingleVehicle(vehicles)
            else -> showMultipleVehicles(vehicles, count)
        }
    }
}
