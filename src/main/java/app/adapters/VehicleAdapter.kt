/*
 * Lists vehicles as tappable rows, each handing its Vehicle to the chooser callback; addVehicle
 * puts a new one at the top.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.SpinnerVehicleViewHolder
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.Vehicle

class VehicleAdapter(
        private var vehicles: List<Vehicle>,
        private val chooseVehicleLambda: (Vehicle) -> Unit
) : RecyclerView.Adapter<SpinnerVehicleViewHolder>() {

    fun addVehicle(vehicle: Vehicle) {
        // A new ArrayList is built instead of changing the constructor's list. Only position 0 is
        // notified, so the existing rows shift down without a full rebind.
        vehicles = ArrayList(vehicles).apply { add(0, vehicle) }
        notifyItemInserted(0)
    }

    override fun onBindViewHolder(holder: SpinnerVehicleViewHolder, position: Int) {
        val vehicle = vehicles[position]

        holder.bind(vehicle, false)
        // The listener captures the Vehicle rather than the position, so a row that is not rebound
        // after an insert still reports the vehicle it shows.
        holder.itemView.setOnClickListener { chooseVehicleLambda(vehicle) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpinnerVehicleViewHolder {
        return SpinnerVehicleViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_spinner_vehicle, parent, false)
        )
    }

    override fun getItemCount(): Int = vehicles.size

}
