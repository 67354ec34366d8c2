package api.requests

import api.model.PaymentMethod2
import com.google.gson.annotations.SerializedName
import io.brasazo.premiumparking.api.models.enums.PaymentEntityType

/**
 * How a purchase is paid: a saved card, a saved bank account, the wallet, or a one-time (Google
 * Pay) card token. The purchase mutations send its parts as their cardId/bankId/token/
 * paymentMethodType/applyWalletPayment arguments; the REST session body sends it whole under
 * "payment_method".
 */
class PaymentToken private constructor(
    @SerializedName("entity_type")
    val entityType: PaymentEntityType,
    @SerializedName("card_id")
    val cardId: Long? = null,
    @SerializedName("bank_account_id")
    val bankId: Long? = null,
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("apply_wallet_credit")
    val applyWalletPayment: Boolean = false
) {

    /** The payment method kind the GraphQL purchase mutations take. */
    val paymentMethodType: PaymentMethod2
        get() = when (entityType) {
            PaymentEntityType.WALLET -> PaymentMethod2.WALLET
            PaymentEntityType.ACH -> PaymentMethod2.ACH
            else -> PaymentMethod2.CARD
        }

    /** The REST category: the server's entity_type string ("Card", "Wallet", ...). */
    val paymentCategory: String
        get() = entityType.value

    companion object {
        @JvmStatic
        fun createWithCardId(cardId: Long) = PaymentToken(PaymentEntityType.CARD, cardId = cardId)

        @JvmStatic
        fun createWithBankToken(bankId: Long) = PaymentToken(PaymentEntityType.ACH, bankId = bankId)

        @JvmStatic
        fun createWithWalletId(walletId: Long) =
            PaymentToken(PaymentEntityType.WALLET, cardId = walletId, applyWalletPayment = true)

        /** A Google Pay payment: the Stripe card token Google Pay produced. */
        @JvmStatic
        fun createWithGPToken(token: String) = PaymentToken(PaymentEntityType.GOOGLE_PAY, token = token)
    }
}
