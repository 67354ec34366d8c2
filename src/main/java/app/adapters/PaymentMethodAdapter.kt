/*
 * Lists payment methods and marks one as selected with a badge. A row click reports its
 * PaymentMethod to clickListener unless that row is already selected. The adapter does not change
 * the selection itself, so the caller calls setSelectedPosition, which sends Boolean payloads that
 * toggle only the badge on the old and new rows.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics.PriceFormatter
import app.extensions.getPaymentIconRes
import app.extensions.showCardExpiry
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.enums.PaymentEntityType
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.databinding.ItemSpinnerCardBinding

class PaymentMethodAdapter(
    private val cards: List<PaymentMethod>,
    private val clickListener: (PaymentMethod) -> Unit
) : RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder>() {

    /**
     * Position of the badged row; NO_POSITION means no row shows the badge.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    class PaymentMethodViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding: ItemSpinnerCardBinding by viewBinding(ItemSpinnerCardBinding::class.java)

        /**
         * The Google Pay and wallet branches set the expiry text's visibility explicitly because
         * recycled holders may keep state from a previous item. Other types leave the icon and
         * expiry display to extension functions.
         */
        fun bind(paymentMethod: PaymentMethod): Any? {
            return when (paymentMethod.entityType) {
                PaymentEntityType.GOOGLE_PAY -> {
                    binding.cardImage.setImageResource(R.drawable.ic_google_pay)
                    binding.cardNumberText.setText(com.stripe.android.R.string.google_pay)
                    binding.cardExpireText.visibility = View.GONE
                    Unit
                }
                PaymentEntityType.WALLET -> {
                    binding.cardImage.setImageResource(R.drawable.ic_payment_wallet)
                    binding.cardNumberText.text = containerView.context.getString(R.string.wallet)
                    binding.cardExpireText.visibility = View.VISIBLE
                    // A wallet with a null balance is formatted as 0.0.
                    binding.cardExpireText.text = PriceFormatter.formatPrice(price = paymentMethod.balance ?: 0.0 )
                    Unit
                }
                else -> {
                    binding.cardNumberText.text = paymentMethod.displayName()
                    binding.cardImage.setImageResource(paymentMethod.getPaymentIconRes())
                    paymentMethod.showCardExpiry(itemView.context, binding.cardExpireText)
                }
            }
        }

        fun setBadgeVisible(visible: Boolean) {
            binding.additionalImage.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        val card = cards[position]
        holder.bind(card)
        holder.setBadgeVisible(selectedPosition == position)
        holder.containerView.setOnClickListener {
            // bindingAdapterPosition is read at click time, so the check uses the row's current
            // position rather than the one captured at bind.
            if (holder.bindingAdapterPosition != selectedPosition) {
                clickListener.invoke(card)
            }
        }
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty())
            onBindViewHolder(holder, position)
        else {
            // Any payload that is not a Boolean hides the badge.
            holder.setBadgeVisible((payloads[0] as? Boolean) ?: false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_spinner_card, parent,false)
        return PaymentMethodViewHolder(view)
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    fun setSelectedPosition(position: Int) {
        // The old row is notified before selectedPosition is reassigned. For example, moving from
        // 1 to 3 sends false to row 1 and true to row 3.
        notifyItemChanged(selectedPosition, false)
        notifyItemChanged(position, true)
        selectedPosition = position
    }
}
