/*
 * Presents a single-choice list of vehicles and passes the chosen vehicle's vehicleId to a
 * callback. newInstance puts the vehicles into the arguments as a parcelable list, stores the
 * callback and shows the dialog. onCreateDialog reads the list back, fills in the title and
 * message, and binds the rows through populateList, which preselects the first row. The Replace
 * button maps the checked row position back into the same vehicles list, so the adapter and that
 * list must keep the same order.
 */
package app.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.databinding.DialogChooseItemBinding

class ReplaceVehicleDialog : DialogFragment() {

    private val binding by viewBinding<DialogChooseItemBinding>(CreateMethod.INFLATE)

    /**
     * A no-op default, so pressing Replace does nothing harmful if no callback was set.
     */
    private var onPositiveClick: (Int) -> Unit = {}

    /**
     * Row positions in the list view index directly into this list.
     */
    private var vehicles: ArrayList<Vehicle> = arrayListOf()

    /**
     * ArrayAdapter shows each Vehicle through its toString() in the item_checked_text_view row,
     * which has to be a TextView for this adapter constructor.
     */
    private fun populateList(view: ListView, list: List<Vehicle>) {

        val adapter = ArrayAdapter(requireContext(), R.layout.item_checked_text_view, list)
        view.choiceMode = ListView.CHOICE_MODE_SINGLE
        view.adapter = adapter
        // Preselects the first vehicle, so pressing Replace right away picks vehicles[0].
        view.setItemChecked(0, true)

    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // A missing key yields an empty list instead of null.
        vehicles = arguments?.getParcelableArrayList(VEHICLES_KEY) ?: arrayListOf()

        binding.titleText.text = getString(R.string.replace_vehicle)
        binding.descriptionText.text = getString(R.string.replace_vehicle_message)

        populateList(binding.itemsList, vehicles)

        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setNegativeButton(getString(io.brasazo.premiumparking.R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(getString(R.string.replace)) { _, _ ->
                vehicles.getOrNull(binding.itemsList.checkedItemPosition)?.let {
                    onPositiveClick(it.vehicleId)
                }
            }
            .create()
    }

    companion object {

        private const val VEHICLES_KEY = "VEHICLES_KEY"

        fun newInstance(fragmentManager: FragmentManager, vehicles: ArrayList<Vehicle>, onPositiveClick: (Int) -> Unit): ReplaceVehicleDialog {
            val fragment = ReplaceVehicleDialog()
            fragment.arguments = Bundle().apply { putParcelableArrayList(VEHICLES_KEY, vehicles) }
            fragment.onPositiveClick = onPositiveClick
            fragment.show(fragmentManager, ReplaceVehicleDialog::class.java.name)
            return fragment
        }
    }
}
