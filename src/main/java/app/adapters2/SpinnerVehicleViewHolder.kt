/*
 * Shows a vehicle in a spinner row: the plate view, a combined color and type text, the make, and
 * an extra indicator image whose visibility the caller controls.
 */
package app.adapters2

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.databinding.ItemSpinnerVehicleBinding

class SpinnerVehicleViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
    private val binding: ItemSpinnerVehicleBinding by viewBinding(ItemSpinnerVehicleBinding::class.java)

    fun bind(vehicle: Vehicle, indicatorVisible: Boolean) {
        with(binding) {
            with(vehicle) {
                licensePlateView.vehicle = vehicle

                colorAndTypeText.text = itemView.context.getString(R.string.color_and_type_mask, color, type)
                makeText.text = make
                // A plate of exactly "?" shows the question-mark image next to the plate.
                questionLicensePlateImage.isVisible = licensePlate == "?"
            }

            setIndicatorVisible(indicatorVisible)
        }
    }

    /**
     * Public so the caller can toggle the indicator without rebinding the whole row.
     */
    fun setIndicatorVisible(visible: Boolean) {
        binding.extraImage.isVisible = visible
    }
}
