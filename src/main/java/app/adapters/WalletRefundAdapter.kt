/*
 * Lists refund options, each with a radio button, and keeps a single selectedPosition that
 * getSelectedRefund reads back. Taps on enabled rows move the selection. Disabled rows are shown
 * greyed out and ignore taps.
 */
package app.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dto.RefundHolder.Refund
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.ItemWalletBinding

class WalletRefundAdapter() : RecyclerView.Adapter<WalletRefundAdapter.RefundViewHolder>() {
    private var selectedPosition = 0
    private var refunds = listOf<Refund>()

    /**
     * Returns null for an empty list instead of indexing it.
     */
    fun getSelectedRefund() =
        if (!refunds.isEmpty()) {
            refunds[selectedPosition]
        } else {
            null
        }

    fun setRefunds(value: List<Refund>) {
        this.refunds = value
        // Resets an out-of-range selection to the first row; for example, position 3 with a new
        // two-item list becomes 0.
        if (selectedPosition >= value.size) selectedPosition = 0
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = refunds.size

    override fun onBindViewHolder(holder: RefundViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val refund = refunds[position]
        holder.bindRefund(refund, position == selectedPosition)
        // The tapped row is checked directly, and only the previously selected row is rebound,
        // which unchecks it. Tapping the already selected row just rebinds it as checked.
        holder.itemView.setOnClickListener {
            if (!refund.isDisabled) {
                val last = selectedPosition
                selectedPosition = position
                holder.check()
                notifyItemChanged(last)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RefundViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.item_wallet, parent, false)
        return RefundViewHolder(v)
    }

    class RefundViewHolder(private val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding by viewBinding(ItemWalletBinding::class.java)

        fun bindRefund(refund: Refund, checked: Boolean) {
            with(binding) {
                tvNameAndCost.text =
                    if (refund.walletCreditRefundedAmount == 0.0) {
                        itemView.context.getString(
                            R.string.wallet_title_format,
                            refund.refundedAmount,
                            refund.name
                        )
                    } else {
                        itemView.context.getString(
                            R.string.wallet_title_partial_format,
                            refund.refundedAmount,
                            refund.paymentMethodRefundedAmount,
                            refund.name,
                            refund.walletCreditRefundedAmount
                        )
                    }

                tvNameAndCost.isEnabled = !refund.isDisabled
                // A zero processing fee shows the full-amount label instead of a percentage.
                tvTax.text = if (refund.processingFeePercent == 0) {
                    itemView.context.getString(R.string.wallet_full_amount)
                } else {
                    itemView.context.getString(R.string.wallet_tax_format, refund.processingFeePercent)
                }
                tvTax.isEnabled = !refund.isDisabled
                rbCheck.isChecked = checked
                rbCheck.isEnabled = !refund.isDisabled
            }
        }

        /**
         * Checks the radio without a rebind; the old row is unchecked by the adapter's
         * notifyItemChanged call.
         */
        fun check() {
            binding.rbCheck.isChecked = true
        }
    }
}
