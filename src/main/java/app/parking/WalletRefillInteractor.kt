/*
 * Runs wallet top-ups: by a new card, by a wallet token, or by a saved payment method, and loads
 * the payment choices for the refill screen. Each payment result is written to the local
 * payment-method store through updateWalletBalance before it reaches the caller. A card refill
 * first turns the card details into a token and then reuses the token-based path. Loading choices
 * fetches payment methods and refill options together, saves all the methods locally and returns
 * only cards, plus a Google Pay entry when the device supports it.
 */
package app.parking

import app.parking.api.ParkingApi
import app.util.Two
import app.parking2.PaymentTokenService
import app.parking2.WalletExplainerStore
import app.extensions.observeSingleOnIo
import app.extensions.singleIoToMainThread
import analytics.PriceFormatter
import io.brasazo.premiumparking.api.models.WalletPayment
import io.brasazo.premiumparking.api.models.enums.PaymentEntityType
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.reactivex.rxjava3.core.Single
import app.dto.RefillOption
import app.parking.data.PaymentMethodDao

class WalletRefillInteractor(
    private val api: ParkingApi,
    private val paymentMethodRepository: PaymentMethodDao,
    private val stripeInteractor: PaymentTokenService,
    private val walletExplainerInteractor: WalletExplainerStore
) {
    var balance = 0.0

    fun createWalletRefillPayment(amount: Double, token: String): Single<WalletPayment> {
        return api.createWalletPayment(amount, token)
            .map { it.payment }
            .map { updateWalletBalance(it) }
            .singleIoToMainThread()
    }

    fun createCardRefillPayment(
        amount: Double, cardNumber: String, expMonth: Int,
        expYear: Int, cvc: String, countryIso: String?
    ): Single<WalletPayment> {
        // The card becomes a token first, and only its id goes on to the wallet payment. That
        // inner call already applies singleIoToMainThread, so this chain does not add it again.
        return stripeInteractor.createCardToken(cardNumber, expMonth, expYear, cvc, countryIso)
            .observeSingleOnIo()
            .map { it.id }
            .flatMap { token -> createWalletRefillPayment(amount, token) }
    }

    fun createRefillPaymentForMethod(id: Long, amount: Double): Single<WalletPayment> {
        return api.addWalletCredit(amount, id)
            .map { it.payment }
            .map { updateWalletBalance(it) }
            .singleIoToMainThread()
    }

    private fun updateWalletBalance(payment: WalletPayment): WalletPayment {
        // Hands the payment amount to the store and returns the payment unchanged, so it can sit
        // inside a map chain.
        paymentMethodRepository.updateBalance(payment.amount)
        return payment
    }

    fun formatAmount(amount: Double): String {
        return PriceFormatter.formatDecimalPrice(amount)
    }

    fun shouldShowWalletExplainer(): Single<Boolean> {
        return walletExplainerInteractor.isWalletEmpty()
    }

    fun loadPaymentMethodsAndOptions(googlePaySupported: Boolean): Single<Pair<List<PaymentMethod>?, List<RefillOption>?>> {
        // Both requests must succeed, because Single.zip fails as a whole if either source errors.
        return Single.zip(
            api.getPaymentMethods(),
            api.getRefillOptions(),
            Two.zipFunc()
        )
            .observeSingleOnIo()
            .map {
                // Every method returned is saved, not just cards. A missing response saves an
                // empty list.
                paymentMethodRepository.replacePaymentMethods(it.first?.paymentMethods.orEmpty())
                val cards = it.first?.paymentMethods?.filter { it.entityType == PaymentEntityType.CARD }
                val paymentMethods = if (googlePaySupported) {
                    // When the methods response is missing, cards is null, and no Google Pay entry
                    // is added even if it is supported.
                    cards?.toMutableList()?.apply {
                        add(PaymentMethod(PaymentEntityType.GOOGLE_PAY))
                    }?.toList()
                } else {
                    cards
                }
                Pair(paymentMethods, it.second?.refillOptions)
            }
            .singleIoToMainThread()
    }
}
