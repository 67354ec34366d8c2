/*
 * Shows paged wallet history in which month header rows are interleaved with payment rows, both
 * wrapped in WalletPayment.Wrapper. Each row's layout resource id doubles as its view type, which
 * onCreateViewHolder uses to choose the holder. onBindViewHolder then binds the wrapper's payment
 * or date into that holder. Rows are matched across pages by payment id or by header date.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import analytics.PriceFormatter
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.WalletPayment
import io.brasazo.premiumparking.api.models.enums.TransactionType
import io.brasazo.premiumparking.databinding.ItemWalletHistoryBinding
import io.brasazo.premiumparking.databinding.ItemWalletHistoryLabelBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WalletHistoryAdapter: PagingDataAdapter<WalletPayment.Wrapper, RecyclerView.ViewHolder>(WalletHistoryDiffUtil()) {

  /**
   * An item that is neither a DateItem nor a PaymentItem, null included, ends in
   * UnsupportedOperationException.
   */
  override fun getItemViewType(position: Int): Int =
    when (getItem(position)) {
      is WalletPayment.Wrapper.DateItem -> {
        R.layout.item_wallet_history_label
      }
      is WalletPayment.Wrapper.PaymentItem -> {
        R.layout.item_wallet_history
      }
      else -> {
        throw UnsupportedOperationException("Unknown view")
      }
    }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The as? casts leave a holder of the other type unbound instead of throwing, and a null item
    // binds nothing.
    when (val item: WalletPayment.Wrapper? = getItem(position)) {
      is WalletPayment.Wrapper.PaymentItem -> {
        (holder as? WalletPaymentViewHolder)?.bindPayment(item.payment)
      }
      is WalletPayment.Wrapper.DateItem -> {
        (holder as? WalletDateViewHolder)?.bindDate(item.date)
      }
      null -> Unit
    }
  }

  /**
   * Any view type other than the payment layout id gets a header holder.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    if (viewType == R.layout.item_wallet_history) {
      WalletPaymentViewHolder.createViewHolder(parent)
    } else {
      WalletDateViewHolder.createViewHolder(parent)
    }

  private class WalletHistoryDiffUtil: DiffUtil.ItemCallback<WalletPayment.Wrapper>() {
    /**
     * A payment and a header never count as the same item, even if their keys coincide, because
     * both sides must share a subtype.
     */
    override fun areItemsTheSame(oldItem: WalletPayment.Wrapper, newItem: WalletPayment.Wrapper): Boolean =
      isSamePaymentItem(oldItem, newItem) || isSameDateItem(oldItem, newItem)

    override fun areContentsTheSame(oldItem: WalletPayment.Wrapper, newItem: WalletPayment.Wrapper): Boolean =
      oldItem == newItem

    private fun isSamePaymentItem(
      oldItem: WalletPayment.Wrapper,
      newItem: WalletPayment.Wrapper
    ) = oldItem is WalletPayment.Wrapper.PaymentItem && newItem is WalletPayment.Wrapper.PaymentItem &&
      oldItem.payment.id == newItem.payment.id

    private fun isSameDateItem(
      oldItem: WalletPayment.Wrapper,
      newItem: WalletPayment.Wrapper
    ) = oldItem is WalletPayment.Wrapper.DateItem && newItem is WalletPayment.Wrapper.DateItem &&
      oldItem.date == newItem.date
  }

  private class WalletPaymentViewHolder(private val containerView: View): RecyclerView.ViewHolder(containerView) {
    private val binding: ItemWalletHistoryBinding by viewBinding()

    fun bindPayment(payment: WalletPayment) {
      with(binding) {
        tvName.text = payment.getTransactionDetails()
        tvDetails.text = itemView.context.getString(R.string.wallet_history_id_format, payment.id)
        // Credits are negated before formatting, so a CREDIT amount of 5 is passed as -5. Every
        // other transaction type keeps its sign.
        val paidAmount =
          if (payment.transactionType == TransactionType.CREDIT) payment.amount * -1
          else payment.amount

        tvAmount.text = PriceFormatter.formatSignedPrice(paidAmount)
      }
    }

    companion object {
      /**
       * Inflates with attachToRoot false so that RecyclerView can attach the row itself.
       */
      fun createViewHolder(parent: ViewGroup): WalletPaymentViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_wallet_history, parent, false)
        return WalletPaymentViewHolder(itemView)
      }
    }
  }

  private class WalletDateViewHolder(private val containerView: View): RecyclerView.ViewHolder(containerView) {
    private val binding: ItemWalletHistoryLabelBinding by viewBinding()

    fun bindDate(date: Date) {
      // The pattern yields the full month name and four-digit year in the device locale, and a new
      // formatter is built on each bind. Passing date.time hands DateFormat the epoch milliseconds
      // as a Number.
      val sdf = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
      binding.tvLabel.text = sdf.format(date.time)
    }

    companion object {
      fun createViewHolder(parent: ViewGroup): WalletDateViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_wallet_history_label, parent, false)
        return WalletDateViewHolder(itemView)
      }
    }
  }
}
