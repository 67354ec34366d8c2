/*
 * Holds the in-memory list of payment methods and the current selection, saving the list through
 * the DAO and reading the Google Pay default from the store. Once selectedPaymentMethod is set,
 * selectPaymentMethod returns it without re-checking. Matching an active parking time's card or
 * Google Pay also turns isWalletEnabled off, which the cost checks then read.
 */
package app.parking2

import androidx.annotation.VisibleForTesting
import app.parking.data.PaymentDefaultsStore
import app.parking.data.PaymentMethodDao
import io.brasazo.premiumparking.api.models.ParkingCost
import io.brasazo.premiumparking.api.models.enums.PaymentEntityType
import io.brasazo.premiumparking.api.room.entity.ParkingTime
import io.brasazo.premiumparking.api.room.entity.PaymentMethod

class PaymentMethodSelector(
    private val paymentMethodRepository: PaymentMethodDao,
    private val defaultsStoreRepository: PaymentDefaultsStore,
) {

    /**
     * Public and mutable; inside this class it is only switched off, when selectPaymentMethod
     * matches an active time's method.
     */
    var isWalletEnabled = true
    /**
     * When non-null, it short-circuits selectPaymentMethod; selectPaymentMethodById and an empty
     * list can set it back to null.
     */
    var selectedPaymentMethod: PaymentMethod? = null
        private set
    var paymentMethods: MutableList<PaymentMethod> = ArrayList()
        private set

    fun setPaymentMethods(paymentMethods: List<PaymentMethod>) {
        // An ArrayList is kept, as the same instance, so later adds also change the caller's
        // list; any other List is copied into a new ArrayList.
        this.paymentMethods = paymentMethods as? ArrayList<PaymentMethod> ?: ArrayList(paymentMethods)
        // The DAO receives the argument list, not the copy held here.
        paymentMethodRepository.replacePaymentMethods(paymentMethods)
    }

    @VisibleForTesting
    fun getNonWalletPaymentMethods(): List<PaymentMethod> =
        paymentMethods.filter { !it.isWallet }

    fun findWalletPaymentMethod(): PaymentMethod? =
        paymentMethods.firstOrNull { it.isWallet }

    /**
     * Looks in the local list first, then the DAO; a DAO hit is appended to the list, and a miss
     * in both sets the selection to null.
     */
    fun selectPaymentMethodById(entityId: Long) {
        selectedPaymentMethod = paymentMethods.firstOrNull { it.entityId == entityId }
            ?: paymentMethodRepository.getPaymentMethodById(entityId)?.also(paymentMethods::add)
    }

    /**
     * A method is selected even when null is returned. Null cost: null != 0.0 holds, so the method
     * is returned. Total 0, discount 2, wallet on, balance 10 against totalWithoutDiscount 5: the
     * wallet covers it, so null.
     */
    fun selectPaymentMethodForCost(cost: ParkingCost?): PaymentMethod? {
        val paymentMethod = selectPaymentMethod(null)
        return paymentMethod.takeIf {
            cost?.total != 0.0 ||
                    (cost != null && cost.discountAmount != 0.0 && !isWalletSufficient(cost))
        }
    }

    fun selectPaymentMethodOrNull(cost: ParkingCost?, time: ParkingTime?): PaymentMethod? {
        val method = selectPaymentMethod(time)
        // A null cost or non-zero total returns the method; a zero total returns it only with a
        // discount while the wallet is off.
        return method.takeIf { cost == null || cost.total != 0.0 || (cost.discountAmount != 0.0 && !isWalletEnabled) }
    }

    fun needsPaymentMethod(walletBalanceInUse: Double, cost: ParkingCost?): Boolean {
        val methods = getNonWalletPaymentMethods()
        // && binds before ||. Example: card methods present, wallet on, balance in use 0, total 3
        // gives false.
        return methods.isEmpty() || isWalletEnabled && walletBalanceInUse != 0.0 || cost?.total == 0.0 && walletBalanceInUse == 0.0
    }

    // Order of preference: the method used by the given parking time, then Google Pay
    // when it is the stored default, then the default method, then the first one.
    @VisibleForTesting
    fun selectPaymentMethod(time: ParkingTime?): PaymentMethod? =
        selectedPaymentMethod ?: run {
            // Wallet entries are never candidates for selection.
            val methods = getNonWalletPaymentMethods()
            val activeTimePaymentMethod: PaymentMethod? = time?.payment?.let { payment ->
                when {
                    // Reusing the active time's method switches the wallet off and records the
                    // selection.
                    payment.isGooglePay -> {
                        methods.firstOrNull { it.isGooglePay }
                            ?.also { isWalletEnabled = false }
                            ?.let { setSelectedPaymentMethod(it) }
                    }

                    payment.isCard && payment.paymentMethodId != null -> {
                        methods.firstOrNull {
                            it.entityId == payment.paymentMethodId
                        }?.also { isWalletEnabled = false }?.let { setSelectedPaymentMethod(it) }
                    }

                    else -> null
                }
            }
            if (activeTimePaymentMethod != null) {
                activeTimePaymentMethod
            } else {
                val methodFromDefaults: PaymentMethod? =
                    methods.firstOrNull { isGooglePayEnabled() && it.isGooglePay }
                        ?.let { selectedPaymentMethod ->
                            setSelectedPaymentMethod(
                                selectedPaymentMethod
                            )
                        }

                if (methodFromDefaults != null) {
                    methodFromDefaults
                } else {
                    val defaultPayment: PaymentMethod? =
                        methods.firstOrNull { it.isDefault }?.let { setSelectedPaymentMethod(it) }
                    if (defaultPayment != null) {
                        defaultPayment
                    } else {
                        val firstPayment: PaymentMethod? = methods.firstOrNull()
                        // With no non-wallet methods this stores null, so the next call runs the
                        // whole search again.
                        selectedPaymentMethod = firstPayment
                        firstPayment
                    }
                }
            }
        }

    /**
     * Returns true only when a Google Pay entry was appended; with walletPayWithoutUpdate true
     * nothing changes.
     */
    fun addGooglePayIfMissing(walletPayWithoutUpdate: Boolean) =
        run {
            if (walletPayWithoutUpdate) {
                false
            } else {
                paymentMethods.firstOrNull { it.isGooglePay } == null
            }
        }.apply {
            if (this) {
                paymentMethods.add(PaymentMethod(PaymentEntityType.GOOGLE_PAY))
                if (isGooglePayEnabled()) {
                    // Clears only the DAO table; the in-memory list keeps the new entry.
                    refreshPaymentMethods()
                }
            }
        }

    /**
     * Compares the balance against the total before discount, not the discounted total.
     */
    private fun isWalletSufficient(cost: ParkingCost) =
        isWalletEnabled && cost.availableWalletBalance >= cost.totalWithoutDiscount

    fun createCardPaymentMethod(): PaymentMethod =
        PaymentMethod(PaymentEntityType.CARD)

    @VisibleForTesting
    fun isGooglePayEnabled(): Boolean =
        defaultsStoreRepository.isGooglePayDefault

    fun refreshPaymentMethods() {
        // paymentMethods and selectedPaymentMethod are left as they are.
        paymentMethodRepository.clear()
    }

    private fun setSelectedPaymentMethod(paymentMethod: PaymentMethod) =
        paymentMethod.also { selectedPaymentMethod = it }
}
