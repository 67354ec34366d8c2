/*
 * Supplies vehicle rows to an AdapterView through BaseAdapter, showing the plate, the make, and
 * the color with type, and using vehicleId as the item id.
 */
package app.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.databinding.ItemSpinnerVehicleBinding

class VehicleSpinnerAdapter(
    private var vehicles: List<Vehicle>
) : BaseAdapter() {

    override fun getItem(position: Int): Vehicle = vehicles[position]
    override fun getCount(): Int = vehicles.size
    override fun getItemId(position: Int): Long = getItem(position).vehicleId.toLong()

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view =
            LayoutInflater.from(parent?.context).inflate(R.layout.item_spinner_vehicle, parent, false)
        val binding = ItemSpinnerVehicleBinding.bind(view)
        val item = getItem(position)
        binding.licensePlateView.vehicle = item
        binding.colorAndTypeText.text = view.context.getString(
            R.string.color_and_type_mask,
            item.color,
            item.type
        )
        binding.makeText.text = item.make
        // A plate of "?" reveals the question image; since the view is always new, other rows keep
        // the layout's default visibility for it.
        if (item.licensePlate == "?") {
            binding.questionLicensePlateImage.visibility = View.VISIBLE
        }
        return view
    }
}
