/*
 * Bottom sheet that explains the wallet, opened through show with a source string. When the dialog
 * appears, its sheet is forced to the expanded state with the collapsed state skipped.
 * onCreateView inflates the layout, and the binding delegate binds to it. Each time the view is
 * created, it marks the explainer as shown in the injected store and logs an analytics open event
 * carrying the source. The Continue button dismisses the dialog.
 */
package app.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import analytics.AnalyticsTracker
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.FragmentWalletExplainerBinding
import app.parking2.WalletExplainerStore as WalletExplainerInteractor
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class WalletExplainerFragment : BottomSheetDialogFragment(), DIAware {

    /**
     * The DI container is found through the closest container in the context hierarchy.
     * walletInteractor is resolved lazily from it, first in onViewCreated.
     */
    override val di by closestDI()

    private val walletInteractor: WalletExplainerInteractor by instance()

    /**
     * BIND attaches to the view returned by onCreateView, so that method must inflate this same
     * layout.
     */
    private val binding by viewBinding(FragmentWalletExplainerBinding::class.java, CreateMethod.BIND)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container is looked up only once the dialog is showing. If it is not found,
        // the behaviour stays at its defaults.
        dialog.setOnShowListener { d ->
            val bottomSheetDialog = d as? BottomSheetDialog
            val bottomSheet = bottomSheetDialog?.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            bottomSheet?.let {
                BottomSheetBehavior.from(it).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // With collapsed skipped and hiding allowed, dragging down hides the sheet
                    // instead of stopping at a peek height.
                    skipCollapsed = true
                    isHideable = true
                }
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_wallet_explainer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnContinue.setOnClickListener {
            dialog?.dismiss()
        }

        // This runs on every view creation, including recreation, so the store update and the
        // analytics event can happen more than once for a single open.
        walletInteractor.markExplainerShown()
        // A missing source argument is tracked as an empty string.
        val source = arguments?.getString(ARG_SOURCE).orEmpty()
        AnalyticsTracker.trackWalletExplainerOpened(source)
    }

    companion object {
        private const val ARG_SOURCE = "SOURCE"

        fun show(
            fragmentManager: FragmentManager,
            source: String,
        ) {
            // The fragment class name is used as the tag when the dialog is added to the given
            // manager.
            WalletExplainerFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SOURCE, source)
                }
            }.show(fragmentManager, WalletExplainerFragment::class.java.name)
        }
    }
}
