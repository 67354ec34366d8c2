/*
 * Shows payment methods as rows with an icon, a label, an optional expiry and a default badge,
 * plus an overflow menu for delete and make-default. Rows are diffed by entityId. When only the
 * default flag changes, the diff sends a Bundle payload, and the row is rebound and then has its
 * badge set from that payload. Menu choices hand the chosen method to the two constructor
 * callbacks, and make-default is forwarded only while canMakeDefault is true.
 */
package app.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.enums.PaymentEntityType
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.databinding.ItemPaymentMethodBinding
import app.extensions.getPaymentIconRes
import app.extensions.showCardExpiry

class PaymentMethodAdapter2(
  private val selectItemLambda: (PaymentMethod) -> Unit,
  private val deleteItemLambda: (PaymentMethod) -> Unit
) : ListAdapter<PaymentMethod, PaymentMethodAdapter2.PaymentMethodViewHolder>(
  object : DiffUtil.ItemCallback<PaymentMethod>() {
    /**
     * Matching on entityId means an edited method with the same id keeps its row and animates as a
     * change, not as a remove plus an insert.
     */
    override fun areItemsTheSame(oldItem: PaymentMethod, newItem: PaymentMethod): Boolean = oldItem.entityId == newItem.entityId

    override fun areContentsTheSame(oldItem: PaymentMethod, newItem: PaymentMethod): Boolean = oldItem == newItem

    /**
     * Builds a payload only when isDefault changes. For any other change it returns null, which
     * makes RecyclerView do a full bind. For example, flipping isDefault from false to true yields
     * a Bundle holding KEY_DEFAULT=true.
     */
    override fun getChangePayload(oldItem: PaymentMethod, newItem: PaymentMethod): Any? {
      val diff = Bundle()

      if (oldItem.isDefault != newItem.isDefault) {
        diff.putBoolean(KEY_DEFAULT, newItem.isDefault)
      }

      return if (diff.isEmpty) null else diff
    }
  }
) {

  companion object {
    private const val WALLET_ITEM = 0
    private const val PAYMENT_ITEM = 1
    private const val KEY_DEFAULT = "KEY_DEFAULT"
  }

  // This is checked when the make-default item is clicked, not when the menu is built, so the item
  // still shows while this is false but clicking it does nothing.
  var canMakeDefault: Boolean = true

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_payment_method, parent, false)
    return PaymentMethodViewHolder(view)
  }

  override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
    val paymentMethod = getItem(position)
    holder.bind(paymentMethod, selectItemLambda, deleteItemLambda)
  }

  // An empty payload list means a full bind. Otherwise the row is rebound from the current item
  // and the first payload is applied.
  override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int, payloads: MutableList<Any>) {
    if (payloads.isEmpty()) {
      super.onBindViewHolder(holder, position, payloads)
    } else {
      holder.bind(getItem(position), selectItemLambda, deleteItemLambda)
      holder.bindPayloadChange(payloads[0] as? Bundle)
    }
  }

  // Wallet and Google Pay rows get their own view type and so their own recycle pool, although
  // onCreateViewHolder inflates the same layout for both types.
  override fun getItemViewType(position: Int): Int = if (getItem(position).isGooglePay || getItem(position).isWallet) WALLET_ITEM else PAYMENT_ITEM

  // ListAdapter ignores a submit of the same list instance, so the copy lets a caller mutate its
  // list and resubmit it and still get a diff.
  override fun submitList(list: List<PaymentMethod>?) {
    super.submitList(list?.let { ArrayList(list) })
  }

  inner class PaymentMethodViewHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView) {
    private val binding: ItemPaymentMethodBinding by viewBinding()

    fun bind(
      paymentMethod: PaymentMethod,
      selectItemLambda: (PaymentMethod) -> Unit,
      deleteItemLambda: (PaymentMethod) -> Unit
    ) {
      // The click listener is set here, on full and payload binds alike, so the method it
      // captures stays current.
      bindPaymentMethod(paymentMethod)
      setDefaultBadgeVisible(paymentMethod.isDefault)

      binding.more.setOnClickListener {
        showPopupMenu(this@PaymentMethodAdapter2, this, paymentMethod, selectItemLambda, deleteItemLambda, it)
      }
    }

    /**
     * Only KEY_DEFAULT is read. A payload that is not a Bundle arrives as null and leaves the row
     * as the preceding full bind set it.
     */
    fun bindPayloadChange(payload: Bundle?) {
      payload?.let {
        if (it.containsKey(KEY_DEFAULT)) {
          setDefaultBadgeVisible(it.getBoolean(KEY_DEFAULT))
        }
      }
    }

    /**
     * Wallet, Google Pay and ACH rows use fixed icons and hide the expiry. Every other type takes
     * its icon and expiry display from the extension functions.
     */
    private fun bindPaymentMethod(paymentMethod: PaymentMethod) {
      with(binding) {
        when (paymentMethod.entityType) {
          PaymentEntityType.WALLET -> {
            card.setImageResource(R.drawable.ic_payment_wallet)
            cardNumber.setText(R.string.wallet_screen_label)
            cardExpire.isVisible = false
          }
          PaymentEntityType.GOOGLE_PAY -> {
            card.setImageResource(R.drawable.ic_google_pay)
            cardNumber.setText(com.stripe.android.R.string.google_pay)
            cardExpire.isVisible = false
          }
          PaymentEntityType.ACH -> {
            cardNumber.text = paymentMethod.displayName()
            card.setImageResource(R.drawable.ic_ach)
            cardExpire.isVisible = false
          }
          else -> {
            cardNumber.text = paymentMethod.displayName()
            card.setImageResource(paymentMethod.getPaymentIconRes())
            paymentMethod.showCardExpiry(itemView.context, cardExpire)
          }
        }
      }
    }

    /**
     * isInvisible keeps the badge's space, so the row keeps its size as the default moves between
     * methods.
     */
    private fun setDefaultBadgeVisible(visible: Boolean) {
      binding.defaultLabel.isInvisible = !visible
    }

    private fun showPopupMenu(
      adapter: PaymentMethodAdapter2,
      holder: PaymentMethodViewHolder,
      paymentMethod: PaymentMethod,
      selectItemLambda: (PaymentMethod) -> Unit,
      deleteItemLambda: (PaymentMethod) -> Unit,
      view: View
    ) {
      // The method that is acted on is read from the adapter at the row's current position when
      // the button is tapped. Make-default visibility uses the method captured at bind.
      val methodPosition = holder.bindingAdapterPosition
      val cardLambda = adapter.getItem(methodPosition)

      val contextWrapper = ContextThemeWrapper(holder.itemView.context, R.style.PopupMenuStyle)
      with(PopupMenu(contextWrapper, view)) {
        inflate(R.menu.menu_popup_payment)

        with(menu) {
          // Wallet and Google Pay entries cannot be deleted, and expired cards cannot be made
          // default.
          findItem(R.id.popup_delete).isVisible = !cardLambda.isWallet && !cardLambda.isGooglePay
          findItem(R.id.popup_make_default).isVisible = !paymentMethod.isCardExpired
        }

        setOnMenuItemClickListener { item ->
          handleMenuItemClick(adapter, selectItemLambda, cardLambda, deleteItemLambda, item)
        }

        show()
      }
    }

    /**
     * Returns true for both known items, even when make-default is skipped, so the click counts as
     * handled. Any other id returns false.
     */
    private fun handleMenuItemClick(
      adapter: PaymentMethodAdapter2,
      selectItemLambda: (PaymentMethod) -> Unit,
      cardLambda: PaymentMethod,
      deleteItemLambda: (PaymentMethod) -> Unit,
      item: MenuItem
    ): Boolean {
      when (item.itemId) {
        R.id.popup_delete -> {
          deleteItemLambda.invoke(cardLambda)
        }
        R.id.popup_make_default -> {
          if (adapter.canMakeDefault) {
            selectItemLambda.invoke(cardLambda)
          }
        }
        else -> return false
      }

      return true
    }
  }
}
