// Part of the stand-in for the app's server (see ParkingServer.kt): its in-memory state, seeded from
// seed.json, and the rules it keeps (accounts, tokens, codes, prices, purchases, wallet, cards).
package parkingserver

import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.TimeUnit
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import kotlin.math.asin
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

typealias Json = Map<String, Any?>

fun Json.str(key: String) = this[key] as String?
fun Json.num(key: String) = (this[key] as Number?)?.toDouble()
fun Json.long(key: String) = this[key].let { if (it is String) it.toLongOrNull() else (it as Number?)?.toLong() }
fun Json.bool(key: String) = this[key] as Boolean? ?: false
@Suppress("UNCHECKED_CAST")
fun Json.list(key: String) = this[key] as List<Json>? ?: emptyList()

fun money(value: Double) = (value * 100).roundToLong() / 100.0

class Account(val id: Long, var email: String?, var phone: String?) {
    var firstName: String? = null
    var lastName: String? = null
    var passwordHash: String? = null
    var phoneVerified = false
    var emailConfirmed = false
    var passwordResetToken: String? = null
    var emailToken: String? = null
    var wallet = 0.0
    val notifications = linkedMapOf(
        "session_start_emails" to true, "session_start_pushes" to true,
        "session_end_emails" to true, "session_end_pushes" to true,
        "session_expire_emails" to true, "session_expire_pushes" to true,
        "session_overnight_emails" to false, "session_overnight_pushes" to false
    )
    val vehicles = ArrayList<Vehicle>()
    val methods = ArrayList<PayMethod>()
    val parkings = ArrayList<Parking>()
    val subscriptions = ArrayList<Subscription>()
    val walletPayments = ArrayList<WalletPayment>()
    val devices = ArrayList<String>()
    /** Group products (seed "products") activated (product id -> subscription) or declined (-> null). */
    val products = HashMap<Long, Subscription?>()
    val receipts = ArrayList<String>()
    /** Partner tickets bought with a parking (seed "partner_products"), newest last. */
    val tickets = ArrayList<Ticket>()
}

class Vehicle(val id: Long, var plate: String?, var make: String?, var color: String?, var state: String?, var body: String?) {
    var archived = false
    var subscriptionIds: List<Long> = emptyList()
}

/** A stored card or bank account ("Card" / "BankAccount"); the wallet is the account's balance. */
class PayMethod(val id: Long, val type: String, val brand: String, val last4: String, val expMonth: Int?, val expYear: Int?) {
    val createdAt = System.currentTimeMillis()
    var updatedAt = createdAt
    var isDefault = false
    var deleted = false
}

class Charge(val title: String, val kind: String, val value: Double, val subtitle: String? = null)

class Parking(
    val id: Long, val orderNumber: Long, val type: String, val kind: String, val location: Json, val rate: Json?,
    val vehicleIds: MutableList<Long>, var startsAt: Long, var expiresAt: Long, val method: PayMethod?
) {
    val createdAt = System.currentTimeMillis()
    var total = 0.0
    var walletUsed = 0.0
    var promoCode: String? = null
    var cancelledAt: Long? = null
    var refunded = 0.0
    var floor: String? = null
    var vehicleDescription: String? = null
    var details: List<Charge> = emptyList()
    val children = ArrayList<Parking>()
}

/** A partner product's tickets bought in one order: each of its prices with the quantity taken. */
class Ticket(
    val id: Long, val orderNumber: Long, val product: Json, val prices: List<Pair<Json, Int>>, val startsAt: Long, val endsAt: Long,
    val method: PayMethod?
) {
    val total get() = money(prices.sumOf { (price, quantity) -> price.num("amount")!! * quantity })
    /** A Peek Travel ticket's buyer as the app sent it (full_name, email, phone, postal_code). */
    var contact: Json? = null
}

class Subscription(
    val id: Long, val location: Json, var rate: Json, val vehicleIds: MutableList<Long>, var startsAt: Long, var endsAt: Long,
    var method: PayMethod?
) {
    val createdAt = System.currentTimeMillis()
    var autoDraft = true
    var lastOrderNumber = 0L
    var upcomingRate: Json? = null
    val payments = ArrayList<Pair<Long, Double>>()
}

