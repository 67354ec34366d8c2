package app.dialogs

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.util.WeakHashMap

/**
 * Shows the app's dialogs. Message dialogs answer through the Events bus with their request code
 * (see [AlertWithTwoOptionFragment]); a progress dialog is kept per screen until hidden.
 */
object DialogHelper {

    private val TAG = DialogHelper::class.java.name

    /** The progress dialog each screen (its activity) shows now. */
    private val progressDialogs = WeakHashMap<Any, DialogFragment>()

    /** A message with a positive button and, when [negativeText] is not empty, a negative one. */
    @JvmStatic
    @JvmOverloads
    fun showConfirmDialog(
        context: Context?,
        fm: FragmentManager,
        requestCode: Int,
        title: String?,
        body: String?,
        positiveText: String?,
        negativeText: String? = null
    ) {
        if (fm.isStateSaved) return
        AlertWithTwoOptionFragment.newInstance(requestCode, title, body, positiveText, negativeText)
            .show(fm, "$TAG.$requestCode")
    }

    /** A message with a text field holding [text]; the positive click carries what was entered. */
    @JvmStatic
    fun showInputDialog(
        fm: FragmentManager,
        requestCode: Int,
        title: String?,
        body: String?,
        positiveText: String?,
        negativeText: String?,
        text: String?
    ) {
        if (fm.isStateSaved) return
        AlertWithTwoOptionFragment.newInstance(requestCode, title, body, positiveText, negativeText, text ?: "")
            .show(fm, "$TAG.$requestCode")
    }

    /**
     * A progress dialog for [owner] (an activity, or a fragment of it); a second call while one
     * is shown, about to show, or restored by [fm] with the re-created screen does nothing.
     */
    @JvmStatic
    fun showProgressDialog(owner: Any?, fm: FragmentManager, @StringRes textRes: Int) {
        val key = keyOf(owner) ?: return
        if (fm.isStateSaved) return
        // Commits a show still pending (it then counts as shown) and a dismiss (it is not taken over).
        fm.executePendingTransactions()
        (fm.findFragmentByTag("$TAG.progress") as? DialogFragment)?.let { progressDialogs[key] = it }
        if (progressDialogs[key]?.isAdded == true) return
        val dialog = ProgressDialogFragment.newInstance(textRes)
        progressDialogs[key] = dialog
        dialog.show(fm, "$TAG.progress")
    }

    /** Dismisses [owner]'s progress dialog, or the one its fragment manager restored with it. */
    @JvmStatic
    fun hideProgressDialog(owner: Any?) {
        val key = keyOf(owner) ?: return
        val fm = (owner as? Fragment)?.takeIf { it.isAdded }?.childFragmentManager
            ?: (owner as? FragmentActivity)?.supportFragmentManager
        (progressDialogs.remove(key) ?: fm?.findFragmentByTag("$TAG.progress") as? DialogFragment)?.dismissAllowingStateLoss()
    }

    private fun keyOf(owner: Any?): Any? = if (owner is Fragment) owner.activity else owner
}
