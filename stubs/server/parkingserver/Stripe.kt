// Part of the stand-in for the app's server (see ParkingServer.kt): a plain stand-in for Stripe's
// tokenisation (POST /v1/tokens of api.stripe.com, as Stripe Android SDK 16.10.2 calls it from
// app/parking2/PaymentTokenService). It makes a token from the card's (or bank account's) last four
// digits and keeps the card's details for the server's own POST v1/accounts/my/payment_methods.
// Nothing is charged. StripeRoute points the SDK's fixed host (https://api.stripe.com, opened as an
// HttpsURLConnection by its ConnectionFactory.Default) at this server: see /work/notes/server.md.
package parkingserver

import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.security.cert.Certificate
import javax.net.ssl.HttpsURLConnection

class CardToken(val type: String, val brand: String, val last4: String, val expMonth: Int?, val expYear: Int?)

class Stripe(private val store: Store) {
    private var count = 0

    fun handle(call: Call): Reply {
        if (call.method != "POST" || !call.path.endsWith("/v1/tokens")) return Reply(200, emptyMap<String, Any>()) // analytics, fraud data
        val form = call.form()
        val now = System.currentTimeMillis() / 1000
        form["card[number]"]?.first()?.let { number ->
            val digits = number.filter { it.isDigit() }
            if (digits.length < 12 || !luhn(digits)) return cardError("Your card number is incorrect.", "incorrect_number")
            val month = form["card[exp_month]"]?.first()?.toInt()
            val year = form["card[exp_year]"]?.first()?.toInt()?.let { if (it < 100) it + 2000 else it }
            if (month == null || year == null || month !in 1..12) return cardError("Your card's expiration date is incorrect.", "invalid_expiry_month")
            val card = CardToken("Card", brand(digits), digits.takeLast(4), month, year)
            val id = "tok_${card.last4}_${++count}"
            store.cardTokens[id] = card
            return Reply(200, mapOf(
                "id" to id, "object" to "token", "type" to "card", "created" to now, "livemode" to false, "used" to false,
                "card" to mapOf("id" to "card_${card.last4}_$count", "object" to "card", "brand" to card.brand, "last4" to card.last4,
                    "exp_month" to month, "exp_year" to year, "funding" to "credit", "country" to "US", "currency" to "usd")
            ))
        }
        val account = form["bank_account[account_number]"]?.first()?.filter { it.isDigit() }
            ?: return cardError("Missing card or bank account", "parameter_missing")
        if (account.length < 4) return cardError("The account number is invalid.", "account_number_invalid")
        val bank = CardToken("BankAccount", "Bank account", account.takeLast(4), null, null)
        val id = "btok_${bank.last4}_${++count}"
        store.cardTokens[id] = bank
        return Reply(200, mapOf(
            "id" to id, "object" to "token", "type" to "bank_account", "created" to now, "livemode" to false, "used" to false,
            "bank_account" to mapOf("id" to "ba_${bank.last4}_$count", "object" to "bank_account", "last4" to bank.last4,
                "routing_number" to form["bank_account[routing_number]"]?.first(), "country" to "US", "currency" to "usd",
                "account_holder_name" to form["bank_account[account_holder_name]"]?.first(), "status" to "new")
        ))
    }

    private fun cardError(message: String, code: String) =
        Reply(402, mapOf("error" to mapOf("type" to "card_error", "message" to message, "code" to code)))

    private fun luhn(digits: String) = digits.reversed().mapIndexed { i, c ->
        val d = c - '0'
        if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
    }.sum() % 10 == 0

    private fun brand(digits: String) = when {
        digits.startsWith("4") -> "Visa"
        digits.take(2).toInt() in 51..55 || digits.take(4).toInt() in 2221..2720 -> "MasterCard"
        digits.startsWith("34") || digits.startsWith("37") -> "American Express"
        digits.startsWith("6011") || digits.startsWith("65") -> "Discover"
        else -> "Unknown"
    }
}

/**
 * Sends the Stripe SDK's requests for *.stripe.com to the stand-in: one URLStreamHandlerFactory for
 * "https" (set once per JVM) that opens an HttpsURLConnection wrapping a plain connection to the
 * address in the system property, and leaves every other https address to the JDK's own handler.
 */
object StripeRoute {
    private const val TARGET = "parkingserver.stripe"

    fun install(target: String) {
        System.setProperty(TARGET, target)
        val plain = URL("https://localhost/") // keeps the JDK's https handler for other hosts
        try {
            URL.setURLStreamHandlerFactory { protocol -> if (protocol == "https") Handler(plain) else null }
        } catch (e: Error) {
            // Already set in this JVM (by an earlier server): it reads the same property.
        }
    }

    private class Handler(private val plain: URL) : URLStreamHandler() {
        override fun openConnection(u: URL): URLConnection = openConnection(u, null)

        override fun openConnection(u: URL, proxy: Proxy?): URLConnection {
            val target = System.getProperty(TARGET)
            // Stripe's hosts go to <server>/stripe, Branch's (its API has no plain-http setting) to <server>/branch.
            val route = when {
                target == null -> null
                u.host == "stripe.com" || u.host.endsWith(".stripe.com") -> target
                u.host == "branch.io" || u.host.endsWith(".branch.io") -> target.removeSuffix("stripe") + "branch"
                else -> null
            }
            if (route == null) {
                val direct = URL(plain, u.toExternalForm())
                return if (proxy == null) direct.openConnection() else direct.openConnection(proxy)
            }
            return Routed(u, URL(route + u.file).openConnection() as HttpURLConnection)
        }
    }

    private class Routed(url: URL, private val inner: HttpURLConnection) : HttpsURLConnection(url) {
        override fun connect() = inner.connect()
        override fun disconnect() = inner.disconnect()
        override fun usingProxy() = false
        override fun getCipherSuite() = "TLS_LOCAL_STAND_IN"
        override fun getLocalCertificates(): Array<Certificate>? = null
        override fun getServerCertificates(): Array<Certificate> = emptyArray()
        override fun setRequestMethod(method: String) = inner.setRequestMethod(method)
        override fun getRequestMethod(): String = inner.requestMethod
        override fun setRequestProperty(key: String, value: String?) = inner.setRequestProperty(key, value)
        override fun addRequestProperty(key: String, value: String?) = inner.addRequestProperty(key, value)
        override fun getRequestProperty(key: String): String? = inner.getRequestProperty(key)
        override fun setConnectTimeout(timeout: Int) { inner.connectTimeout = timeout }
        override fun setReadTimeout(timeout: Int) { inner.readTimeout = timeout }
        override fun setUseCaches(useCaches: Boolean) { inner.useCaches = useCaches }
        override fun setDoOutput(doOutput: Boolean) { inner.doOutput = doOutput }
        override fun getOutputStream(): OutputStream = inner.outputStream
        override fun getInputStream(): InputStream = inner.inputStream
        override fun getErrorStream(): InputStream? = inner.errorStream
        override fun getResponseCode() = inner.responseCode
        override fun getResponseMessage(): String? = inner.responseMessage
        override fun getHeaderFields(): Map<String?, List<String>> = inner.headerFields
        override fun getHeaderField(name: String?): String? = inner.getHeaderField(name)
        override fun getContentType(): String? = inner.contentType
    }
}
