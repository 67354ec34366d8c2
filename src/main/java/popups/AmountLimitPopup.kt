package popups

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.brasazo.premiumparking.R

/**
 * Tells that a reservation above the amount the app sells online can't be bought here
 * (EventActivity's rates over its limit); one button closes it.
 */
class AmountLimitPopup : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.amount_limit_title)
            .setMessage(R.string.amount_limit_message)
            .setPositiveButton(R.string.amount_limit_ok, null)
            .create()

    companion object {
        private val TAG = AmountLimitPopup::class.java.name

        fun show(fm: FragmentManager) {
            if (fm.isStateSaved || fm.findFragmentByTag(TAG) != null) return
            AmountLimitPopup().show(fm, TAG)
        }
    }
}
