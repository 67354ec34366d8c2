/*
 * Builds a yes/cancel confirmation that lists the license plates of the chosen vehicles, one per
 * line. The Bundle holds only strings, numbers and the request code, so a recreated dialog can
 * still be rebuilt. The positive event has no fields, so whoever handles it must already hold the
 * vehicle selection; the negative event carries the request code.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.events.ClickNegativeEvent
import app.events.ReturnSelectedVehiclesEvent
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.events.Events

/**
 * Confirms that the chosen vehicles replace the ones of a subscription. Yes posts
 * ReturnSelectedVehiclesEvent; cancel posts ClickNegativeEvent with the request code.
 */
class ConfirmSelectedVehiclesDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val requestCode = args.getInt(KEY_REQUEST_CODE)
        // A missing plate list becomes an empty list, so the message is formatted with an empty
        // string instead of failing; two vehicles give two lines of plates.
        val plates = args.getStringArrayList(KEY_PLATES).orEmpty().joinToString("\n")
        // Cancel posts the request code so the asking screen can tell this answer from other
        // dialogs' answers; the confirm button posts an event that carries no code.
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.confirm_vehicles_title)
            .setMessage(getString(R.string.confirm_vehicles_message, plates))
            .setPositiveButton(R.string.confirm) { _, _ -> Events.post(ReturnSelectedVehiclesEvent()) }
            .setNegativeButton(R.string.cancel) { _, _ -> Events.post(ClickNegativeEvent(requestCode)) }
            .create()
    }

    companion object {
        private const val KEY_REQUEST_CODE = "request_code"
        private const val KEY_PLATES = "plates"
        private const val KEY_SUBSCRIPTION_ID = "subscription_id"

        /**
         * Only the plates are copied out of the Vehicle objects, because the message needs nothing
         * else.
         */
        fun showInstance(fm: FragmentManager, requestCode: Int, selectedVehicles: ArrayList<Vehicle>, subscriptionId: Long) {
            // Once state is saved, committing the show transaction would throw, so the call is
            // dropped and the confirmation is lost, not queued.
            if (fm.isStateSaved) return
            ConfirmSelectedVehiclesDialog().apply {
                arguments = Bundle().apply {
                    putInt(KEY_REQUEST_CODE, requestCode)
                    putStringArrayList(KEY_PLATES, ArrayList(selectedVehicles.map { it.licensePlate }))
                    putLong(KEY_SUBSCRIPTION_ID, subscriptionId)
                }
            }.show(fm, ConfirmSelectedVehiclesDialog::class.java.name)
        }
    }
}
