package io.brasazo.premiumparking.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import extensions.dpToPx
import extensions.hideView
import extensions.setOnSafeClickListener
import extensions.setVehicleLabel
import extensions.setVehicleMake
import extensions.showShimmerAndStart
import extensions.showView
import extensions.stopShimmerAndShowContent
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.ParkingLocationInfo
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.databinding.ViewParkingLocationBinding

/**
 * Card showing a parking's location, rate and up to three vehicles. setExpire and setCancelled
 * only store flags, so call them before setVehicles, which is where they are read.
 */
class ParkingLocationCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : CardView(context, attrs, defStyleAttrs) {

    private val binding by viewBinding(ViewParkingLocationBinding::class.java, CreateMethod.INFLATE, false)

    private var cancelled = false
    private var expired = false

    init {
        setCardBackgroundColor(context.getColor(R.color.bkg_gray_active_subscription))
    }

    fun hideEditButton() {
        binding.i.hideView()
    }

    fun showShimmer() {
        binding.f.stopShimmerAndShowContent()
        binding.g.stopShimmerAndShowContent()
    }

    @SuppressLint("RestrictedApi")
    private fun applyActiveStyle() {
        this.setCardBackgroundColor(this.context.getColor(R.color.bkg_gray_active_subscription))
        binding.r.setBackgroundColor(this.context.getColor(R.color.bkg_gray_secondary))
        binding.n.setTextColor(this.context.getColor(R.color.t_light_primary))
        binding.h.setTextColor(this.context.getColor(R.color.t_bot_item))
    }

    @SuppressLint("RestrictedApi")
    private fun applyWarningStyle() {
        this.setCardBackgroundColor(this.context.getColor(R.color.accent_yellow))
        binding.r.setBackgroundColor(this.context.getColor(R.color.dark_yellow))
        binding.n.setTextColor(this.context.getColor(R.color.t_dark_title))
        binding.h.setTextColor(this.context.getColor(R.color.t_dark_title))
    }

    fun showEditButton() {
        binding.i.showView()
    }

    private fun updateEmptyState() {
        if (expired || cancelled) {
            val params = binding.r.layoutParams as ViewGroup.MarginLayoutParams
            // Expired or cancelled cards with no vehicle get a 16dp top margin on r. Nothing in
            // this class resets it, so it stays if vehicles are set later.
            params.setMargins(0, context.resources.dpToPx(16).toInt(), 0, 0)
            // This overrides the warning style setVehicles applied just before, so a cancelled
            // parking with no vehicles ends up in the active style.
            applyActiveStyle()
            binding.r.layoutParams = params
        }

        // The prompt to add a vehicle is only offered while the parking is still running
        binding.e.isVisible = !expired && !cancelled
        binding.q.hideView()
        binding.p.hideView()

        binding.j.hideView()
        binding.k.hideView()
        binding.l.hideView()
    }

    fun hideShimmer() {
        binding.f.showShimmerAndStart()
        binding.g.showShimmerAndStart()
    }

    private fun showSingleVehicle(vehicles: List<Vehicle>?) {
        binding.e.hideView()

        binding.j.showView()
        binding.k.hideView()
        binding.l.hideView()

        // count is 1 on this path, so index 0 exists. Make and label are shown only in the
        // single-vehicle layout.
        vehicles?.get(0)?.run {
            binding.j.vehicle = this
            setVehicleMake(this, binding.q)
            setVehicleLabel(this, binding.p)
        }
    }

    /**
     * Reached only with a count of 2 or more, so indices 0 and 1 exist. At most three vehicles are
     * shown: with five vehicles, j, k and l show the first three and the rest are not displayed.
     */
    private fun showMultipleVehicles(vehicles: List<Vehicle>?, count: Int) {
        binding.e.hideView()
        binding.q.hideView()
        binding.p.hideView()

        binding.j.showView()
        binding.j.vehicle = vehicles?.get(0)
        binding.k.showView()
        binding.k.vehicle = vehicles?.get(1)

        if (count > 2) {
            binding.l.showView()
            binding.l.vehicle = vehicles?.get(2)
        } else {
            binding.l.hideView()
        }
    }

    fun setCancelled(cancelled: Boolean) {
        this.cancelled = cancelled
    }

    fun setEditVehicleListener(action: () -> Unit) {
        binding.i.setOnSafeClickListener { action() }
    }

    fun setExpire(expire: Boolean) {
        this.expired = expire
    }

    fun setLocationInfo(info: ParkingLocationInfo) {
        binding.m.text = info.locationName
        binding.h.text = info.locationAddress
        binding.n.text = info.rateName
    }

    fun setProvideInfoListener(action: () -> Unit) {
        binding.c.setOnSafeClickListener { action() }
    }

    fun setVehicles(vehicles: List<Vehicle>?) {
        val count = vehicles?.count() ?: 0
        // A running parking without any vehicle is highlighted as a warning
        if (expired || count > 0) {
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
