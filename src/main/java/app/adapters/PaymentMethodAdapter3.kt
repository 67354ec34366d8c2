/*
 * Shows saved payment methods as a selectable list with a check image on the chosen row.
 * setPaymentMethods or updateWithSelection replaces the list and rebinds every row. A tap moves
 * the selection through selectPosition, then calls unselectWalletLambda. Selection changes send
 * Boolean payloads, so only the old and new rows toggle their check image instead of being fully
 * rebound. The selection starts at index 0, and getSelectedPaymentMethod reads it back as null
 * when that index is outside the list.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.extensions.getPaymentIconRes
import app.extensions.showCardExpiry
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.enums.PaymentEntityType
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.databinding.ItemSpinnerCardBinding

class PaymentMethodAdapter3(
    private val unselectWalletLambda: () -> Unit,
) : RecyclerView.Adapter<PaymentMethodAdapter3.PaymentMethodViewHolder>() {

    /**
     * Index of the checked row, 0 by default, so the first method shows as selected once a list
     * arrives; replacing the list does not reset it.
     */
    private var selectedPosition = 0
    private var paymentMethods: List<PaymentMethod> = ArrayList(0)

    /**
     * Re-selecting the current row returns before any notification. Otherwise, moving from 0 to 2
     * sends payload false to row 0 and true to row 2, and then stores 2.
     */
    private fun setSelectedPosition(position: Int) {
        when (selectedPosition) {
            position -> return
            else -> {
                notifyItemChanged(selectedPosition, false)
                notifyItemChanged(position, true)
                selectedPosition = position
            }
        }
    }

    /**
     * Bounds check guards against an empty or shorter list: with selectedPosition 0 and no
     * methods, this gives null rather than throwing.
     */
    fun getSelectedPaymentMethod() = when (selectedPosition) {
        in 0 until paymentMethods.size -> paymentMethods[selectedPosition]
        else -> null
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        // The click lambda captures the position from bind time, and a tap first moves the check,
        // then tells the caller to drop any wallet selection.
        holder.bind(paymentMethods[position], position == selectedPosition) {
            selectPosition(position)
            unselectWalletLambda()
        }
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int, payloads: MutableList<Any>) {
        when {
            // An empty payload list means a full bind, for example after notifyDataSetChanged;
            // only the first payload is read otherwise.
            payloads.isEmpty() -> onBindViewHolder(holder, position)
            // The payload carries only the new selection state
            else -> holder.setSelected(payloads[0] as? Boolean ?: false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_spinner_card, parent, false)
        return PaymentMethodViewHolder(itemView)
    }

    fun setPaymentMethods(value: List<PaymentMethod>) {
        this.paymentMethods = value
        // Every row is rebound, which also redraws the check for the kept selectedPosition.
        notifyDataSetChanged()
    }

    override fun getItemCount() = paymentMethods.size

    inner class PaymentMethodViewHolder(
        private val containerView: View,
    ) : RecyclerView.ViewHolder(containerView) {

        private val binding by viewBinding(ItemSpinnerCardBinding::class.java)

        fun bind(paymentMethod: PaymentMethod, isSelected: Boolean, onItemClick: () -> Unit) {
            setSelected(isSelected = isSelected)
            // Expired cards stay in the list but their row is disabled.
            itemView.isEnabled = !paymentMethod.isCardExpired
            with(binding) {
                when (paymentMethod.entityType) {
                    // Google Pay takes its label from the Stripe library's string resource and
                    // never shows an expiry line.
                    PaymentEntityType.GOOGLE_PAY -> {
                        cardImage.setImageResource(R.drawable.ic_google_pay)
                        cardNumberText.setText(com.stripe.android.R.string.google_pay)
                        cardExpireText.isGone = true
                    }
                    PaymentEntityType.ACH -> {
                        cardNumberText.text = paymentMethod.displayName()
                        cardImage.setImageResource(R.drawable.ic_ach)
                        cardExpireText.isGone = true
                    }
                    else -> {
                        cardNumberText.text = paymentMethod.displayName()
                        // Cards and any other type use an icon from getPaymentIconRes, and
                        // showCardExpiry decides what cardExpireText shows.
                        cardImage.setImageResource(paymentMethod.getPaymentIconRes())
                        paymentMethod.showCardExpiry(itemView.context, cardExpireText)
                    }
                }
            }
            itemView.setOnClickListener {
                onItemClick()
            }
        }

        /**
         * Called both from bind and from the payload path, so the check image alone can change
         * without touching the other views.
         */
        fun setSelected(isSelected: Boolean) {
            binding.additionalImage.isVisible = isSelected
        }
    }

    fun selectPosition(position: Int) {
        setSelectedPosition(position)
    }

    /**
     * The list is replaced first so the payload notifications in setSelectedPosition target rows
     * of the new data.
     */
    fun updateWithSelection(list: List<PaymentMethod>, position: Int) {
        setPaymentMethods(list)
        setSelectedPosition(position)
    }
}
