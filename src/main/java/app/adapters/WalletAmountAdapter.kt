/*
 * Shows refill amount options as checkable rows, one selected at a time, and reports the chosen
 * amount through onAmountChangeListener. A tap on a fixed option selects it and is remembered in
 * otherPosition. The custom option also calls onOtherClickListener, so the caller can collect an
 * amount and feed it back through updateCustomAmount. Selection changes redraw only the old and
 * new rows with a payload, which the payload overload turns into a checked-state update.
 */
package app.adapters

import analytics.PriceFormatter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dto.RefillOption
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.enums.RefillOptionType
import io.brasazo.premiumparking.databinding.ItemWalletAmountBinding

class WalletAmountAdapter(
    private val onOtherClickListener: (Int, Double?) -> Unit,
    private val onAmountChangeListener: (Double?) -> Unit
) : RecyclerView.Adapter<WalletAmountAdapter.AmountViewHolder>() {
    @Volatile
    private var selectedPosition = 0
    // Last fixed amount position tapped; reselected when the custom amount is cleared
    @Volatile
    private var otherPosition = 0
    private var refillOptions = listOf<RefillOption>()

    private fun selectOtherOption() {
        selectOption(otherPosition)
    }

    /**
     * Moves the selection only when the target option has an amount above zero, so a custom option
     * with no amount yet cannot be chosen. Both rows get a payload, so only their checked state is
     * refreshed.
     */
    private fun selectOption(position: Int) {
        if (isPositiveAmount(refillOptions[position].refillAmount)) {
            val lastSelectedPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(lastSelectedPosition, true)
            notifyItemChanged(selectedPosition, true)
            onAmountChangeListener.invoke(getSelectedAmount())
        }
    }

    private fun isPositiveAmount(amount: Double?): Boolean {
        return (amount ?: 0.0) > 0.0
    }

    /**
     * Reads the option at selectedPosition, giving 0.0 for a null amount; the list must already
     * hold that position.
     */
    fun getSelectedAmount(): Double {
        return refillOptions[selectedPosition].refillAmount ?: 0.0
    }

    override fun getItemCount(): Int {
        return refillOptions.size
    }

    override fun onBindViewHolder(holder: AmountViewHolder, position: Int) {
        // The click reads bindingAdapterPosition at the moment of the tap rather than the position
        // captured at bind time.
        holder.bind(refillOptions[position], position == selectedPosition, onOtherClickListener) {
            selectOption(holder.bindingAdapterPosition)
        }
    }

    override fun onBindViewHolder(
        holder: AmountViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.setSelectedState(position == selectedPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmountViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.item_wallet_amount, parent, false)
        return AmountViewHolder(v)
    }

    fun setRefillOptions(value: List<RefillOption>) {
        this.refillOptions = value
        notifyDataSetChanged()
    }

    /**
     * Applies a typed custom amount and ignores options that are not CUSTOM. Example with options
     * 10, 20 and custom: after tapping 20 and entering 35, the custom row shows the formatted 35
     * and is selected. Clearing it restores the "other" label and returns the selection to 20.
     */
    fun updateCustomAmount(position: Int, refillAmount: Double?, context: Context) {
        val refillOption = refillOptions[position]
        if (refillOption.kind == RefillOptionType.CUSTOM) {
            refillOption.refillAmount = refillAmount
            if (isPositiveAmount(refillAmount)) {
                refillAmount?.let {
                    refillOption.name = PriceFormatter.formatPrice(context, it)
                }
                selectOption(position)
            } else {
                refillOption.name = context.getString(R.string.wallet_screen_other)
                selectOtherOption()
            }
            notifyItemChanged(position)
        }
    }

    inner class AmountViewHolder(private val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding by viewBinding(ItemWalletAmountBinding::class.java)

        fun bind(
            refillOption: RefillOption,
            isSelected: Boolean,
            onOtherClick: (Int, Double?) -> Unit,
            onFixedClick: () -> Unit
        ) {
            setSelectedState(isSelected)
            binding.text.text = refillOption.name
            if (refillOption.kind == RefillOptionType.CUSTOM) {
                itemView.setOnClickListener {
                    // The caller is told first, then selection is attempted, which succeeds only
                    // if this option already holds a positive amount.
                    onOtherClick.invoke(bindingAdapterPosition, refillOption.refillAmount)
                    onFixedClick.invoke()
                }
            } else {
                itemView.setOnClickListener {
                    otherPosition = bindingAdapterPosition
                    onFixedClick.invoke()
                }
            }
        }

        fun setSelectedState(isSelected: Boolean) {
            binding.text.isChecked = isSelected
        }
    }
}
