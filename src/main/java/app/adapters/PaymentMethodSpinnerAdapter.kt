/*
 * Feeds a spinner of saved PaymentMethod entries; getView builds each row from the method's
 * entityType, and isEnabled blocks rows whose card has expired. The list is fixed at construction,
 * and item ids come from entityId.
 */
package app.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.enums.PaymentEntityType
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.databinding.ItemSpinnerCardBinding
import app.extensions.getPaymentIconRes
import app.extensions.showCardExpiry
import analytics.PriceFormatter

class PaymentMethodSpinnerAdapter(private var paymentsList: List<PaymentMethod>) : BaseAdapter() {
    override fun getCount(): Int = paymentsList.size
    override fun getItem(position: Int): PaymentMethod = paymentsList[position]
    override fun getItemId(position: Int): Long = paymentsList[position].entityId

    @SuppressLint("ViewHolder")
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // Every call inflates a new row and convertView is not reused, as the ViewHolder lint
        // suppression notes; because no view is recycled, a GONE set for one row never carries
        // into another.
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_spinner_card, parent, false)
        val binding = ItemSpinnerCardBinding.bind(view)
        val method = paymentsList[position]
        // Google Pay, wallet and check get fixed icons and labels; any other type goes through the
        // card helpers for display name, icon and expiry.
        when (method.entityType) {
            PaymentEntityType.GOOGLE_PAY -> {
                binding.cardImage.setImageResource(R.drawable.ic_google_pay)
                binding.cardNumberText.setText(com.stripe.android.R.string.google_pay)
                binding.cardExpireText.visibility = View.GONE
            }

            PaymentEntityType.WALLET -> {
                binding.cardImage.setImageResource(R.drawable.ic_payment_wallet)
                binding.cardNumberText.text = view.context.getString(R.string.wallet)
                // The wallet row puts its balance, formatted as a price, in the expiry field, and
                // a null balance shows as 0.0.
                binding.cardExpireText.text = PriceFormatter.formatPrice(price = method.balance ?: 0.0)
            }

            PaymentEntityType.CHECK -> {
                binding.cardImage.setImageResource(R.drawable.ic_wallet)
                binding.cardNumberText.text = view.context.getString(R.string.check)
                binding.cardExpireText.visibility = View.GONE
            }

            else -> {
                binding.cardNumberText.text = method.displayName()
                binding.cardImage.setImageResource(method.getPaymentIconRes())
                method.showCardExpiry(view.context, binding.cardExpireText)
            }
        }
        return view
    }

    /**
     * Expired cards are disabled so they cannot be picked; other rows fall back to BaseAdapter,
     * which enables them.
     */
    override fun isEnabled(position: Int): Boolean =
        if (getItem(position).isCardExpired) false else super.isEnabled(position)
}
