/*
 * Builds Google Pay API version 2 JSON requests from shared fragments and creates a PaymentsClient
 * whose environment follows the build configuration. It also turns the payment sheet's result into
 * a Stripe token id. The readiness request carries only the card method. The payment request also
 * adds Stripe gateway tokenization, transaction info and merchant info. The expected order is:
 * create the client, check readiness, request payment data, then forward the activity result to
 * onActivityResult.
 */
package payments.googlepay

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.stripe.android.model.Token
import app.parking2.PaymentTokenService
import io.brasazo.premiumparking.BuildConfig
import logging.Logger2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object GooglePayManager {

    private val merchantInfo = JSONObject().put("merchantName", "Example Merchant")

    /**
     * authMethods and cardNetworks come from PaymentSupport.kt and are shared by both kinds of
     * request.
     */
    private val authMethodsArray = JSONArray(authMethods)

    private val cardNetworksArray = JSONArray(cardNetworks)

    /**
     * Never modified directly; each request copies it through a toString round trip, so keys added
     * for one request never leak into the shared base or into later requests.
     */
    private val baseRequest = JSONObject(
        mapOf("apiVersion" to 2, "apiVersionMinor" to 0)
    )

    /**
     * A fresh object is built on each call, because createPaymentDataRequest adds
     * tokenizationSpecification to it, and a shared instance would then carry that into the
     * readiness request.
     */
    private fun buildCardPaymentMethod(): JSONObject {
        val cardPaymentMethod = JSONObject()
        cardPaymentMethod.put("type", "CARD")
        cardPaymentMethod.put("parameters", JSONObject(mapOf(
            "allowedAuthMethods" to authMethodsArray,
            "allowedCardNetworks" to cardNetworksArray
        )))
        return cardPaymentMethod
    }

    /**
     * The publishable key is read from PaymentTokenService on every call rather than cached.
     */
    private fun buildGatewayTokenization(): JSONObject {
        val tokenizationSpecification = JSONObject()
        tokenizationSpecification.put("type", "PAYMENT_GATEWAY")
        tokenizationSpecification.put("parameters", JSONObject(mapOf(
            "gateway" to "stripe",
            "stripe:publishableKey" to PaymentTokenService.publishableKey(),
            "stripe:version" to "2018-11-08"
        )))
        return tokenizationSpecification
    }

    private fun getEnvironment(): Int {
        // Only the exact value "production" selects the production environment; any other value,
        // including an unexpected one, falls back to test.
        return if (BuildConfig.ENVIRONMENT == "production") {
            WalletConstants.ENVIRONMENT_PRODUCTION
        } else {
            WalletConstants.ENVIRONMENT_TEST
        }
    }

    /**
     * totalPrice is inserted unchanged, for example "12.50", so the caller must supply it already
     * formatted; the status is always FINAL and the currency always USD.
     */
    private fun buildTransactionInfo(totalPrice: String) = JSONObject(mapOf(
        "totalPrice" to totalPrice,
        "totalPriceStatus" to "FINAL",
        "currencyCode" to "USD"
    ))

    fun createPaymentsClient(activity: Activity): PaymentsClient {
        val walletOptions = Wallet.WalletOptions.Builder().setEnvironment(getEnvironment()).build()
        return Wallet.getPaymentsClient(activity, walletOptions)
    }

    /**
     * Returns null if assembling the JSON throws JSONException, so callers must handle a missing
     * request.
     */
    fun createPaymentDataRequest(totalPrice: String): PaymentDataRequest? = try {
        val paymentDataRequest = JSONObject(baseRequest.toString())
        paymentDataRequest.put("allowedPaymentMethods", JSONArray().put(buildCardPaymentMethod().apply {
            put("tokenizationSpecification", buildGatewayTokenization())
        }))
        paymentDataRequest.put("transactionInfo", buildTransactionInfo(totalPrice))
        // The shared merchantInfo object is embedded directly; it is only read when the request is
        // serialized on the next line.
        paymentDataRequest.put("merchantInfo", merchantInfo)

        PaymentDataRequest.fromJson(paymentDataRequest.toString())

    } catch (e: JSONException) {
        null
    }

    fun checkReadyToPay(
        paymentsClient: PaymentsClient,
        listener: OnCompleteListener<Boolean>
    ) {
        AnalyticsTracker.trackSimpleEvent("GP_AVAILABLE_CHECK_START")
        val isReadyToPayJson = JSONObject(baseRequest.toString())
        isReadyToPayJson.put("allowedPaymentMethods", JSONArray().put(buildCardPaymentMethod()))
        val request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString())
        val task = paymentsClient.isReadyToPay(request)
        // The listener runs once the task completes, whether it succeeded or failed;
        // checkGooglePayAvailability passes a handler that turns a failure into false.
        task.addOnCompleteListener(listener)
    }

    // resultCode is the activity result returned by the Google Pay sheet
    fun onActivityResult(
        resultCode: Int,
        data: Intent?,
        cancelAction: () -> Unit,
        action: (String) -> Unit
    ) = when (resultCode) {
        // When the result is OK but data is null, neither action nor cancelAction is called.
        Activity.RESULT_OK -> {
            data?.let {
                val paymentData = PaymentData.getFromIntent(it)
                // The token string is itself JSON, so it is parsed again into an object; if
                // extractToken returns null, this value is null too.
                val paymentMethodData = paymentData?.extractToken()?.run(::JSONObject)
                val token = Token.fromJson(paymentMethodData)
                token?.let { tok -> action(tok.id) }

                // A missing token is reported as a cancellation, so the caller always receives one
                // of the two callbacks on this path.
                if (token == null) {
                    cancelAction()
                    AnalyticsTracker.trackSimpleEvent("GP_TOKEN_PARSE_FAILED")
                }
            }
        }

        Activity.RESULT_CANCELED -> cancelAction()

        AutoResolveHelper.RESULT_ERROR -> {
            // Both the status and its code may be null here; logErrorCode handles the null code.
            val status = AutoResolveHelper.getStatusFromIntent(data)
            logErrorCode(status?.statusCode)
            cancelAction()
        }

        else -> Unit
    }

    /**
     * A null code is sent to analytics as -1, while the log message prints it as "null".
     */
    fun logErrorCode(errorCode: Int?) {
        AnalyticsTracker.trackGpError(errorCode ?: -1)
        Logger2.logMessage("GP ERROR_CODE: $errorCode")
    }
}
