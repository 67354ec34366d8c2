/*
 * Shows a single-choice list of floor labels in an alert dialog and reports the checked row index
 * to a caller-supplied function when the user confirms. The companion's show puts the labels and
 * initial index into the fragment arguments and stores the function on the new instance.
 * onCreateDialog reads those arguments back, fills the list through bindItems and wires the two
 * buttons, so the function is only called from the confirm button.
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
import io.brasazo.premiumparking.databinding.DialogChooseFloorBinding

class ChooseFloorDialog: DialogFragment() {

    companion object Launcher {
        fun show(fragmentManager: FragmentManager, floors: List<String>, position: Int, lambda: (position: Int) -> Unit) {
            // The class name is the fragment tag, so a call made while one copy is already
            // attached returns without showing a second dialog.
            if (fragmentManager.findFragmentByTag(ChooseFloorDialog::class.java.name) != null) {
                return
            }
            ChooseFloorDialog().apply {
                // The function is kept only on this instance, not in the arguments, so a dialog
                // recreated by the system keeps its list but has a null listener, and confirming
                // then does nothing.
                onFloorSelected = lambda
                arguments = Bundle().apply {
                    putInt("arg_position", position)
                    putStringArrayList("arg_floors", ArrayList(floors))
                }
            }.show(fragmentManager, ChooseFloorDialog::class.java.name)
        }
    }

    private var onFloorSelected : ((position: Int) -> Unit)? = null

    private val binding: DialogChooseFloorBinding by viewBinding(CreateMethod.INFLATE)

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val floors = arguments?.getStringArrayList("arg_floors")
        // Missing arguments fall back to index 0, the first row.
        val selectedPosition = arguments?.getInt("arg_position", 0) ?: 0

        val floorsList = binding.floorsList

        floorsList.bindItems(floors, selectedPosition)

        return AlertDialog.Builder(requireContext())
            .apply {
                setView(binding.root)
                setNegativeButton(getString(io.brasazo.premiumparking.R.string.cancel)) { _, _ ->
                    dialog?.cancel()
                }
                // checkedItemPosition is ListView.INVALID_POSITION (-1) when no row is checked,
                // for example when the labels were null and no choice mode was set, and that -1 is
                // passed on as is.
                setPositiveButton(getString(R.string.confirm)) { _, _ ->
                    onFloorSelected?.invoke(floorsList.checkedItemPosition)
                }
            }
            .create()
    }

    private fun ListView.bindItems(items: ArrayList<String>?, position: Int) {
        // The fragment's context, not the list view's
        val currentContext = this@ChooseFloorDialog.context
        // With no context or no labels the list is left without an adapter and shows nothing.
        if (currentContext != null && items != null) {
            val adapter = ArrayAdapter(currentContext, R.layout.item_checked_text_view, items)
            this.choiceMode = ListView.CHOICE_MODE_SINGLE
            this.adapter = adapter
            // Pre-checks the given row; in single-choice mode, tapping another row unchecks it.
            this.setItemChecked(position, true)
        }
    }

}
