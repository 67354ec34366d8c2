/*
 * Renders one subscription row in a list. bind stores the subscription's id and cancelled flag in
 * holder fields, fills in location, rate name and a renew-or-end date line, then picks a colour
 * scheme and a vehicle layout from how many vehicles are attached. Click listeners are wired once
 * in init and read subscriptionId only when a click happens, so they always act on the last bound
 * subscription. The overflow button opens a popup whose menu depends on the cancelled flag, and
 * each menu entry passes the id to one of the constructor callbacks. Instances come from the
 * companion create, which inflates the row layout.
 */
package app.adapters2

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.extensions.hideView
import app.extensions.showView
import app.extensions.setOnSafeClickListener
import app.extensions.setVehicleLabel
import app.extensions.setVehicleMake
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.Subscription
import io.brasazo.premiumparking.databinding.ItemProfileActiveSubsBinding
import org.joda.time.format.DateTimeFormat

class ActiveSubscriptionViewHolder(
    containerView: View,
    private val itemClickLambda: (sub: Long) -> Unit,
    private val changeSubscriptionClick: (sub: Long) -> Unit,
    private val changeVehiclesClick: (sub: Long) -> Unit,
    private val changePaymentMethodClick: (sub: Long) -> Unit,
    private val reactivateClick: (sub: Long) -> Unit,
) : RecyclerView.ViewHolder(containerView) {
    private val binding: ItemProfileActiveSubsBinding by viewBinding(ItemProfileActiveSubsBinding::class.java)
    /**
     * Stays -1 until bind runs, so a click that arrives before the first bind sends -1 to the
     * callbacks.
     */
    private var subscriptionId = -1L
    /**
     * Set by bind and read when the overflow button is clicked, to choose which popup menu to
     * inflate.
     */
    private var cancelled = false
    /**
     * The pattern writes the month name in full, a two-digit day (day 5 prints as "05") and a
     * four-digit year.
     */
    private val dateFormatter = DateTimeFormat.forPattern("MMMM dd, yyyy")

    @StringRes
    private fun getStatusTextResId(sub: Subscription): Int {
        // Both string resources take the formatted end date as their argument, which bind
        // supplies.
        return if (sub.isCancelled) R.string.end_date_and_have_access else R.string.renew_on_date
    }

    private fun showPopupMenu(view: View) {
        // Wrapping the item context applies PopupMenuStyle to the popup without changing the row's
        // own theme.
        val wrapper = ContextThemeWrapper(itemView.context, R.style.PopupMenuStyle)
        val popup = PopupMenu(wrapper, view)
        // Cancelled rows inflate a separate menu resource, so which entries appear depends on the
        // flag from the last bind.
        popup.inflate(if (cancelled) R.menu.menu_popup_active_session_cancelled else R.menu.menu_popup_active_session)
        popup.setOnMenuItemClickListener { item ->
            onPopupMenuItemClick(item)
        }
        popup.show()
    }

    /**
     * Returns true, consuming the click, only for the four known item ids; any other id returns
     * false and no callback runs.
     */
    private fun onPopupMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.popup_change_sub -> changeSubscriptionClick(subscriptionId)
            R.id.popup_change_vehicle -> changeVehiclesClick(subscriptionId)
            R.id.popup_change_payment_method -> changePaymentMethodClick(subscriptionId)
            R.id.popup_reactivate -> reactivateClick(subscriptionId)
            else -> return false
        }
        return true
    }

    @SuppressLint("RestrictedApi")
    private fun applyActiveColors() = itemView.context?.run {
        with(binding) {
            container.setCardBackgroundColor(ContextCompat.getColor(this@run, R.color.bkg_gray_active_subscription))
            background.setBackgroundColor(ContextCompat.getColor(this@run, R.color.bkg_gray_secondary))
            rateName.setTextColor(ContextCompat.getColor(this@run, R.color.t_light_primary))
            renewDate.setTextColor(ContextCompat.getColor(this@run, R.color.t_bot_item))
            // supportImageTintList is a restricted AppCompat API, which is why the method carries
            // the lint suppression.
            more.supportImageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@run, R.color.t_light_primary))
        }
    }

    @SuppressLint("RestrictedApi")
    private fun applyInactiveColors() = itemView.context?.run {
        binding.container.setCardBackgroundColor(ContextCompat.getColor(this@run, R.color.accent_yellow))
        binding.background.setBackgroundColor(ContextCompat.getColor(this@run, R.color.dark_yellow))
        binding.rateName.setTextColor(ContextCompat.getColor(this@run, R.color.t_dark_title))
        binding.renewDate.setTextColor(ContextCompat.getColor(this@run, R.color.t_dark_title))
        binding.more.supportImageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@run, R.color.t_dark_title))
    }

    init {
        with(binding) {
            // The lambdas read the subscriptionId field rather than capturing a value, so a
            // recycled holder reports the currently bound id.
            itemView.setOnSafeClickListener { itemClickLambda(subscriptionId) }
            provideVehicleButton.setOnSafeClickListener { changeVehiclesClick(subscriptionId) }
            // Both the provide-vehicle button and the row background route to the same
            // change-vehicles callback.
            background.setOnSafeClickListener { changeVehiclesClick(subscriptionId) }
            // Unlike the other listeners this is a plain click listener, and it passes the clicked
            // view as the popup's anchor.
            more.setOnClickListener { showPopupMenu(it) }
        }
    }

    /**
     * Shows the no-vehicle group and hides every vehicle detail view, including all three plates.
     */
    private fun showNoVehicleState() {
        with(binding) {
            vehicleGroup.showView()
            vehicleMake.hideView()
            vehicleColorAndType.hideView()
            licensePlate.hideView()
            secondLicensePlate.hideView()
            thirdLicensePlate.hideView()
        }
    }

    private fun showSingleVehicle(sub: Subscription) {
        with(binding) {
            vehicleGroup.hideView()
            secondLicensePlate.hideView()
            thirdLicensePlate.hideView()
            licensePlate.showView()

            // bindVehicles calls this only when the list size is 1, so index 0 exists; the null
            // checks simply leave the views unchanged if nothing is there.
            val singleVehicle = sub.vehicles?.get(0)
            if (singleVehicle != null) {
                licensePlate.vehicle = singleVehicle
                singleVehicle.setVehicleMake(vehicleMake)
                singleVehicle.setVehicleLabel(vehicleColorAndType)
            }
        }
    }

    /**
     * Expects vehicleCount of at least 2. At most three plates are shown: with 4 vehicles, indexes
     * 0 to 2 fill the plates and the fourth is not displayed. Make and colour labels are hidden in
     * this mode.
     */
    private fun showMultipleVehicles(sub: Subscription, vehicleCount: Int) {
        with(binding) {
            vehicleGroup.hideView()
            vehicleMake.hideView()
            vehicleColorAndType.hideView()
            licensePlate.showView()
            licensePlate.vehicle = sub.vehicles?.get(0)
            secondLicensePlate.showView()
            secondLicensePlate.vehicle = sub.vehicles?.get(1)
            if (vehicleCount > 2) {
                thirdLicensePlate.showView()
                thirdLicensePlate.vehicle = sub.vehicles?.get(2)
            } else {
                thirdLicensePlate.hideView()
            }
        }
    }

    private fun bindVehicles(sub: Subscription) {
        // A null vehicle list counts as zero vehicles.
        val vehicleCount = sub.vehicles?.size ?: 0
        // 0 vehicles gives inactive colours and the empty state; 1 gives active colours with make,
        // label and plate; 2 or more gives active colours with plates only.
        when {
            vehicleCount == 0 -> {
                applyInactiveColors()
                showNoVehicleState()
            }
            vehicleCount == 1 -> {
                applyActiveColors()
                showSingleVehicle(sub)
            }
            else -> {
                applyActiveColors()
                showMultipleVehicles(sub, vehicleCount)
            }
        }
    }

    fun bind(sub: Subscription) = with(binding) {
        // The id and flag are stored first because the click listeners and the popup read them
        // later.
        subscriptionId = sub.subscriptionId
        cancelled = sub.isCancelled
        locationName.text = sub.locationName
        rateName.text = sub.reoccurringRateName
        // The end date's time value is formatted with dateFormatter and inserted into whichever
        // string getStatusTextResId picks.
        renewDate.text = itemView.context.getString(getStatusTextResId(sub),dateFormatter.print(sub.endsAt.time))
        bindVehicles(sub)
    }

    companion object FACTORY {
        fun create(
            parent: ViewGroup,
            itemClickLambda: (sub: Long) -> Unit,
            changeSubscriptionClick: (sub: Long) -> Unit,
            changeVehiclesClick: (sub: Long) -> Unit,
            changePaymentMethodClick: (sub: Long) -> Unit,
            reactivateClick: (sub: Long) -> Unit,
        ): ActiveSubscriptionViewHolder {
            // attachToRoot is false because RecyclerView attaches the returned view itself.
            val containerView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_profile_active_subs, parent, false)
            return ActiveSubscriptionViewHolder(
                containerView,
                itemClickLambda,
                changeSubscriptionClick,
                changeVehiclesClick,
                changePaymentMethodClick,
                reactivateClick,
            )
        }
    }
}
