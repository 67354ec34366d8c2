package app.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.RateGroup
import io.brasazo.premiumparking.databinding.DialogRateGroupBinding
import java.util.ArrayList

class RateGroupDialogFragment: DialogFragment() {

    /**
     * INFLATE makes the delegate inflate the layout itself, so onCreateDialog can use it without
     * an onCreateView.
     */
    private val bindingDelegate = viewBinding<DialogRateGroupBinding>(CreateMethod.INFLATE)

    private fun createRateGroupView(rateGroup: RateGroup) =
            TextView(context).apply {
                text = rateGroup.name
                gravity = Gravity.END
                textSize = 18.0f
                typeface = ResourcesCompat.getFont(context, R.font.gotham_htf_medium)

                layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    // 12 dp converted to pixels for the gap under each group, e.g. 24 px at
                    // density 2.0.
                    bottomMargin = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 12.0f, resources.displayMetrics).toInt()
                }

                setTextColor(context.getColor(R.color.t_light_primary))
                setOnClickListener { onRateGroupClicked(this@RateGroupDialogFragment, rateGroup) }
            }

    /**
     * Passes only the group's id, as the fragment result, then closes the dialog, so each dialog
     * reports at most one pick from a click.
     */
    private fun onRateGroupClicked(dialog: RateGroupDialogFragment, rateGroup: RateGroup) {
        dialog.setFragmentResult(RESULT_KEY, bundleOf(RESULT_KEY to rateGroup.id))
        dialog.dismiss()
    }
    
    private val binding by bindingDelegate

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Missing arguments or a missing list leave the container empty. Groups appear in list
        // order.
        (arguments?.getSerializable("rate_groups") as? ArrayList<*>)?.filterIsInstance<RateGroup>()?.let { groups ->
            groups.forEach { group ->
                binding.rateGroup.addView(createRateGroupView(group))
            }
        }

        return AlertDialog.Builder(requireContext())
                .setView(binding.root)
                .setTitle(R.string.choose_rate_type)
                .setMessage(R.string.choose_rate_type_info)
                .create()
    }

    companion object Factory {

        private const val RESULT_KEY = "rate_group_id"

        /**
         * Builds and shows the dialog in one call, tagged with the class name. The picked group's
         * id goes to the action set with [setOnRateGroupSelected] on the same manager.
         */
        fun newInstance(fragmentManager: FragmentManager,
                        rateGroups: ArrayList<RateGroup>): RateGroupDialogFragment = RateGroupDialogFragment().apply {
            arguments = Bundle().apply {
                putSerializable("rate_groups", rateGroups)
            }
            show(fragmentManager, RateGroupDialogFragment::class.java.name)
        }

        /**
         * Calls [action] with the id of the group picked in a dialog shown on [fragmentManager],
         * while [owner] is started. Set as the owner is created, so a re-created dialog reaches it.
         */
        fun setOnRateGroupSelected(fragmentManager: FragmentManager, owner: LifecycleOwner, action: (Int) -> Unit) =
            fragmentManager.setFragmentResultListener(RESULT_KEY, owner) { _, result -> action(result.getInt(RESULT_KEY)) }
    }
}
