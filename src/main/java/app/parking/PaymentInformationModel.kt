/*
 * Holds the payment-choice state for one parking cost: the loaded card list, the wallet method,
 * the selected method and a preferred entity id. fetchCards and fetchWalletBalance read from
 * PaymentMethodDao on Dispatchers.IO and fill cards and walletMethod. findAvailablePayment and
 * getAvailablePaymentName read those fields, so the fetches must run first or they see an empty
 * list and a null wallet. savePaymentMethod updates preferredEntityId, which
 * findPreferredCardIndex matches against.
 */
package app.parking

import analytics.PriceFormatter
import androidx.annotation.VisibleForTesting
import app.parking.data.PaymentDefaultsStore
import app.parking.data.PaymentMethodDao
import app.parking.data.SubscriptionDao
import io.brasazo.premiumparking.api.models.ParkingCost
import io.brasazo.premiumparking.api.models.dto.SubscriptionWalletExplainerDto
import io.brasazo.premiumparking.api.models.dto.createWalletExplainer
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PaymentInformationModel(
    val parkingCost: ParkingCost?,
    var preferredEntityId: Long,
    val subscriptionId: Long?,
    private val paymentMethodRepository: PaymentMethodDao,
    private val subscriptionRepository: SubscriptionDao,
    private val defaultsStoreRepository: PaymentDefaultsStore
) {
    /**
     * Captured once at construction; savePaymentMethod later changes preferredEntityId but not
     * this value.
     */
    val initialEntityId = preferredEntityId

    var walletMethod: PaymentMethod? = null

    /**
     * 0.0 until fetchWalletBalance has loaded a wallet method.
     */
    val walletBalance: Double
        get() = walletMethod?.balance ?: 0.0

    val isFullyCoveredByWallet: Boolean
        get() {
            val cost = parkingCost ?: return false
            // The balance is compared with the pre-discount price, never for start-stop costs. For
            // example, total 5.0, totalWithoutDiscount 6.0 and balance 5.5 give false, while
            // hasEnoughBalance with a discount of 1.0 gives true.
            return (cost.total <= 0 || walletBalance >= cost.totalWithoutDiscount) && !cost.isStartStop
        }

    var selectedMethod: PaymentMethod? = null
    /**
     * Replaced as a whole by fetchCards.
     */
    var cards: List<PaymentMethod> = ArrayList()

    suspend fun fetchCards(): List<PaymentMethod> {
        return withContext(Dispatchers.IO) {
            cards = paymentMethodRepository.getAllPaymentMethods().toMutableList()
            cards
        }
    }

    suspend fun fetchWalletBalance(): Double {
        return withContext(Dispatchers.IO) {
            walletMethod = paymentMethodRepository.getSelectedPaymentMethod()
            walletBalance
        }
    }

    @VisibleForTesting
    suspend fun findAvailablePayment(): PaymentMethod? {
        return withContext(Dispatchers.IO) {
            if (defaultsStoreRepository.isGooglePayDefault) {
                for (method in cards) {
                    if (method.isGooglePay) {
                        return@withContext method
                    }
                }
            }

            for (method in cards) {
                if (method.isDefault) {
                    return@withContext method
                }
            }

            if (cards.isNotEmpty()) cards.first() else null
        }
    }

    suspend fun getAvailablePaymentName(): String {
        return withContext(Dispatchers.IO) {
            // Falls back to the wallet when no card is found, and yields "" when neither exists.
            selectedMethod = findAvailablePayment() ?: walletMethod
            selectedMethod?.let {
                val actualMethod = when {
                    it.isGooglePay -> "Google Pay"
                    it.isWallet -> "Wallet"
                    else -> it.displayName()
                }

                actualMethod
            } ?: ""
        }
    }

    /**
     * Returns -1 when the cost is zero or below and not start-stop. Otherwise it returns the index
     * of the card matching preferredEntityId, else the last isDefault card, else 0, even for an
     * empty list. For example, with cards [A default, B default, C] and no id match, the result is
     * 1.
     */
    fun findPreferredCardIndex(cards: List<PaymentMethod>): Int {
        parkingCost?.let {
            if (it.total <= 0 && !it.isStartStop) {
                return -1
            }
        }

        var preferredIndex = 0
        for (index in cards.indices) {
            val method = cards[index]
            if (method.entityId == preferredEntityId) {
                return index
            }

            if (method.isDefault) {
                preferredIndex = index
            }
        }

        return preferredIndex
    }

    fun formatAmount(amount: Double): String {
        return PriceFormatter.formatPrice(price = amount)
    }

    suspend fun getSubscriptionWalletExplainer(): SubscriptionWalletExplainerDto? {
        return withContext(Dispatchers.IO) {
            // Null when there is no subscriptionId or the DAO finds no subscription.
            subscriptionId?.let { subscriptionRepository.getSubscription(it) }?.createWalletExplainer()
        }
    }

    /**
     * Balance minus the discounted price; for example, balance 4.0, totalWithoutDiscount 5.0 and
     * discount 1.0 give 0 >= 0, so true.
     */
    fun hasEnoughBalance(parkingCost: ParkingCost) =
        walletBalance - (parkingCost.totalWithoutDiscount - parkingCost.discountAmount) >= 0

    suspend fun savePaymentMethod(method: PaymentMethod) {
        withContext(Dispatchers.IO) {
            // Set before the save, so the preferred id changes even if the save throws.
            preferredEntityId = method.entityId
            paymentMethodRepository.savePaymentMethod(method)
        }
    }
}