class WalletPayment(val id: Long, val amount: Double, val credit: Boolean, val description: String) {
    val createdAt = System.currentTimeMillis()
}

class Cost(
    val location: Json, val rate: Json?, val startsAt: Long, val expiresAt: Long, val rateAmount: Double,
    val discount: Double, val walletUsed: Double, val walletBalance: Double, val promotion: Json?, val details: List<Charge>
) {
    val totalWithoutDiscount get() = rateAmount
    val total get() = money(rateAmount - discount)
    val purchaseAmount get() = money(total - walletUsed)
}

class Store(seedJson: String, val accessTtlMillis: Long, val refreshTtlMillis: Long) {
    val seed: Json = parseJson(seedJson)
    val markets = seed.list("markets")
    val locations = seed.list("locations")
    val features = seed.list("features")
    val accounts = ArrayList<Account>()
    /** Card and bank account tokens made by the Stripe stand-in, until a payment method takes them. */
    val cardTokens = HashMap<String, CardToken>()
    /** Occupancy reports (POST v1/occupancies). */
    val occupancies = ArrayList<Json>()

    private class Token(val account: Long, val expires: Long)
    private class Code(val code: String, val expires: Long)

    private val access = HashMap<String, Token>()
    private val refresh = HashMap<String, Token>()
    private val codes = HashMap<String, Code>()
    private val random = SecureRandom()
    private var ids = 1000L
    private var orders = 20000L

    fun nextId() = ++ids
    fun nextOrder() = ++orders

    fun market(id: Long?) = markets.firstOrNull { it.long("id") == id }
    fun location(id: Long?) = locations.firstOrNull { it.long("id") == id }
    fun locationBySlug(slug: String) = locations.firstOrNull { it.long("id").toString() == slug || it.str("slug") == slug }
    fun rates(location: Json) = location.list("rates")
    fun rate(id: Long?) = locations.flatMap { rates(it) }.firstOrNull { it.long("id") == id }
    fun locationOfRate(id: Long?) = locations.firstOrNull { l -> rates(l).any { it.long("id") == id } }
    fun reoccurringRate(id: Long?) = locations.flatMap { it.list("reoccurring_rates") }.firstOrNull { it.long("id") == id }
    fun locationOfReoccurringRate(id: Long?) =
        locations.firstOrNull { l -> l.list("reoccurring_rates").any { it.long("id") == id } }

    // ---- accounts, passwords, tokens, codes

    fun findAccount(login: String): Account? {
        val key = login.trim()
        return accounts.firstOrNull { it.email.equals(key, true) || (it.phone != null && digits(it.phone!!) == digits(key)) }
    }

    fun isPhone(login: String) = !login.contains('@') && digits(login).length >= 7
    private fun digits(value: String) = value.filter { it.isDigit() }.takeLast(10)

    fun signUp(login: String, password: String): Account {
        if (findAccount(login) != null) throw GqlError("This login is already taken", 422)
        if (password.length < 6) throw GqlError("Password is too short (minimum is 6 characters)", 422)
        val phone = isPhone(login)
        val account = Account(nextId(), if (phone) null else login.trim(), if (phone) login.trim() else null)
        account.passwordHash = hash(password)
        accounts += account
        return account
    }

    fun signIn(login: String, password: String): Account {
        val account = findAccount(login)
        if (account?.passwordHash == null || !checkPassword(password, account.passwordHash!!))
            throw GqlError("Invalid login or password", 422)
        return account
    }

    fun setPassword(account: Account, password: String) {
        account.passwordHash = hash(password)
    }

    private fun hash(password: String): String {
        val salt = ByteArray(16).also { random.nextBytes(it) }
        return Base64.getEncoder().encodeToString(salt) + ":" + Base64.getEncoder().encodeToString(pbkdf2(password, salt))
    }

    private fun checkPassword(password: String, stored: String): Boolean {
        val (salt, digest) = stored.split(":").map { Base64.getDecoder().decode(it) }
        return pbkdf2(password, salt).contentEquals(digest)
    }

    private fun pbkdf2(password: String, salt: ByteArray): ByteArray =
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(PBEKeySpec(password.toCharArray(), salt, 10000, 256)).encoded

