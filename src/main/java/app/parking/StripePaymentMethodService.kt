/*
 * Converts raw card or bank account details into a saved payment method in two steps:
 * PaymentTokenService creates a token on io, then only the token's id is sent to
 * ParkingApi.newPaymentMethod. The resulting PaymentMethod is delivered on the main thread. Both
 * methods share this shape, and a failure in either step ends the Single with that error.
 */
package app.parking

import app.extensions.observeSingleOnIo
import app.extensions.singleIoToMainThread
import app.parking.api.ParkingApi
import app.parking2.PaymentTokenService
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.reactivex.rxjava3.core.Single

class StripePaymentMethodService(
    private val api: ParkingApi,
    private val stripeInteractor: PaymentTokenService
) {

    fun createCardPaymentMethod(
        number: String,
        expMonth: Int,
        expYear: Int,
        cvc: String,
        name: String?
    ): Single<PaymentMethod> =
        ((stripeInteractor.createCardToken(number, expMonth, expYear, cvc, name)).observeSingleOnIo()
                .map { it.id }
                .flatMap { api.newPaymentMethod(it) }
                .map { it.paymentMethod }).singleIoToMainThread()

    fun createBankAccountPaymentMethod(
        accountNumber: String,
        accountHolderName: String,
        routingNumber: String
    ): Single<PaymentMethod> =
        ((stripeInteractor.createBankAccountToken(accountNumber, accountHolderName, routingNumber)).observeSingleOnIo()
                .map { it.id }
                .flatMap { api.newPaymentMethod(it) }
                .map { it.paymentMethod }).singleIoToMainThread()
}
