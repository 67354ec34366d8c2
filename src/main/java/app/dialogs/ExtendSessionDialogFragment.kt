/*
 * Shows an alert dialog with a single-choice list that holds each passed vehicle, formatted
 * through a string resource, followed by one extra new-session row. On confirm it publishes the
 * checked row's index as a fragment result. Callers open it through show, which stores the title,
 * description and vehicles in the arguments. They receive the index through setOnItemSelected,
 * registered on the same FragmentManager, and both sides use RESULT_KEY. An index equal to the
 * vehicle count means the new-session row.
 */
package app.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.DialogChooseItemBinding

/**
 * Allows user to select a vehicle with which the session should be extended or
 * start a new session.
 */
class ExtendSessionDialogFragment: DialogFragment() {

    /**
     * INFLATE makes the delegate inflate the layout itself, so the binding can serve as the
     * dialog's content in onCreateDialog without any onCreateView.
     */
    private val bindingDelegate = viewBinding<DialogChooseItemBinding>(CreateMethod.INFLATE)

    /**
     * Does nothing when the fragment has no activity. Row 0 is checked up front, so a confirm
     * without touching the list sends 0: the first vehicle, or the new-session row when no
     * vehicles were passed.
     */
    private fun setupItemList(itemsList: ListView, items: ArrayList<String>) =
        activity?.let {
            val itemsAdapter = ArrayAdapter(it, R.layout.item_checked_text_view, items)
            itemsList.run {
                choiceMode = ListView.CHOICE_MODE_SINGLE
                adapter = itemsAdapter
                setItemChecked(0, true)
            }
        }

    private fun bindDescription(view: View, description: String?) {
        // A null or empty description hides the text view instead of leaving an empty line.
        if (description != null && description.isNotEmpty()) {
            binding.descriptionText.text = description
        }
        else binding.descriptionText.visibility = View.GONE
    }

    private fun bindTitle(view: View, title: String?) {
        binding.titleText.text = title
    }

    private fun onCancelClicked(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

    private fun onConfirmClicked(dialog: DialogInterface, which: Int) {
        // With vehicles [A, B] the rows are A, B, new session, so picking the last row sends 2.
        // The builder's button closes the dialog after this handler runs.
        setFragmentResult(RESULT_KEY, bundleOf(RESULT_KEY to binding.itemsList.checkedItemPosition))
    }

    private fun formatVehicleName(vehicle: String) =
            getString(R.string.extend_session_vehicle, vehicle)

    private val binding by bindingDelegate

    @SuppressLint("InflateParams")
    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val title = arguments?.getString(TITLE_KEY)
        val description = arguments?.getString(DESCRIPTION_KEY, "")
        // Missing vehicles give an empty list, so only the new-session row is shown.
        val vehicles = arguments?.getStringArrayList(VEHICLES_KEY) ?: ArrayList()

        // Row i keeps vehicle i's index, which is what the confirmed index refers to.
        val formatedVehicles = vehicles.mapTo(ArrayList()) {
            formatVehicleName(it)
        }

        // Add a new session option.
        formatedVehicles.add(getString(R.string.extend_session_new_session))

        val view = binding.root.also {
            bindTitle(it, title)
            bindDescription(it, description)
            setupItemList(binding.itemsList, formatedVehicles)
        }

        // Cancel sets no result, so the registered action is not called.
        return AlertDialog.Builder(requireContext())
                .setView(view)
                .setNegativeButton(getString(R.string.extend_session_negative), ::onCancelClicked)
                .setPositiveButton(getString(R.string.extend_session_positive), ::onConfirmClicked)
                .create()
    }

    companion object Factory {

        private const val REQUEST_CODE = 158

        private const val TITLE_KEY = "TITLE_KEY"
        private const val DESCRIPTION_KEY = "DESCRIPTION_KEY"
        private const val VEHICLES_KEY = "VEHICLES_KEY"
        private const val RESULT_KEY = "EXTEND_SESSION_RESULT_KEY"

        /**
         * The confirmed index goes to the action set with [setOnItemSelected] on the same manager.
         */
        fun show(fragment: Fragment,
                 fragmentManager: FragmentManager,
                 title: String,
                 vehicles: List<String>,
                 description: String?) {

            // Prevent multiple dialog instances.
            if (fragmentManager.findFragmentByTag(ExtendSessionDialogFragment::class.java.name) != null)
                // While a dialog with this tag exists, the new call is ignored.
                return

            ExtendSessionDialogFragment().apply {
                setTargetFragment(fragment, REQUEST_CODE)
                arguments = Bundle().apply {
                    putString(TITLE_KEY, title)
                    putString(DESCRIPTION_KEY, description ?: "")
                    // Copied into an ArrayList, since the Bundle stores that type.
                    putStringArrayList(VEHICLES_KEY, ArrayList<String>(vehicles))
                }
                // This tag is what the duplicate check above looks up.
                show(fragmentManager, ExtendSessionDialogFragment::class.java.name)
            }
        }

        /**
         * Calls [action] with the index confirmed in a dialog shown on [fragmentManager], while
         * [owner] is started. Set as the owner is created, so a re-created dialog reaches it.
         */
        fun setOnItemSelected(fragmentManager: FragmentManager, owner: LifecycleOwner, action: (Int) -> Unit) =
            fragmentManager.setFragmentResultListener(RESULT_KEY, owner) { _, result -> action(result.getInt(RESULT_KEY)) }
    }
}
