package app.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.databinding.DialogChooseItemBinding

class ReplaceVehicleDialog : DialogFragment() {

    private val binding by viewBinding<DialogChooseItemBinding>(CreateMethod.INFLATE)

    private var vehicles: ArrayList<Vehicle> = arrayListOf()

    private fun populateList(view: ListView, list: List<Vehicle>) {

        val adapter = ArrayAdapter(requireContext(), R.layout.item_checked_text_view, list)
        view.choiceMode = ListView.CHOICE_MODE_SINGLE
        view.adapter = adapter
        // Pre-checks the first row, so pressing Replace without touching the list picks the first
        // vehicle.
        view.setItemChecked(0, true)

    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // A missing argument bundle or key leaves an empty list, so the dialog shows no rows.
        vehicles = arguments?.getParcelableArrayList(VEHICLES_KEY) ?: arrayListOf()

        binding.titleText.text = getString(R.string.replace_vehicle)
        binding.descriptionText.text = getString(R.string.replace_vehicle_message)

        populateList(binding.itemsList, vehicles)

        // Replace reports the vehicleId of the checked row. If the checked position is -1 or out
        // of range, getOrNull gives null and no result is sent.
        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setNegativeButton(getString(io.brasazo.premiumparking.R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(getString(R.string.replace)) { _, _ ->
                vehicles.getOrNull(binding.itemsList.checkedItemPosition)?.let {
                    setFragmentResult(RESULT_KEY, bundleOf(RESULT_KEY to it.vehicleId))
                }
            }
            .create()
    }

    companion object {

        private const val VEHICLES_KEY = "VEHICLES_KEY"
        private const val RESULT_KEY = "REPLACE_VEHICLE_RESULT_KEY"

        /**
         * The replaced vehicleId goes to the action set with [setOnPositiveClick] on the same manager.
         */
        fun newInstance(fragmentManager: FragmentManager, vehicles: ArrayList<Vehicle>): ReplaceVehicleDialog {
            val fragment = ReplaceVehicleDialog()
            // The vehicle list travels in the arguments bundle, so a re-created dialog still has it.
            fragment.arguments = Bundle().apply { putParcelableArrayList(VEHICLES_KEY, vehicles) }
            fragment.show(fragmentManager, ReplaceVehicleDialog::class.java.name)
            return fragment
        }

        /**
         * Calls [action] with the vehicleId replaced in a dialog shown on [fragmentManager], while
         * [owner] is started. Set as the owner is created, so a re-created dialog reaches it.
         */
        fun setOnPositiveClick(fragmentManager: FragmentManager, owner: LifecycleOwner, action: (Int) -> Unit) =
            fragmentManager.setFragmentResultListener(RESULT_KEY, owner) { _, result -> action(result.getInt(RESULT_KEY)) }
    }
}
