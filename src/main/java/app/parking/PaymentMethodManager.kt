/*
 * Keeps payment methods in step between the API, PaymentMethodDao and an in-memory list that
 * screens read through getPaymentMethods. loadPaymentMethods replaces that list,
 * refreshAndSetDefault refills it, and removeFromList trims it locally. Delete and promote calls
 * go to the API first and change the local store only after the server call completes. The
 * googlePayEnabled flag decides whether a Google Pay entry is appended to the lists built here.
 */
package app.parking

import androidx.annotation.DrawableRes
import analytics.PriceFormatter
import app.extensions.completableIoToMainThread
import app.extensions.observeSingleOnIo
import app.extensions.singleIoToMainThread
import app.parking.api.ParkingApi
import app.parking.data.PaymentDefaultsStore
import app.parking.data.PaymentMethodDao
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.enums.PaymentEntityType
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.api.room.entity.Subscription
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class PaymentMethodManager(private val api: ParkingApi,
                           private val defaultsStoreRepository: PaymentDefaultsStore,
                           private val paymentMethodRepository: PaymentMethodDao) {
  /**
   * Returned by reference from getPaymentMethods. loadPaymentMethods swaps in a new list, so a
   * caller holding the old reference stops seeing updates. refreshAndSetDefault refills the same
   * list in place.
   */
  private var paymentsList: ArrayList<PaymentMethod> = arrayListOf()
  private var balance: Double = 0.0
  /**
   * Set only through setGooglePayEnabled and read by buildDefaultOptions and refreshAndSetDefault.
   */
  private var googlePayEnabled = false

  fun getPaymentMethods(): ArrayList<PaymentMethod> {
      return paymentsList
    }

  fun getBalance(): Double {
    return balance
  }

  private fun saveAsDefault(default: PaymentMethod) {
    default.isDefault = true
    paymentMethodRepository.savePaymentMethod(default)
  }

  private fun saveDefaultCard(default: PaymentMethod) {
    default.isDefault = true
    paymentMethodRepository.savePaymentMethod(default)
  }

  private fun isWalletSupported(): Boolean {
    return defaultsStoreRepository.isWalletDefault
  }

  @DrawableRes
  fun getWalletIcon(balance: Double): Int {
    // Strictly positive balances get the filled icon; 0.0 or a negative balance gets the empty
    // one.
    return if (balance > 0.0) R.drawable.ic_payment_wallet else R.drawable.ic_payment_wallet_empty
  }

  fun isPaymentMethodsEmpty(): Boolean {
    // A null result from the DAO counts as empty, as does an empty list.
    return paymentMethodRepository.getAllPaymentMethods()?.isNullOrEmpty() ?: true
  }

  fun removeFromList(card: PaymentMethod) {
    val iter = paymentsList.iterator()
    while (iter.hasNext()) {
      // Matches on entityId, not object identity, and stops after the first match; an unknown id
      // leaves the list unchanged.
      if (card.entityId == iter.next().entityId) {
        iter.remove()
        break
      }
    }
  }

  fun setWalletActive(active: Boolean) {
    defaultsStoreRepository.setGooglePayDefault(active)
  }

  fun setWalletSelected(selected: Boolean) {
    defaultsStoreRepository.setWalletDefault(selected)
  }

  fun formatCurrency(amount: Double): String {
    return PriceFormatter.formatPrice(price = amount)
  }

  private fun createWalletMethod(selected: Boolean): PaymentMethod {
    val pm = PaymentMethod(PaymentEntityType.WALLET)
    pm.entityId = -2
    pm.isDefault = selected
    return pm
  }

  fun setGooglePayEnabled(enabled: Boolean) {
    this.googlePayEnabled = enabled
  }

  fun deleteAndPromote(paymentMethod: PaymentMethod): Completable {
    // Cards and bank accounts call different endpoints. The local copy is marked default and saved
    // only once the server call completes, so a failure leaves the store unchanged. Other types
    // fail with IllegalArgumentException without any API call.
    val rx = when (paymentMethod.entityType) {
      PaymentEntityType.CARD -> {
        api.updateCard(paymentMethod.entityId)
          .doOnComplete { saveDefaultCard(paymentMethod) }
      }
      PaymentEntityType.ACH -> {
        api.updateBankAccount(paymentMethod.entityId)
          .doOnComplete { saveAsDefault(paymentMethod) }
      }
      else -> Completable.error(IllegalArgumentException("Unsupported payment method type"))
    }

    return rx.completableIoToMainThread()
  }

  fun setBalance(newBalance: Double) {
    this.balance = newBalance
  }

  fun buildDefaultOptions(): List<PaymentMethod> {
    // Side effect: persists the wallet as selected before building the list. With Google Pay
    // enabled the result is the default wallet entry followed by Google Pay; otherwise it is the
    // wallet entry alone.
    setWalletSelected(true)
    val options = ArrayList<PaymentMethod>(2)
    options.add(createWalletMethod(true))
    if (googlePayEnabled) {
      options.add(PaymentMethod(PaymentEntityType.GOOGLE_PAY))
    }

    return options
  }

  fun refreshAndSetDefault(defaultCard: PaymentMethod): Single<List<PaymentMethod>> {
    return paymentMethodRepository.observePaymentMethods()
      .observeSingleOnIo()
      .map { result ->
        paymentMethodRepository.replacePaymentMethods(result.onEach { pm -> pm.isDefault = pm.entityId == defaultCard.entityId })
        // Append the Google Pay option when the list is mutable
        if (googlePayEnabled) {
          (result as? MutableList<PaymentMethod>)?.add(PaymentMethod(PaymentEntityType.GOOGLE_PAY))
        }

        // Re-applied so the appended Google Pay entry gets a flag too. For example, with default
        // entityId 7 and stored ids [5, 7], the flags become false and true.
        for (pm in result) {
          pm.isDefault = pm.entityId == defaultCard.entityId
        }

        // Refilled in place rather than reassigned, so references already handed out by
        // getPaymentMethods see the new contents.
        paymentsList.clear()
        paymentsList.addAll(result)
        return@map result
      }
      .singleIoToMainThread()
  }

  fun getBindingSubscriptions(cardId: Long): Single<List<Subscription>> {
    return api.getBindingSubscriptions(cardId)
      .map { it.subscriptions }
      .singleIoToMainThread()
  }

  fun isWalletEnabled(): Boolean {
    return defaultsStoreRepository.isGooglePayDefault
  }

  fun deletePaymentMethod(paymentMethod: PaymentMethod): Completable {
    val rx = when (paymentMethod.entityType) {
      PaymentEntityType.CARD -> {
        api.deleteCard(paymentMethod.entityId)
          .doOnComplete { paymentMethodRepository.deletePaymentMethod(paymentMethod) }
      }
      PaymentEntityType.ACH -> {
        api.deleteBankAccount(paymentMethod.entityId)
          .doOnComplete { paymentMethodRepository.deletePaymentMethod(paymentMethod) }
      }
      else -> Completable.error(IllegalArgumentException("Unsupported payment method type"))
    }

    return rx.completableIoToMainThread()
  }

  fun loadPaymentMethods(): Single<List<PaymentMethod>> {
    return api.getAllPaymentMethods()
      .observeSingleOnIo()
      .map { it.paymentMethods }
      .map { result ->
        paymentMethodRepository.replacePaymentMethods(result)

        // When the wallet is the stored default, only wallet entries stay marked default,
        // overriding the server flags. This runs after the list has been passed to
        // replacePaymentMethods.
        if (isWalletSupported()) {
          for (pm in result) {
            pm.isDefault = pm.isWallet
          }
        }

        // A result that is not an ArrayList leaves the cache empty, even though the full list is
        // still emitted.
        paymentsList = result as? ArrayList<PaymentMethod> ?: arrayListOf()

        return@map result
      }
      .singleIoToMainThread()
  }

  fun getPaymentMethod(id: Long): Single<PaymentMethod> {
    return paymentMethodRepository.findPaymentMethodById(id).singleIoToMainThread()
  }

  fun saveDefaultCard2(): Single<List<PaymentMethod>> {
    // Captured so that doOnSuccess can save the same card after refreshAndSetDefault has emitted.
    var tempCard: PaymentMethod? = null
    return paymentMethodRepository.getPrimaryPaymentMethod()
      .flatMap {
        tempCard = it
        return@flatMap refreshAndSetDefault(tempCard!!)
      }
      .doOnSuccess {
        tempCard?.also { card -> saveDefaultCard(card) }
      }
      .singleIoToMainThread()
  }
}
