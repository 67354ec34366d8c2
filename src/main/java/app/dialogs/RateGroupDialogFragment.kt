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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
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
    /**
     * The default no-op makes a click before a callback is set do nothing.
     */
    private var onRateGroupSelected: ((Int) -> Unit) = {}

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
     * Passes only the group's id, then closes the dialog, so each dialog reports at most one pick
     * from a click.
     */
    private fun onRateGroupClicked(dialog: RateGroupDialogFragment, rateGroup: RateGroup) {
        dialog.onRateGroupSelected.invoke(rateGroup.id)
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

        /**
         * Builds and shows the dialog in one call, tagged with the class name. The action lives
         * only in the instance field, not in the arguments Bundle.
         */
        fun newInstance(fragmentManager: FragmentManager,
                        rateGroups: ArrayList<RateGroup>,
                        action: ((Int) -> Unit)): RateGroupDialogFragment = RateGroupDialogFragment().apply {
            this.onRateGroupSelected = action
            arguments = Bundle().apply {
                putSerializable("rate_groups", rateGroups)
            }
            show(fragmentManager, RateGroupDialogFragment::class.java.name)
        }
    }
}
