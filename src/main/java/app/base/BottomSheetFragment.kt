/*
 * Moxy bottom-sheet dialog base with a lazily found Kodein container; it forces every shown sheet
 * fully expanded and inflates its content from the optional layout passed in.
 */
package app.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import moxy.MvpBottomSheetDialogFragment
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI

abstract class BottomSheetFragment(@LayoutRes private val layoutRes: Int?) : MvpBottomSheetDialogFragment(), DIAware {
    override val di by closestDI()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The lambda parameter named di shadows the DI property here and is the dialog built by
        // the superclass.
        return super.onCreateDialog(savedInstanceState).also { di ->
            di as BottomSheetDialog
            // Runs on each show, so the sheet opens at full height instead of its collapsed peek
            // height.
            di.setOnShowListener { it.expandBottomSheet() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With a null layout nothing is inflated and null is returned.
        return layoutRes?.let {
            inflater.inflate(it, container, false)
        }
    }

    private companion object {
        fun DialogInterface.expandBottomSheet() {
            (this as? BottomSheetDialog)?.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            )?.let {
                BottomSheetBehavior.from(it).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // Dragging down then skips the collapsed state and, being hideable, dismisses
                    // the sheet.
                    skipCollapsed = true
                    isHideable = true
                }
            }
        }
    }
}