    private fun newToken() = ByteArray(24).also { random.nextBytes(it) }.let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }

    /** A new access + refresh pair for [account]. */
    fun issueTokens(account: Account): Pair<String, String> {
        val now = System.currentTimeMillis()
        val pair = newToken() to newToken()
        access[pair.first] = Token(account.id, now + accessTtlMillis)
        refresh[pair.second] = Token(account.id, now + refreshTtlMillis)
        return pair
    }

    /** The account an unexpired access token belongs to, or null. */
    fun accountOf(accessToken: String?): Account? {
        val token = access[accessToken ?: return null] ?: return null
        if (token.expires < System.currentTimeMillis()) return null
        return accounts.firstOrNull { it.id == token.account }
    }

    /** Makes every access token issued so far invalid, as if they had expired. */
    fun expireAccessTokens() = access.clear()

    /** Trades a refresh token for a new pair; the old refresh token is spent. */
    fun refreshTokens(refreshToken: String?): Pair<String, String>? {
        val token = refresh.remove(refreshToken ?: return null) ?: return null
        if (token.expires < System.currentTimeMillis()) return null
        return issueTokens(accounts.first { it.id == token.account })
    }

    fun sendCode(phone: String): String {
        val code = (random.nextInt(9000) + 1000).toString()
        codes[digits(phone)] = Code(code, System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(10))
        return code
    }

    fun lastCode(phone: String) = codes[digits(phone)]?.code

    fun checkCode(phone: String, code: String) {
        val sent = codes[digits(phone)]
        if (sent == null || sent.expires < System.currentTimeMillis() || sent.code != code.trim())
            throw GqlError("Verification code is invalid", 422)
        codes.remove(digits(phone))
    }

    fun newResetToken(account: Account) = newToken().also { account.passwordResetToken = it }

    /** The group products the account's e-mail or phone was invited to, and not declined. */
    fun products(account: Account) = seed.list("products").filter { p ->
        val invite = p.str("invite")!!
        (account.email.equals(invite, true) || (account.phone != null && digits(account.phone!!) == digits(invite))) &&
            !(account.products.containsKey(p.long("id")) && account.products[p.long("id")] == null)
    }

    // ---- locations and prices

    /** Great-circle distance in miles. */
    fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val rad = Math.PI / 180
        val a = sin((lat2 - lat1) * rad / 2).pow(2) + cos(lat1 * rad) * cos(lat2 * rad) * sin((lon2 - lon1) * rad / 2).pow(2)
        return 2 * 3958.8 * asin(sqrt(a))
    }

    /** The location's duration rates of [groupId] (any group when null or 0, the app's "no group"), shortest first. */
    fun durationRates(location: Json, groupId: Long?) =
        rates(location).filter { groupId == null || groupId == 0L || it.long("rate_group_id") == groupId }.sortedBy { it.long("minutes") }

    /** Price of parking [minutes] at [location]: the shortest rate that covers it, else the longest repeated. */
    fun priceFor(location: Json, minutes: Long, groupId: Long?): Pair<Json, Double> {
        val rates = durationRates(location, groupId).ifEmpty { throw GqlError("No rates at this location", 422) }
        val cover = rates.firstOrNull { it.long("minutes")!! >= minutes }
        if (cover != null) return cover to cover.num("price")!!
        val longest = rates.last()
        return longest to money(longest.num("price")!! * ceil(minutes.toDouble() / longest.long("minutes")!!))
    }

    fun promotion(code: String?): Json? {
        if (code.isNullOrBlank()) return null
        return seed.list("promo_codes").firstOrNull { it.str("code").equals(code.trim(), true) }
            ?: throw GqlError("Promo code is invalid", 422)
    }

    /** The cost of [amount] for the chosen rate and time, less a promo code and, if asked, wallet credit. */
    fun cost(
        account: Account?, location: Json, rate: Json?, amount: Double, startsAt: Long, expiresAt: Long,
        promoCode: String?, applyWallet: Boolean, tickets: Double = 0.0
    ): Cost {
        // a condo location's unit number, which the app sends as the promo code, takes no discount
        val units = ((location["unit_number"] as Json?)?.get("names") as List<*>?).orEmpty()
        val promo = if (promoCode?.trim() in units) null else promotion(promoCode)
        val discount = money(amount * (promo?.num("percent") ?: 0.0) / 100)
        val balance = account?.wallet ?: 0.0
        val whole = money(amount + tickets)
        val wallet = if (applyWallet) money(minOf(balance, whole - discount)) else 0.0
        val details = ArrayList<Charge>()
        details += Charge(rate?.str("name") ?: "Parking", "rate", amount)
        if (tickets > 0) details += Charge("Tickets", "tickets", tickets)
        val tax = location.num("tax_percent") ?: 0.0
        if (tax > 0) details += Charge("Tax included", "tax", money(amount - amount / (1 + tax / 100)))
        if (discount > 0) details += Charge("Promo code ${promo!!.str("code")}", "discount", -discount)
        if (wallet > 0) details += Charge("Wallet credit", "wallet", -wallet)
        details += Charge("Total", "total", money(whole - discount - wallet))
        return Cost(location, rate, startsAt, expiresAt, whole, discount, wallet, balance, promo, details)
    }

    /** What stopping start/stop parking [p] at [now] costs: the time parked (a minute at least) at the location's rates. */
    fun stopCost(account: Account, p: Parking, now: Long): Cost {
        val (rate, amount) = priceFor(p.location, Graph.minutes(p.startsAt, now).coerceAtLeast(1), null)
        return cost(account, p.location, rate, amount, p.startsAt, now, p.promoCode, false)
    }

    /** A parking's order total: its orders' totals, or for a running start/stop session what stopping it now costs. */
    fun orderTotal(account: Account, p: Parking) =
        if (p.kind == "start_stop" && p.cancelledAt == null) stopCost(account, p, System.currentTimeMillis()).total
        else money(p.total + p.children.sumOf { it.total })

    // ---- payment

    fun wallet(account: Account) = PayMethod(WALLET_ID_BASE + account.id, "Wallet", "Wallet", "", null, null).also {
        it.isDefault = account.methods.none { m -> m.isDefault && !m.deleted }
    }

    fun method(account: Account, id: Long?): PayMethod? =
        if (id == WALLET_ID_BASE + account.id) wallet(account) else account.methods.firstOrNull { it.id == id && !it.deleted }

    fun addCard(account: Account, stripeToken: String, makeDefault: Boolean): PayMethod {
        val card = cardTokens.remove(stripeToken) ?: throw GqlError("Card token is invalid or used", 422)
        val method = PayMethod(nextId(), card.type, card.brand, card.last4, card.expMonth, card.expYear)
        if (makeDefault || account.methods.none { !it.deleted }) setDefault(account, method)
        account.methods += method
        return method
    }

    fun setDefault(account: Account, method: PayMethod) {
        account.methods.forEach { it.isDefault = false }
        method.isDefault = true
        method.updatedAt = System.currentTimeMillis()
    }

    /**
     * Takes [cost] from the wallet part and the chosen method (a saved card/bank account, a
     * one-off card token, or the wallet alone); nothing is charged anywhere, the wallet balance moves.
     */
    fun pay(account: Account, cost: Cost, methodId: Long?, token: String?, save: Boolean, what: String): PayMethod? {
        var rest = cost.purchaseAmount
        var method: PayMethod? = null
        if (methodId != null) method = method(account, methodId) ?: throw GqlError("Payment method not found", 404)
        else if (token != null) method = addCard(account, token, false).also { if (!save) it.deleted = true }
        else if (rest > 0) method = account.methods.firstOrNull { it.isDefault && !it.deleted }
        if (rest > 0 && method == null) throw GqlError("Choose a payment method", 422)
        var fromWallet = cost.walletUsed
        if (method?.type == "Wallet") {
            fromWallet += rest
            rest = 0.0
        }
        if (fromWallet > account.wallet + 0.001) throw GqlError("Not enough wallet credit", 422)
        if (fromWallet > 0) {
            account.wallet = money(account.wallet - fromWallet)
            account.walletPayments += WalletPayment(nextId(), fromWallet, false, what)
        }
        return method
    }

    fun refill(account: Account, amount: Double, method: PayMethod): WalletPayment {
        if (amount <= 0) throw GqlError("Amount must be greater than 0", 422)
        account.wallet = money(account.wallet + amount)
        val payment = WalletPayment(nextId(), amount, true, "Refill from ${method.brand} ${method.last4}")
        account.walletPayments += payment
        return payment
    }

    companion object {
        const val WALLET_ID_BASE = 900000L
    }
}
