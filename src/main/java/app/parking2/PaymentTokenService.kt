/*
 * Turns bank-account and card details into payment tokens through the Stripe Android SDK, and
 * builds local PaymentMethod records for display. The token methods wrap each SDK callback in an
 * RxJava Single. Nothing is sent until a subscriber arrives, and each subscription makes a new
 * Stripe client. The PaymentMethod builders make no network call and emit their result after a
 * one-second delay.
 */
package app.parking2

import android.content.Context
import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.Address
import com.stripe.android.model.BankAccountTokenParams
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token
import io.brasazo.premiumparking.BuildConfig
import io.brasazo.premiumparking.api.models.enums.PaymentEntityType
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

class PaymentTokenService(context: Context) {

    companion object {
        /**
         * Picks the key by build type: only the "production" build type gets the live key, and
         * every other build type gets the test key.
         */
        fun publishableKey() = when (BuildConfig.BUILD_TYPE) {
            "production" -> "pk_live_YOUR_PUBLISHABLE_KEY" // PROD
            else -> "pk_test_YOUR_PUBLISHABLE_KEY"
        }
    }

    private var appContext = context

    /**
     * Country and currency are fixed to US and USD, and the holder type is always Company whatever
     * the caller passes.
     */
    private fun createBankAccountParams(accountNumber: String, accountHolderName: String, routingNumber: String): BankAccountTokenParams {
        return BankAccountTokenParams("US", "USD", accountNumber, BankAccountTokenParams.Type.Company,
                accountHolderName, routingNumber)
    }

    private fun createCardParams(number: String, expMonth: Int, expYear: Int,
                                 cvc: String?, postalCode: String?): CardParams {
        // Only the postal code goes into the billing address, and a null postal code is handed to
        // the builder as is; the name slot stays null and the currency is fixed to USD.
        val address = Address.Builder().setPostalCode(postalCode).build()
        return CardParams(number, expMonth, expYear, cvc, null, address, "USD")
    }

    /**
     * Picks a brand label from the first two digits. For example, "4242..." gives 42, which falls
     * in 40..49, so it returns "visa", and "6011..." gives 60, so it returns "discover". Any
     * prefix that none of the checks match, such as 62, also falls back to "visa".
     */
    private fun detectCardBrand(number: String): String {
        // The number needs at least two characters that parse as an integer, or substring or toInt
        // throws.
        val firstNumbers = number.substring(0, 2).toInt()
        if (firstNumbers == 30 || firstNumbers == 36 || firstNumbers == 38) {
            return "diners club"
        }
        if (firstNumbers == 34 || firstNumbers == 37) {
            return "american express"
        }
        if (firstNumbers == 35) {
            return "jcb"
        }
        if (firstNumbers in 40..49) {
            return "visa"
        }
        if (firstNumbers in 50..59) {
            return "mastercard"
        }
        if (firstNumbers == 60 || firstNumbers == 65) {
            return "discover"
        }
        return "visa"
    }

    fun createBankAccountToken(accountNumber: String, accountHolderName: String, routingNumber: String): Single<Token> {
        // The callback forwards the SDK's token or exception to the emitter, so each subscriber
        // triggers its own token request.
        return Single.create<Token> { emitter ->
            val stripe = Stripe(appContext, publishableKey())
            stripe.createBankAccountToken(createBankAccountParams(
                    accountNumber, accountHolderName, routingNumber),
                    callback = object : ApiResultCallback<Token> {
                        override fun onSuccess(result: Token) {
                            emitter.onSuccess(result)
                        }

                        override fun onError(e: Exception) {
                            emitter.onError(e)
                        }
                    })
        }
    }

    fun createCardToken(number: String, expMonth: Int, expYear: Int,
                        cvc: String?, postalCode: String?): Single<Token> {

        // Same pattern as the bank token: cvc and postalCode may be null and are passed to
        // createCardParams unchanged.
        return Single.create<Token> { emitter ->
            val stripe = Stripe(appContext, publishableKey())
            stripe.createCardToken(createCardParams(number, expMonth, expYear, cvc, postalCode),
                    callback = object : ApiResultCallback<Token> {
                        override fun onSuccess(result: Token) {
                            emitter.onSuccess(result)
                        }

                        override fun onError(e: Exception) {
                            emitter.onError(e)
                        }
                    })
        }
    }

    fun createAchPaymentMethod(number: String): Single<PaymentMethod> {
        val paymentMethod = PaymentMethod(PaymentEntityType.ACH)
        paymentMethod.entityId = -4 // FAKE
        paymentMethod.name = "bank account"
        // Only the last four characters are kept; a number shorter than four characters is kept
        // whole.
        paymentMethod.last4 = number.takeLast(4)
        // delay emits after one second on RxJava's default computation scheduler, so observers run
        // off the calling thread unless they switch.
        return Single.just(paymentMethod).delay(1, TimeUnit.SECONDS)
    }

    fun createCardPaymentMethod(number: String, expMonth: Int, expYear: Int): Single<PaymentMethod> {
        val paymentMethod = PaymentMethod(PaymentEntityType.CARD)
        paymentMethod.entityId = -3 // FAKE
        // detectCardBrand runs before the Single is built, so a number that breaks its two-digit
        // rule throws right here instead of through the Single.
        paymentMethod.name = detectCardBrand(number)
        paymentMethod.last4 = number.takeLast(4)
        paymentMethod.expMonth = expMonth
        paymentMethod.expYear = expYear
        return Single.just(paymentMethod).delay(1, TimeUnit.SECONDS)
    }
}
