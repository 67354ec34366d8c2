/*
 * Lists vehicles in a RecyclerView and, when built with the secondary constructor, lets the user
 * pick up to maxSelections of them. Selection state lives in selectedVehicles. Single-pick mode
 * also tracks selectedPosition, so only the old and new rows need redrawing. Row clicks and
 * addVehicle update that state, then either send a Boolean payload that the payload overload turns
 * into the row indicator, or request a full rebind.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.SpinnerVehicleViewHolder
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.Vehicle

/**
 * The primary constructor alone leaves selection disabled, so rows display but ignore taps.
 */
class VehicleSelectAdapter(
     private var vehicles: List<Vehicle>,
) : RecyclerView.Adapter<SpinnerVehicleViewHolder>() {

    private var selectionEnabled = false
    private var selectedVehicles: ArrayList<Vehicle> = ArrayList(0)
    private var selectedPosition = 0
    private var maxSelections = 3

    constructor(
        vehicles: List<Vehicle>,
        selectedVehicles: List<Vehicle>,
        maxSelections: Int = 3
    ) : this(vehicles) {
        selectionEnabled = true
        this.selectedVehicles = ArrayList(selectedVehicles)
        this.maxSelections = maxSelections
        // Aligns selectedPosition with the first preselected vehicle, or no row when none is given.
        setSingleSelection(if (selectedVehicles.isNotEmpty()) vehicles.indexOf(selectedVehicles[0]) else -1)
    }


    private fun isSelected(vehicle: Vehicle): Boolean {
        return selectedVehicles.contains(vehicle)
    }

    /**
     * Single-pick swap: drops the first selected vehicle, adds the one at position if it is in
     * range, and redraws both rows. For example, with row 2 selected, tapping row 4 removes the
     * old entry, adds vehicles[4], sends false to row 2 and sends true to row 4. A repeated tap on
     * the current row does nothing.
     */
    private fun setSingleSelection(position: Int) {
        if (selectedPosition != position) {
            if (selectedVehicles.isNotEmpty()) {
                selectedVehicles.removeAt(0)
            }
            if (vehicles.isNotEmpty() && vehicles.count() > position && position > -1) {
                selectedVehicles.add(vehicles[position])
            }
            notifyItemChanged(selectedPosition, false)
            notifyItemChanged(position, true)
            selectedPosition = position
        }
    }

    /**
     * Prepends a new vehicle and selects it. In single-pick mode it becomes the only selection, at
     * row 0. Otherwise it is added, replacing the most recently added selection when maxSelections
     * is already reached. Every row shifts down by one, hence the full refresh.
     */
    fun addVehicle(vehicle: Vehicle) {
        vehicles = vehicles.toMutableList().apply {
            add(0, vehicle)
        }
        if (maxSelections == 1) {
            selectedVehicles.clear()
            selectedVehicles.add(vehicle)
            selectedPosition = 0
        } else {
            if (selectedVehicles.size < maxSelections) {
                selectedVehicles.add(vehicle)
            } else {
                if (selectedVehicles.isNotEmpty()) {
                    selectedVehicles.remove(selectedVehicles.last())
                }
                selectedVehicles.add(vehicle)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list rather than a copy, so it reflects later taps.
     */
    fun getSelectedVehicles() = selectedVehicles

    override fun onBindViewHolder(holder: SpinnerVehicleViewHolder, position: Int) {
        val vehicle = vehicles[position]
        holder.bind(vehicle, selectedVehicles.contains(vehicle))
        holder.itemView.setOnClickListener {
            if (selectionEnabled) {
                if (maxSelections == 1) {
                    setSingleSelection(position)
                } else {
                    // With the limit reached, tapping an unselected vehicle falls into the else
                    // branch, where remove finds nothing and the row is redrawn unselected.
                    if (!isSelected(vehicle) && selectedVehicles.size < maxSelections) {
                        selectedVehicles.add(vehicle)
                        notifyItemChanged(position, true)
                    } else {
                        selectedVehicles.remove(vehicle)
                        notifyItemChanged(position, false)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: SpinnerVehicleViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind; otherwise the first payload is the Boolean
        // passed to notifyItemChanged.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.setIndicatorVisible(payloads[0] as Boolean)
        }
    }

    override fun getItemCount(): Int = vehicles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpinnerVehicleViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_spinner_vehicle, parent, false)
        return SpinnerVehicleViewHolder(view)
    }
}
